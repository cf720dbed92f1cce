/*
 * Hosts either the hour-grid schedule view or the list view, as chosen by
 * ScheduleConfig.scheduleListMode, and forwards the selected day and that day's tasks to whichever
 * one is showing. Incoming models are filtered to those overlapping
 * ScheduleConfig.selectedDayTime, not this class's own selectedDayTime. switchMode swaps the child
 * view and, when asked, pushes the current day and the filtered models into the newly shown view.
 */
package cn.renlator.calendar.widget.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import cn.renlator.calendar.widget.ScheduleConfig
import cn.renlator.calendar.widget.tools.beginOfDay
import cn.renlator.calendar.widget.tools.endOfDay
import com.ralrato.baselib.model.DailyScheduleModel
import kotlin.properties.Delegates

/**
 * 负责管理日历和日程列表两个模式
 * @property scheduleView ScheduleView
 * @property scheduleListView ScheduleListModeView
 * @property calendarWidget ScheduleWidget
 */
class ScheduleGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val scheduleView: ScheduleView by lazy { ScheduleView(context) }
    internal val scheduleListView: ScheduleListModeView by lazy { ScheduleListModeView(context) }
    /**
     * This is built eagerly from scheduleView, so the lazy scheduleView is created during
     * construction anyway; only scheduleListView waits until list mode first needs it.
     */
    internal val calendarWidget: ScheduleWidget = ScheduleWidget(scheduleView)

    /**
     * The value is forwarded only while this group is visible. A value set while hidden is not
     * replayed later, except through switchMode(true), which reads ScheduleConfig instead.
     */
    var selectedDayTime: Long by Delegates.observable(-1L) { _, oldValue, newValue ->
        if (visibility == View.VISIBLE) {
            if (ScheduleConfig.scheduleListMode) {
                // 日程列表模式
                scheduleListView.setSelectedDayTime(newValue)
            } else {
                // 日历模式
                calendarWidget.setSelectedDayTime(newValue)
            }
        }
    }

    /**
     * 由外部传进来的数据，只有选中天属于这天时才应该显示在页面上
     */
    var scheduleModels: List<DailyScheduleModel> by Delegates.observable(listOf()) { _, oldValue, newValue ->
        // 过滤只有当天的日程显示
        val filterModels = newValue.filter {
            // Keeps tasks that overlap the day. For example, a task running from 23:00 the day
            // before to 01:00 passes, because it starts before the day ends and ends after it
            // begins; a task ending exactly at 0:00 is dropped.
            it.startTime < endOfDay(ScheduleConfig.selectedDayTime).timeInMillis &&
                    it.endTime > beginOfDay(ScheduleConfig.selectedDayTime).timeInMillis
        }
        if (ScheduleConfig.scheduleListMode) {
            // 日程列表模式
            scheduleListView.refreshSchedules(filterModels)
        } else {
            // 日历模式
            calendarWidget.setScheduleModels(filterModels)
        }
    }

    init {
        // Called without refresh, so construction only attaches the view for the current mode.
        switchMode()
    }

    /**
     * 切换显示状态
     */
    fun switchMode(refresh: Boolean? = false) {
        if (ScheduleConfig.scheduleListMode) {
            // 更换为日程列表模式
            removeAllViews()
            addView(scheduleListView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        } else {
            // 更换为日历模式
            removeAllViews()
            addView(scheduleView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        // A null argument counts as false.
        if (refresh == true) {
            refreshData()
        }
    }


    private fun refreshData() {
        if (ScheduleConfig.scheduleListMode) {
            // 切换为日程列表模式
            scheduleListView.setSelectedDayTime(ScheduleConfig.selectedDayTime)
            scheduleListView.refreshSchedules(filterByDay(scheduleModels))
        } else {
            // 切换为日历模式
            calendarWidget.setSelectedDayTime(ScheduleConfig.selectedDayTime)
            calendarWidget.setScheduleModels(filterByDay(scheduleModels))
        }
    }

    private fun filterByDay(models: List<DailyScheduleModel>): List<DailyScheduleModel> = models.filter {
        it.startTime < endOfDay(ScheduleConfig.selectedDayTime).timeInMillis &&
                it.endTime > beginOfDay(ScheduleConfig.selectedDayTime).timeInMillis
    }

}
