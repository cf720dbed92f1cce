/*
 * Draws one daily schedule event as a rounded block inside a day column and lays out where that
 * block sits. updateDrawingRect narrows originRect according to the entries in model.conflictList,
 * then copies it into drawingRect shifted down by the anchor's y. onDraw reads only drawingRect,
 * so the layout call has to run before drawing for the block to appear in its current place. Fill,
 * stroke and text colours are chosen from calendarEventType together with the model's expired and
 * confirm flags. The Paint passed to onDraw is shared, so every setting changed here is either set
 * again or reset before the method finishes.
 */
package cn.renlator.calendar.widget.schedule.components

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Typeface
import android.view.MotionEvent

import cn.renlator.calendar.widget.ScheduleConfig
import cn.renlator.calendar.widget.base.IScheduleComponent
import cn.renlator.calendar.widget.schedule.clockWidth
import cn.renlator.calendar.widget.schedule.dayWidth
import cn.renlator.calendar.widget.schedule.originRect
import cn.renlator.calendar.widget.tools.drawText
import cn.renlator.calendar.widget.tools.getDp
import cn.renlator.calendar.widget.tools.getHHmm
import cn.renlator.calendar.widget.tools.screenHeight
import cn.renlator.calendar.widget.tools.screenWidth

import com.ralrato.baselib.model.DailyScheduleModel

import kotlin.math.roundToInt

/**
 * 每日课表
 */
class DailyTaskComponent constructor(override val model: DailyScheduleModel) :
    IScheduleComponent<DailyScheduleModel> {

    companion object {
        private const val TAG = "DailyTaskComponent"
    }

    /**
     * originRect holds the event's column-relative bounds and is narrowed in place by
     * updateDrawingRect, while drawingRect is the same box moved by the anchor offset.
     */
    override val originRect = originRect()
    override val drawingRect = originRect()
    private val anchorPoint = Point()

    private val iconfontTypeface: Typeface by lazy {
        Typeface.createFromAsset(ScheduleConfig.app.assets, "fonts/Renlator.ttf")
    }

    /**
     * Start at the screen size and are replaced by the canvas size on each draw; parentHeight
     * becomes the bottom edge of the clip.
     */
    private var parentWidth = screenWidth
    private var parentHeight = screenHeight

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * For types 2 and 3 the fill depends on whether the event is confirmed; any type not listed
     * falls back to calendarOrange04.
     */
    private fun getEventMainColor() = when (model.calendarEventType) {
        2, 3 -> if (model.confirm) ScheduleConfig.calendarOrange04 else ScheduleConfig.calendarOrange02
        1 -> ScheduleConfig.calendarViolet02
        5, 6 -> ScheduleConfig.calendarBlue02
        else -> ScheduleConfig.calendarOrange04
    }

    private fun getScheduleIcon() = when (model.calendarEventType) {
        3, 2 -> "\ue779"
        1 -> "\ue749"
        5, 6 -> "\ue749"
        else -> "\ue779"
    }

    private fun getEventExpiredColor() = when (model.calendarEventType) {
        2, 3 -> ScheduleConfig.calendarOrange02
        1 -> ScheduleConfig.calendarViolet01
        5, 6 -> ScheduleConfig.calendarBlue01
        else -> ScheduleConfig.calendarOrange02
    }

    private fun getEventUnconfirmedStokeColor() = when (model.calendarEventType) {
        2, 3 -> ScheduleConfig.calendarOrange06
        5, 6 -> ScheduleConfig.calendarBlue05
        else -> ScheduleConfig.calendarOrange02
    }

    /**
     * An expired event always uses the expired palette, whatever its confirm state.
     */
    private fun getBgColor() = when {
        model.expired -> getEventExpiredColor()
        else -> getEventMainColor()
    }


    private fun getTextColor() = when {
        model.expired -> ScheduleConfig.colorText03
        else -> ScheduleConfig.colorText01
    }

    override fun onDraw(canvas: Canvas, paint: Paint) {
        drawExistsTask(canvas, paint)
    }

    private fun drawExistsTask(canvas: Canvas, paint: Paint) {
        parentWidth = canvas.width
        parentHeight = canvas.height
        val drawingRect = drawingRect
        // save and restore bracket the clip, so the clip does not reach whatever the shared canvas
        // draws next.
        canvas.save()
        // Nothing is drawn to the left of clockWidth, even if drawingRect starts further left.
        canvas.clipRect(clockWidth, 0f, drawingRect.right, parentHeight.toFloat())
        // bg
        paint.style = Paint.Style.FILL
        paint.color = getBgColor()
        // Forces the fill fully opaque, whatever alpha the colour value carries.
        paint.alpha = 255
        canvas.drawRoundRect(
            drawingRect.left + getDp(4f),
            drawingRect.top + getDp(2f), drawingRect.right,
            drawingRect.bottom - getDp(2f), getDp(4f), getDp(4f),
            paint
        )
        // unconfirmed
        if (!model.confirm) {
            paint.style = Paint.Style.STROKE
            // Dashes 10 px on and 10 px off outline an unconfirmed event on top of the same
            // rounded rectangle as the fill.
            paint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
            paint.strokeWidth = getDp(1f)
            paint.color = getEventUnconfirmedStokeColor()

            canvas.drawRoundRect(
                drawingRect.left + getDp(4f),
                drawingRect.top + getDp(2f), drawingRect.right,
                drawingRect.bottom - getDp(2f), getDp(4f), getDp(4f),
                paint
            )
            // Cleared because the paint is shared; otherwise later shapes drawn with it would also
            // be dashed.
            paint.pathEffect = null
        }

        paint.textSize = getDp(12f)
        paint.isFakeBoldText = true
        paint.color = getTextColor()
        // Set back to FILL because the unconfirmed branch may have left the paint in STROKE.
        paint.style = Paint.Style.FILL
        val maxHeight = drawingRect.height()
        // Type 1 puts the time range and the title on one line at top + 20dp. Other types draw the
        // time range at top + 20dp and the title on a second line at top + 38dp. Every text call
        // is limited to the block width minus 12dp and the block height.
        if (model.calendarEventType == 1) {
            val text = "${getHHmm(model.startTime)}-${getHHmm(model.endTime)}  ${model.title}"
            drawText(
                canvas,
                text,
                drawingRect.left + getDp(10f),
                drawingRect.top + getDp(20f),
                paint,
                drawingRect.width() - getDp(12f),
                maxHeight,
                model.duration > 45 * 60 * 1000,
            )
        } else {
            val startTime = getHHmm(model.startTime)
            val endTime = getHHmm(model.endTime)
            // The last argument is true only when duration is above 45 * 60 * 1000 = 2,700,000.
            drawText(
                canvas,
                "$startTime-$endTime",
                drawingRect.left + getDp(10f),
                drawingRect.top + getDp(20f),
                paint,
                drawingRect.width() - getDp(12f),
                maxHeight,
                model.duration > 45 * 60 * 1000,
            )
            drawText(
                canvas,
                model.title,
                drawingRect.left + getDp(10f), drawingRect.top + getDp(38f),
                paint,
                drawingRect.width() - getDp(12f), maxHeight,
                model.duration > 45 * 60 * 1000
            )
        }
        canvas.restore()
    }

    /**
     * The width check in every branch keeps a repeated call from narrowing the box again. Once
     * originRect has been shrunk, its width no longer rounds to dayWidth, so later calls only
     * refresh drawingRect.
     */
    override fun updateDrawingRect(anchorPoint: Point) {
        var needConflict = false
        var hasDiffTcom = false
        // needConflict turns on when any conflict entry, or any entry nested in it, has taskId -1.
        // hasDiffTcom turns on when an entry with another taskId has a type different from this
        // model's.
        for (conflictModel in model.conflictList) {
            for (con in conflictModel.conflictList) {
                // 有正在创建中的事件
                if (con.taskId == -1L) {
                    needConflict = true
                }
            }
            if (conflictModel.taskId == -1L) {
                // 需要靠右放置或者占满空余空间 （存在类型相同和类型不同的事务）
                needConflict = true
            } else if (conflictModel.type != model.type) {
                hasDiffTcom = true
            }
        }
        // The box is split into halves: type 1 takes the left half and other types the right half.
        // An extra 35dp offset is added when needConflict is also set.
        if (needConflict && hasDiffTcom){
            if (model.calendarEventType == 1){
                val offset = getDp(35f)
                val w = ((dayWidth - offset - getDp(20f)) / 2).coerceAtLeast(getDp(50f))
                if (originRect.width().roundToInt() == dayWidth.roundToInt()) {
                    val right = originRect.right
                    originRect.left = (originRect.left + offset).coerceAtMost(right - getDp(50f))
                    originRect.right = (originRect.left + w).coerceAtMost(right)
                }
            } else{
                val offset = getDp(35f)
                val w = ((dayWidth - offset - getDp(20f)) / 2).coerceAtLeast(getDp(50f))
                if (originRect.width().roundToInt() == dayWidth.roundToInt()) {
                    val right = originRect.right
                    // Example with getDp values 35, 20 and 50, dayWidth 300 and originRect 0 to
                    // 300. w = (300 - 35 - 20) / 2 = 122.5. Type 1 gets left 35 and right 157.5;
                    // other types get left min(157.5, 250) = 157.5 and right min(280, 300) = 280.
                    originRect.left = (originRect.left + w + offset).coerceAtMost(right - getDp(50f))
                    originRect.right = (originRect.left + w).coerceAtMost(right)
                }
            }
        } else if (hasDiffTcom){
            if (model.calendarEventType == 1){
                // Same half split as above but with no offset, so with the same example numbers w
                // = 140 and type 1 spans 0 to 140.
                val offset = getDp(0f)
                val w = ((dayWidth - offset - getDp(20f)) / 2).coerceAtLeast(getDp(50f))
                if (originRect.width().roundToInt() == dayWidth.roundToInt()) {
                    val right = originRect.right
                    originRect.left = (originRect.left + offset).coerceAtMost(right - getDp(50f))
                    originRect.right = (originRect.left + w).coerceAtMost(right)
                }
            } else{
                val offset = getDp(0f)
                val w = ((dayWidth - offset - getDp(20f)) / 2).coerceAtLeast(getDp(50f))
                if (originRect.width().roundToInt() == dayWidth.roundToInt()) {
                    val right = originRect.right
                    originRect.left = (originRect.left + w + offset).coerceAtMost(right - getDp(50f))
                    originRect.right = (originRect.left + w).coerceAtMost(right)
                }
            }
        } else if (needConflict) {
            // 需要靠右放置或者占满空余空间
            val offset = getDp(35f)
            // With no type difference the event keeps a single full-width box, shifted right by
            // the offset. With the example numbers that is 35 to 280.
            val w = (dayWidth - offset - getDp(20f)).coerceAtLeast(getDp(50f))
            if (originRect.width().roundToInt() == dayWidth.roundToInt()) {
                val right = originRect.right
                originRect.left = (originRect.left + offset).coerceAtMost(right - getDp(50f))
                originRect.right = (originRect.left + w).coerceAtMost(right)
            }
        } else {
            // With no conflicts, only a 20dp gap is taken off the right edge.
            if (originRect.width().roundToInt() == dayWidth.roundToInt()) {
                originRect.right = originRect.right - getDp(20f)
            }
        }

        drawingRect.left = originRect.left
        drawingRect.right = originRect.right
        // Only the vertical position follows the anchor. The anchor's y is also stored, but the
        // anchor's x is not used.
        drawingRect.top = originRect.top + anchorPoint.y
        drawingRect.bottom = originRect.bottom + anchorPoint.y
        this.anchorPoint.y = anchorPoint.y
    }
}
