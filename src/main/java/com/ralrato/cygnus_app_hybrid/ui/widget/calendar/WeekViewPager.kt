/*
 * Wraps a RecyclerView in a FrameLayout, adding it as the only child at construction; initView
 * must be called afterwards to attach the adapter. The adapter inflates the month item layout and
 * binds each item by treating it as a list of CalendarData, passed to a typed convert overload.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.utils.CalendarData
import com.ralrato.cygnus_app_hybrid.R

class WeekViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var weekViewPager: RecyclerView = RecyclerView(context, attrs)

    init {
        this.addView(weekViewPager)

    }

    fun initView() {
        weekViewPager.adapter = WeekPagerAdapter()
    }

    inner class WeekPagerAdapter() :
            BaseQuickAdapter<Any, BaseViewHolder>(R.layout.calendar_month_item_view) {

        override fun convert(holder: BaseViewHolder, item: Any) {
            // The cast checks only that the item is a List; element types are not checked at
            // runtime.
            convert(holder, item as List<CalendarData>)
        }

        protected fun convert(holder: BaseViewHolder, item: List<CalendarData>) {
        }

    }
}
