package com.ralrato.cygnus_app_hybrid.ui.widget

import androidx.recyclerview.widget.DiffUtil
import com.ralrato.cygnus_app_hybrid.model.ConsultHomeModel

/**
 * Home list rows are matched by item type; a row is redrawn only when its model changed.
 */
class ConversationDiffCallBack : DiffUtil.ItemCallback<ConsultHomeModel>() {

    override fun areItemsTheSame(oldItem: ConsultHomeModel, newItem: ConsultHomeModel): Boolean =
        oldItem.itemType == newItem.itemType

    override fun areContentsTheSame(oldItem: ConsultHomeModel, newItem: ConsultHomeModel): Boolean =
        oldItem == newItem
}
