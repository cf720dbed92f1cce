/*
 * A zero-length schedule entry at the current moment; both times reread nowMillis on each access.
 */
package cn.renlator.calendar.widget.schedule.components

import cn.renlator.calendar.widget.tools.nowMillis

import com.ralrato.baselib.model.IScheduleModel

import java.util.ArrayList

internal object NowLineModel : IScheduleModel {
    /**
     * Each read returns a new empty list.
     */
    override val conflictList: MutableList<IScheduleModel>
        get() = ArrayList()
    override val startTime: Long
        get() = nowMillis
    override val endTime: Long
        get() = nowMillis
}
