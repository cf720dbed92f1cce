/*
 * Draws one bookable-slot block for a DailyScheduleModel onto the schedule canvas: a rounded bar,
 * a circular badge with an icon-font glyph, and a bold label. updateDrawingRect must run before
 * onDraw, because drawing reads only drawingRect, which it fills as a vertically shifted copy of
 * originRect. Colors switch between two green palettes by model.expired and are read from
 * ScheduleConfig on each use.
 */
package cn.renlator.calendar.widget.schedule.components

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Typeface
import cn.renlator.calendar.widget.ScheduleConfig
import cn.renlator.calendar.widget.base.IScheduleComponent
import cn.renlator.calendar.widget.schedule.clockWidth
import cn.renlator.calendar.widget.schedule.originRect
import cn.renlator.calendar.widget.tools.dp
import cn.renlator.calendar.widget.tools.getScreenHeight
import cn.renlator.calendar.widget.tools.getScreenWidth
import com.ralrato.baselib.model.DailyScheduleModel

/**
 * 可预约时段的绘画逻辑
 */
internal class AppointTaskComponent(override val model: DailyScheduleModel) :
    IScheduleComponent<DailyScheduleModel> {
    override val originRect: RectF = originRect()
    /**
     * Both start from originRect(). drawingRect is rewritten in place by updateDrawingRect, while
     * originRect keeps the unshifted position.
     */
    override val drawingRect: RectF = originRect()

    private val anchorPoint = Point()
    /**
     * Loaded from the app assets on first use, so the font file is only read when the first icon
     * is drawn.
     */
    private val iconfontTypeface by lazy {
        Typeface.createFromAsset(
            ScheduleConfig.app.assets,
            "fonts/Renlator.ttf"
        )
    }
    private val eventMainColor: Int
        get() = ScheduleConfig.calendarGreen02
    private val eventExpiredColor: Int
        get() = ScheduleConfig.calendarGreen01
    private val bgColor: Int
        get() = if (model.expired) eventExpiredColor
        else eventMainColor
    private val textColor: Int
        get() = if (model.expired) ScheduleConfig.calendarGreen03
        else ScheduleConfig.calendarGreen07

    private var parentWidth = getScreenWidth()
    private var parentHeight = getScreenHeight()


    override fun onDraw(canvas: Canvas, paint: Paint) {
        drawExistsTask(canvas, paint)
    }

    private fun drawExistsTask(canvas: Canvas, paint: Paint) {
        parentWidth = canvas.width
        parentHeight = canvas.height
        val drawingRect = drawingRect
        canvas.save()
        // Clipping from clockWidth keeps the block off the clock column on the left. The
        // save/restore pair removes the clip afterwards.
        canvas.clipRect(clockWidth, 0F, parentWidth.toFloat(), parentHeight.toFloat())
        paint.style = Paint.Style.FILL
        paint.color = bgColor
        paint.alpha = 255
        // The bar spans 4dp to 34dp from the left edge and is inset 2dp top and bottom, so its
        // width is a fixed 30dp whatever drawingRect.right holds.
        canvas.drawRoundRect(
                drawingRect.left + 4F.dp,
                drawingRect.top + 2F.dp,
                drawingRect.left + 34F.dp,
                drawingRect.bottom - 2F.dp,
                4F.dp,
                4F.dp,
                paint
        )
        paint.textSize = 12F.dp
        paint.style = Paint.Style.FILL
        paint.color = if (!model.expired) ScheduleConfig.calendarGreen05 else ScheduleConfig.calendarGreen03
        canvas.drawCircle(drawingRect.left + 19F.dp, drawingRect.top + 15F.dp, 8F.dp, paint)
        paint.color = Color.WHITE
        paint.typeface = iconfontTypeface
        // The typeface is cleared right after the glyph so the shared paint draws the label in the
        // default font.
        canvas.drawText("\ue6de", drawingRect.left + 13F.dp, drawingRect.top + 20F.dp, paint)
        paint.typeface = null

        paint.textSize = 12F.dp
        paint.color = textColor
        paint.isFakeBoldText = true
        // The label starts 44dp from the left, clear of the bar that ends at 34dp.
        canvas.drawText("可预约时段", drawingRect.left + 44F.dp, drawingRect.top + 22F.dp, paint)

        canvas.restore()
    }


    override fun updateDrawingRect(anchorPoint: Point) {
        drawingRect.left = originRect.left
        drawingRect.right = originRect.left + 30.dp
        // Only the vertical position follows the anchor: with originRect.top 100 and anchorPoint.y
        // -40, the block is drawn from top 60.
        drawingRect.top = originRect.top + anchorPoint.y
        drawingRect.bottom = originRect.bottom + anchorPoint.y
        this.anchorPoint.y = anchorPoint.y
    }

    companion object {
        private const val TAG = "DailyTaskComponent"
    }
}
