/*
 * Binds each gallery entry to a row: its name and caption become text, and its image field is
 * passed to GlideUtil to load into the ShapeableImageView.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ai.AIGalleryItemInfo

class AIGalleryListAdapter : BaseQuickAdapter<AIGalleryItemInfo, BaseViewHolder>(R.layout.adapter_ai_gallery_list_item) {
    override fun convert(holder: BaseViewHolder, item: AIGalleryItemInfo) {
        holder.setText(R.id.tv_title, item.imageName)
        holder.setText(R.id.tv_content, item.imageMaxim)
        GlideUtil.loadImage(context, item.image, holder.getView<ShapeableImageView>(R.id.iv_image))
    }
}
