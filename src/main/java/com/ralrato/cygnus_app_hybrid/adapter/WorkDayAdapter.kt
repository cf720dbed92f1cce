/*
 * Shows each day number in the list as a tag whose text comes from QMUILangHelper.changeWeekZH,
 * styled one of two ways by whether that day is in restDay.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.cygnus_app_hybrid.R

class WorkDayAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.adapter_tag_workday) {

    /**
     * Only read while a row is bound, so a change restyles only rows bound afterwards until the
     * adapter is refreshed.
     */
    var restDay: MutableList<Int> = mutableListOf()

    override fun convert(holder: BaseViewHolder, day: Int) {
        holder.getView<TextView>(R.id.tv_tag).apply {
            text = QMUILangHelper.changeWeekZH(day)
            // Matches by value, so duplicates in restDay change nothing.
            if (restDay.contains(day)) {
                setBackgroundResource(R.drawable.shape_6_radius_a06171717_back)
                setTextColor(ContextCompat.getColor(this@WorkDayAdapter.context, R.color.colorc2))
            } else {
                setBackgroundResource(R.drawable.shape_6_radius_fff199)
                setTextColor(ContextCompat.getColor(this@WorkDayAdapter.context, R.color.color1f))
            }
        }
    }
}
