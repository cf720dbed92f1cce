package com.ralrato.baselib.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.dialog.BaseChoiceBottomDialog

/**
 * One centered line per choice, showing its name.
 */
class ChoiceItemAdapter<T : BaseChoiceBottomDialog.Entity> : BaseQuickAdapter<T, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val density = parent.resources.displayMetrics.density
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (52 * density).toInt())
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(Color.parseColor("#1F1F1F"))
        }
        return createBaseViewHolder(textView)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        (holder.itemView as TextView).text = item.name
    }
}
