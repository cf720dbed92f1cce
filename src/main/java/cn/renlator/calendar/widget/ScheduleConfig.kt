/*
 * Global mutable settings and callbacks shared across the calendar widget. Every color getter
 * resolves through app on each read rather than caching, so app must be assigned before any color
 * is used, or lateinit throws. The date range, selected day, list mode and rest days are plain
 * mutable state. The callbacks default to no-ops and lifecycleScope to GlobalScope until the host
 * replaces them.
 */
package cn.renlator.calendar.widget

import android.app.Application

import cn.renlator.calendar.widget.tools.beginOfDay
import cn.renlator.calendar.widget.tools.nowMillis

import com.ralrato.baselib.model.DailyScheduleModel

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

object ScheduleConfig {

    /**
     * 颜色相关
     */
    val colorText01: Int get() = app.getColor(R.color.calendar_text01)
    val colorText04: Int get() = app.getColor(R.color.calendar_text04)
    val colorText03: Int get() = app.getColor(R.color.calendar_text03)
    val colorGray03: Int get() = app.getColor(R.color.calendar_gray03)
    val calendar0617: Int get() = app.getColor(R.color.calendar_171717)
    val calendarMain: Int get() = app.getColor(R.color.calendar_main)

    val calendarBlue01: Int get() = app.getColor(R.color.calendar_blue01)
    val calendarBlue02: Int get() = app.getColor(R.color.calendar_blue02)
    val calendarBlue05: Int get() = app.getColor(R.color.calendar_blue05)


    val calendarViolet01: Int get() = app.getColor(R.color.calendar_violet01)
    val calendarViolet02: Int get() = app.getColor(R.color.calendar_violet02)

    val calendarOrange02: Int get() = app.getColor(R.color.calendar_orange02)
    val calendarOrange04: Int get() = app.getColor(R.color.calendar_orange04)


    val calendarGreen01: Int get() = app.getColor(R.color.calendar_green01)
    val calendarGreen02: Int get() = app.getColor(R.color.calendar_green02)
    val calendarGreen03: Int get() = app.getColor(R.color.calendar_green03)
    val calendarGreen07: Int get() = app.getColor(R.color.calendar_green07)

    val calendarGreen05: Int get() = app.getColor(R.color.calendar_green05)

    val calendarOrange06: Int get() = app.getColor(R.color.calendar_orange06)

    // 透明色
    val colorTransparent: Int get() = app.getColor(com.ralrato.base.style.R.color.transparent)

    /**
     * Set once at startup, before any color property or other app-dependent code runs.
     */
    lateinit var app: Application

    /**
     * A shared mutable set, so adding the same string twice keeps one entry.
     */
    val restDay = HashSet<String>()

    //显示列表日程
    var scheduleListMode: Boolean = false

    /**
     * Zero means the default request range starts at the epoch.
     */
    var scheduleBeginTime: Long = 0L
    /**
     * Computed once when the object is first loaded: the start of that day plus 1200 months, about
     * 100 years ahead. It does not move as days pass unless reassigned.
     */
    var scheduleEndTime: Long = beginOfDay().run {
        add(Calendar.MONTH, 12 * 100) //请求日程数据，开始时间->结束时间
        timeInMillis
    }

    var lifecycleScope: CoroutineScope = GlobalScope

    /**
     * Captured once at object initialization, not refreshed on later reads.
     */
    var selectedDayTime: Long = nowMillis


    var onDateSelectedListener: (Calendar) -> Unit = {}


    /**
     * Receives a begin and end time. The default ignores both, so no schedules load until a
     * provider is assigned.
     */
    var scheduleModelsProvider: (Long, Long) -> Unit = { beginT, endT -> }


    var onDailyTaskClickBlock: (DailyScheduleModel) -> Unit = {}
}
