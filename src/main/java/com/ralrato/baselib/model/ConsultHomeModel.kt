/*
 * Wraps an untyped payload with an item type so that one multi-item list adapter can render title,
 * conversation, assistant and empty-conversation rows.
 */
package com.ralrato.baselib.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ConsultHomeModel(
        override var itemType: Int,
        var data: Any,
        var otherJudgeParameter: String =""
) : MultiItemEntity {

    companion object {
        const val ITEM_TYPE_TITLE = 1
        const val ITEM_TYPE_CONVERSATION = 2
        const val ITEM_TYPE_CONSULT_ASSISTANT_MANUAL = 3
        const val ITEM_TYPE_ITEM_TYPE_CONVERSATION_EMPTY = 4
    }
}
