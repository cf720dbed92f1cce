package cn.renlator.calendar.widget.base

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.view.MotionEvent
import com.ralrato.baselib.model.IScheduleModel

/**
 * 日程视图中的一个绘制单元：originRect 为按时间算出的区域，drawingRect 为加上滚动偏移后的绘制区域
 */
interface IScheduleComponent<T : IScheduleModel> {
    val model: T
    val originRect: RectF
    val drawingRect: RectF

    fun onDraw(canvas: Canvas, paint: Paint)

    fun updateDrawingRect(anchorPoint: Point)

    fun onTouchEvent(event: MotionEvent): Boolean = false
}
