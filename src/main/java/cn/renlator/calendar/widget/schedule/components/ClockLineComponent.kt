package cn.renlator.calendar.widget.schedule.components

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import cn.renlator.calendar.widget.ScheduleConfig
import cn.renlator.calendar.widget.base.IScheduleComponent
import cn.renlator.calendar.widget.schedule.clockWidth
import cn.renlator.calendar.widget.schedule.originRect
import cn.renlator.calendar.widget.tools.getDp

/**
 * 整点分割线：左侧时钟列写时间，右侧画一条横线
 */
internal class ClockLineComponent(override val model: ClockLineModel) : IScheduleComponent<ClockLineModel> {
    override val originRect: RectF = originRect()
    override val drawingRect: RectF = originRect()

    override fun onDraw(canvas: Canvas, paint: Paint) {
        paint.style = Paint.Style.FILL
        paint.color = ScheduleConfig.colorGray03
        paint.strokeWidth = getDp(0.5f)
        canvas.drawLine(clockWidth, drawingRect.top, drawingRect.right, drawingRect.top, paint)
        paint.color = ScheduleConfig.colorText03
        paint.textSize = getDp(12f)
        paint.isFakeBoldText = false
        // Text centred on the line: baseline a third of the text size below it.
        canvas.drawText(model.showText, getDp(12f), drawingRect.top + paint.textSize / 3, paint)
    }

    override fun updateDrawingRect(anchorPoint: Point) {
        drawingRect.left = originRect.left + anchorPoint.x
        drawingRect.right = originRect.right + anchorPoint.x
        drawingRect.top = originRect.top + anchorPoint.y
        drawingRect.bottom = originRect.bottom + anchorPoint.y
    }
}
