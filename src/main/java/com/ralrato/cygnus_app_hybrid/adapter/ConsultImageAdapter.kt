/*
 * Shows a list of drawable resource ids as images; each item must be a Number, which convert
 * narrows to Int before setting it on iv_img.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.cygnus_app_hybrid.R


class ConsultImageAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.adapter_consult_image) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        convert(holder, (item as Number).toInt())
    }

    protected fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_img, item)
    }
}
