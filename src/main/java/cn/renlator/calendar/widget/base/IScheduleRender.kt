package cn.renlator.calendar.widget.base

import android.graphics.Point
import com.ralrato.baselib.model.IScheduleModel

/**
 * 绘制日程的视图
 */
interface IScheduleRender {
    // Top-left of the day content in view coordinates (moves when the widget scrolls).
    val calendarPosition: Point
    var widget: IScheduleWidget
    val adapter: IScheduleRenderAdapter

    fun render(x: Int, y: Int)

    fun refreshSchedules(schedules: List<IScheduleModel>)
}
