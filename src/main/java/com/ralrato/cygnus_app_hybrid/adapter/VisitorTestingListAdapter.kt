/*
 * Renders home-page test cards. The title and filled count use the item's font color, an image is
 * loaded into the card, and the card is tinted with the item's background color. All colors are
 * parsed from strings with Color.parseColor, which throws IllegalArgumentException on a value it
 * cannot parse and so fails the bind.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.VisitorHomeTestingModel

/**
 * 首页测试列表适配器
 */
class VisitorTestingListAdapter : BaseQuickAdapter<VisitorHomeTestingModel, BaseViewHolder>(
    R.layout.adapter_home_testing_list_item
) {

    override fun convert(holder: BaseViewHolder, item: VisitorHomeTestingModel) {
        holder.getView<TextView>(R.id.tv_testing_name).apply {
            text = item.title
            setTextColor(Color.parseColor(item.fontColor))
        }

        holder.getView<TextView>(R.id.tv_testing_count).apply {
            // filledNum is inserted into the localized count template.
            text =
                String.format(context.getString(R.string.visitor_homepage_test_card_num), item.filledNum)
            setTextColor(Color.parseColor(item.fontColor))
        }

        // A null image URL is passed on as an empty string.
        GlideUtil.loadImage(context, item.backgroundImg ?: "", holder.getView<ImageView>(R.id.iv_testing))
        holder.getView<CardView>(R.id.card_layout).setCardBackgroundColor(Color.parseColor(item.backgroundColor))
    }
}
