/*
 * Pages through days, one page per day from CalendarConfig's START_DATE to END_DATE, and ignores
 * the adapter's data list. The page count comes from mItemCount, and getItem returns an empty
 * string. Each bind gives the page's RecyclerView a new ScheduleAdapter with an empty view, and
 * labels tv_xx with the start date offset by the page position.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.utils.CalendarUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.widget.calendar.CalendarConfig

class ScheduleViewPager2Adapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.viewpage2_adapter_schedule) {
    /**
     * Computed once when the adapter is built, so the day range stays fixed for the adapter's
     * lifetime.
     */
    val mItemCount: Int =
        CalendarUtil.getDaysInRange(CalendarConfig.START_DATE, CalendarConfig.END_DATE);

    override fun convert(helper: BaseViewHolder, item: String) {
        val scheduleAdapter = ScheduleAdapter()
        helper.getView<RecyclerView>(R.id.rv_schedule).apply {
            adapter = scheduleAdapter
            layoutManager = LinearLayoutManager(this@ScheduleViewPager2Adapter.context)
            scheduleAdapter.setEmptyView(R.layout.adapter_schedule_empty)

        }
        helper.setText(
            R.id.tv_xx, CalendarUtil.getDateByOffset(
                CalendarConfig.START_DATE, helper.layoutPosition
            ).toString()
        )

    }

    override fun getItemCount(): Int {
        return mItemCount
    }

    override fun getItem(position: Int): String {
        return ""
    }

    /**
     * Every page returns the same view type, so all pages use the single layout passed to the
     * constructor.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
