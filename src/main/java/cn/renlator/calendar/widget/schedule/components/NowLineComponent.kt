/*
 * Draws the red current-time marker for the schedule view, a dot followed by a horizontal line.
 * updateDrawingRect needs to run before onDraw, since it places drawingRect by offsetting
 * originRect by the anchor point. onDraw then paints at the vertical center of drawingRect.
 */
package cn.renlator.calendar.widget.schedule.components

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF

import cn.renlator.calendar.widget.base.IScheduleComponent
import cn.renlator.calendar.widget.schedule.clockWidth
import cn.renlator.calendar.widget.schedule.originRect
import cn.renlator.calendar.widget.schedule.refreshRect
import cn.renlator.calendar.widget.tools.getDp

internal class NowLineComponent : IScheduleComponent<NowLineModel> {
    override val model: NowLineModel = NowLineModel
    override val originRect: RectF = originRect()

    override val drawingRect: RectF = originRect()

    override fun onDraw(canvas: Canvas, paint: Paint) {
        canvas.save()

        // Clipping starts at clockWidth so nothing reaches into the clock column, and it extends
        // 10 dp above and below the rect so the dot is not cut off.
        canvas.clipRect(
            clockWidth,
            drawingRect.top - getDp(10f),
            drawingRect.right,
            drawingRect.bottom + getDp(10f)
        )
        paint.color = Color.RED
        paint.strokeWidth = getDp(1f)
        // 画线
        canvas.drawLine(
            drawingRect.left + getDp(8f),
            drawingRect.centerY(),
            drawingRect.right - getDp(20f),
            drawingRect.centerY(),
            paint
        )
        // 画点
        canvas.drawCircle(
            drawingRect.left + getDp(4f),
            drawingRect.centerY(),
            getDp(3f),
            paint
        )

        canvas.restore()
    }

    override fun updateDrawingRect(anchorPoint: Point) {
        refreshRect()
        drawingRect.left = originRect.left + anchorPoint.x
        drawingRect.right = originRect.right + anchorPoint.x
        drawingRect.top = originRect.top + anchorPoint.y
        drawingRect.bottom = originRect.bottom + anchorPoint.y
    }
}
