/*
 * Carries one collected chat entry as a serializable list row with two view types.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class AICollectionListItemInfo(
    var time: String?,
    var id: String? = null,
    val userMessage: String? = null,
    val agentMessage: String? = null,
    val agentTimMessageId: String? = null,
    val userTimMessageId: String? = null
) :
    Serializable, MultiItemEntity {
    /**
     * Null or empty time gives type 2; any other time, such as "10:00", gives 1.
     */
    override val itemType: Int get() {
        return if (time.isNullOrEmpty()) 2 else 1
    }
}
