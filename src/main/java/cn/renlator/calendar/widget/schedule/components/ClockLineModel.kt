/*
 * Models one hour row on the selected day's timeline, spanning that hour to the next, with a
 * display label.
 */
package cn.renlator.calendar.widget.schedule.components

import cn.renlator.calendar.widget.ScheduleConfig
import cn.renlator.calendar.widget.tools.beginOfDay
import cn.renlator.calendar.widget.tools.getHHmm
import com.ralrato.baselib.model.IScheduleModel

/**
 * 时钟数据模型
 */
data class ClockLineModel(
    //时钟 例如 1:00 , 2:00。。。
    val clock: Int,
    override val conflictList: MutableList<IScheduleModel> = ArrayList()
) : IScheduleModel {

    private val zeroClock = ScheduleConfig.selectedDayTime.beginOfDay()

    /**
     * Clock 3 gives midnight plus 10,800,000 ms. The day comes from ScheduleConfig once, when the
     * object is built.
     */
    override val startTime: Long =
        (zeroClock.timeInMillis + clock * 3600000L)

    override val endTime: Long =
        (zeroClock.timeInMillis + (clock + 1) * 3600000L)

    val showText: String
        get() {
            // Hour 24 gets a fixed label instead of a formatted startTime.
            return if (clock == 24)
                "24:00"
            else
                startTime.getHHmm()
        }

}
