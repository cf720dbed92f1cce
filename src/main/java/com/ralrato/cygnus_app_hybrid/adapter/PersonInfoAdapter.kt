/*
 * Binds profile rows into a RenlatorUIBaseItem, which shows a title and a right-hand value. The
 * item type picks the row's position in a top, center or bottom group, each with a white
 * background. After that, rows are special-cased by comparing their title to localized strings.
 * The avatar row swaps in an image layout with a review tag. A nickname under review swaps in a
 * tag layout. A birth date that counts as a teenager's is drawn in another color. For the avatar
 * and nickname rows, `extra` carries the review state as a number string.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.renlator.base.tools.util.DateUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.model.PersonInfoItem
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.widget.RenlatorUIBaseItem
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.visitor.VisitorInfoReviewState

class PersonInfoAdapter :
    BaseQuickAdapter<PersonInfoItem, BaseViewHolder>(R.layout.adapter_my_profile) {

    override fun convert(holder: BaseViewHolder, item: PersonInfoItem) {
        val itemView = holder.getView<RenlatorUIBaseItem>(R.id.item_view)
        itemView.setLeftTitle(item.title)
        itemView.showRightContent(true)

        itemView.setRightContent(item.value)
        // ITEM_TYPE_QUESTION and any other type set no position here.
        when (item.itemType) {
            ITEM_TYPE_INFO_TOP -> itemView.setItemPosition(
                RenlatorUIBaseItem.ItemPosition.TOP,
                ContextCompat.getColor(context, R.color.white)
            )
            ITEM_TYPE_INFO_CENTER ->
                itemView.setItemPosition(
                    RenlatorUIBaseItem.ItemPosition.CENTER,
                    ContextCompat.getColor(context, R.color.white)
                )
            ITEM_TYPE_INFO_BOTTOM ->
                itemView.setItemPosition(
                    RenlatorUIBaseItem.ItemPosition.BOTTOM,
                    ContextCompat.getColor(context, R.color.white)
                )
        }
        // Matching is done on the displayed title text, so these branches depend on the titles
        // using exactly these string resources.
        if (item.title == context.getString(R.string.avatar)) {
            itemView.showRightContent(false)
            itemView.setCustomView(R.layout.adapter_my_profile_avatar_layout)
            val customView = itemView.getCustomView()
            if (customView != null) {
                val image = customView.findViewById<ImageView>(R.id.iv_visitor_avatar)
                image.setBackgroundResource(R.drawable.shape_circle_unchoose)
                loadCircleImage(context, item.value, image)

                val tv_reviewing_tag = customView.findViewById<TextView>(R.id.tv_reviewing_tag)
                // review status
                val state = item.extra.takeIf { it!!.isNotEmpty() }?.toInt()
                if (state != VisitorInfoReviewState.IN_REVIEW.value) {
                    tv_reviewing_tag.visibility = View.GONE
                } else {
                    tv_reviewing_tag.visibility = View.VISIBLE
                }
            }
        }

        if (item.title == context.getString(R.string.nickname)) {
            // Only an in-review nickname swaps layouts. Otherwise the plain right content set
            // above is kept.
            val state = item.extra.takeIf { it!!.isNotEmpty() }?.toInt()
            if (state == VisitorInfoReviewState.IN_REVIEW.value) {
                itemView.showRightContent(false)
                itemView.setCustomView(R.layout.adapter_my_profile_tag_layout)
                val customView = itemView.getCustomView()
                if (customView != null) {
                    val textView = customView.findViewById<TextView>(R.id.tv_content)
                    textView?.text = item.value
                }
            }
        }


        if (item.title == context.getString(R.string.birth)) {
            // The value is parsed with the pattern "yyyy年M月d日", for example 2010年3月5日, before the
            // age check.
            if (DateUtil.checkIsTeenager(
                    DateUtil.date2Date(
                        item.value,
                        "yyyy年M月d日"
                    )
                )
            ) {
                itemView.setRightContentColor(ContextCompat.getColor(context, R.color.colorc2))
            }
        }
    }

    /**
     * Delegates to GlideUtil.loadSquareImage. The round look of the avatar comes from the
     * background resource set before this call.
     */
    private fun loadCircleImage(context: Context, url: String?, imageView: ImageView) {
        GlideUtil.loadSquareImage(context, url, imageView)
    }

    companion object {
        const val ITEM_TYPE_INFO_TOP = 1
        const val ITEM_TYPE_INFO_CENTER = 2
        const val ITEM_TYPE_INFO_BOTTOM = 3
        const val ITEM_TYPE_QUESTION = 4
    }
}
