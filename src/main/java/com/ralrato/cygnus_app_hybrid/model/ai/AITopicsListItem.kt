package com.ralrato.cygnus_app_hybrid.model.ai

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralrato.cygnus_app_hybrid.adapter.AITopicsCardAdapter

/**
 * time has no default, so it must be passed, even as null for a topic card.
 */
data class AITopicsListItem(
    val time:String?,
    val id:String? = null,
    val content:String? = null,
    val mainTag: String? = null,
    val subTag: String? = null,
    val mainTagColor:String? = null,
    val subTagColor:String?= null,
    val awareness:List<AIAwarenessModel>? = null,
) : MultiItemEntity {
    // Items without a time are topic cards; items with a time are time headers
    override val itemType: Int get() {
        // An empty time counts as missing, so it gives a topic card, not a header.
        return if(time.isNullOrEmpty()) AITopicsCardAdapter.ITEM_TYPE_TOPICS else AITopicsCardAdapter.ITEM_TYPE_TIME
    }
}
