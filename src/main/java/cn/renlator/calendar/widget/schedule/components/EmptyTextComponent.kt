/*
 * Draws centered gray placeholder text for a schedule with no entries, positioned from the width
 * and height of the canvas it is given.
 */
package cn.renlator.calendar.widget.schedule.components

import android.graphics.Canvas
import android.graphics.Paint

import cn.renlator.calendar.widget.ScheduleConfig
import cn.renlator.calendar.widget.tools.getDp

//  空日程时的文案
internal class EmptyTextComponent {
    private val textPaint by lazy {
        Paint().apply {
            color = ScheduleConfig.colorText04
            strokeWidth = getDp(1f)
            textSize = getDp(18f)
            textAlign = Paint.Align.CENTER
        }
    }

    fun onDraw(canvas: Canvas) {
        canvas.apply {
            save()
            // 计算基线的偏移值
            val baselineOffset = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent()
            drawText("无日程", width / 2f, height / 2f + baselineOffset, textPaint)
            restore()
        }
    }
}
