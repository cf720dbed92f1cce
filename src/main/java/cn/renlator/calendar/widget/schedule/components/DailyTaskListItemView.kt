/*
 * Draws one row of a daily schedule list as a custom View: a fixed-height bookable slot when the
 * model's taskId is -1, otherwise an existing task whose height grows with its duration. Assigning
 * model triggers a remeasure and a redraw. onMeasure and onDraw both branch on the same taskId
 * test, and drawExistsTask recomputes the height with calculateHeight so the painted box matches
 * the measured one. Colors come from small when-tables keyed by calendarEventType and switched by
 * the expired and confirm flags. A single Paint is shared by both draw paths, so each path sets
 * every property it relies on before drawing.
 */
package cn.renlator.calendar.widget.schedule.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View

import cn.renlator.calendar.widget.ScheduleConfig
import cn.renlator.calendar.widget.tools.drawText
import cn.renlator.calendar.widget.tools.getDp
import cn.renlator.calendar.widget.tools.getHHmm
import cn.renlator.calendar.widget.tools.screenWidth

import com.ralrato.baselib.model.DailyScheduleModel

import kotlin.properties.Delegates

class DailyTaskListItemView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(mContext, attrs, defStyleAttr) {
    /**
     * Every assignment, even of an equal model, asks for a new layout and a redraw, as the height
     * follows the model.
     */
    var model: DailyScheduleModel by Delegates.observable(DailyScheduleModel()) { _, _, _ ->
        requestLayout()
        invalidate()
    }

    /**
     * Fill color for a live event: type 1 is violet, types 2 and 3 switch to a darker orange once
     * confirmed, types 5 and 6 are blue, and every other type, including 0, is green.
     */
    private fun getEventMainColor(): Int {
        return when (model.calendarEventType) {
            1 -> {
                ScheduleConfig.calendarViolet02
            }
            2,
            3 -> {
                if (model.confirm) ScheduleConfig.calendarOrange04 else ScheduleConfig.calendarOrange02
            }
            5,
            6 -> {
                ScheduleConfig.calendarBlue02
            }
            else -> {
                ScheduleConfig.calendarGreen02
            }
        }
    }

    private fun getScheduleIcon(): String {
        return when (model.calendarEventType) {
            2,
            3 -> "\ue779"

            1,
            5,
            6 -> {
                "\ue749"
            }

            else -> "\ue6de"
        }
    }

    /**
     * Expired counterpart of getEventMainColor with the same type groups; here types 2 and 3
     * ignore confirm.
     */
    private fun getEventExpiredColor(): Int {
        return when (model.calendarEventType) {
            1 -> {
                ScheduleConfig.calendarViolet01
            }

            2,
            3 -> {
                ScheduleConfig.calendarOrange02
            }

            5,
            6 -> {
                ScheduleConfig.calendarBlue01
            }

            else -> {
                ScheduleConfig.calendarGreen01
            }
        }
    }

    /**
     * Dashed border color for unconfirmed tasks; type 1 and every type outside 2, 3, 5 and 6 fall
     * to the last branch.
     */
    private fun getEventUnconfirmedStokeColor(): Int {
        return when (model.calendarEventType) {
            2,
            3 -> {
                ScheduleConfig.calendarOrange06
            }

            5,
            6 -> {
                ScheduleConfig.calendarBlue05
            }

            else -> {
                ScheduleConfig.calendarOrange02
            }
        }
    }

    /**
     * Chosen by expired first, then by type.
     */
    private fun getBgColor(): Int {
        return if (model.expired) getEventExpiredColor() else getEventMainColor()
    }

    /**
     * Type 0 gets green text shades, and all other types use the general text colors; both are
     * dimmed when expired.
     */
    private fun getTextColor(): Int {
        return if (model.calendarEventType == 0) {
            if (model.expired) ScheduleConfig.calendarGreen03 else ScheduleConfig.calendarGreen07
        } else {
            if (model.expired) ScheduleConfig.colorText03 else ScheduleConfig.colorText01
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Created once per view, on first use, from the app-level assets, so only the slot path loads
     * the font.
     */
    private val iconfontTypeface: Typeface by lazy {
        Typeface.createFromAsset(ScheduleConfig.app.assets, "fonts/Renlator.ttf")
    }

    /**
     * The incoming specs only reach super; the width is always screenWidth, and the height is 50
     * dp for a slot or calculateHeight otherwise.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (model.taskId == -1L) {
            setMeasuredDimension(screenWidth, getDp(50))
        } else {
            setMeasuredDimension(screenWidth, calculateHeight())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (model.taskId == -1L) {
            drawAppointTask(canvas, paint)
            Log.d("elfin", "可预约时段")
        } else {
            drawExistsTask(canvas, paint)
            Log.d("elfin", "drawExistsTask")
        }
    }

    /**
     * Maps duration in milliseconds to 1 dp per minute with a 50 dp floor: 30 minutes (1,800,000
     * ms) gives getDp(50), and 90 minutes (5,400,000 ms) gives getDp(90). Integer division drops
     * partial minutes.
     */
    private fun calculateHeight(): Int {
        // 时长换算为分钟
        val duration = (model.duration / 60000).toInt()
        return if (duration <= 50) {
            getDp(50)
        } else {
            getDp(duration)
        }
    }


    private fun drawAppointTask(canvas: Canvas, paint: Paint) {
        // The height is fixed at 50 dp to match the slot branch of onMeasure.
        val rectF = RectF(0f, 0f, this@DailyTaskListItemView.width.toFloat(), getDp(50f))


        paint.style = Paint.Style.FILL
        paint.color = getBgColor()
        paint.alpha = 255
        // Only a 30 dp strip at the left is filled, and it holds the icon circle.
        canvas.drawRoundRect(rectF.left, rectF.top, getDp(30f), rectF.bottom, getDp(4f), getDp(4f), paint)

        paint.textSize = getDp(12f)
        paint.style = Paint.Style.FILL
        paint.color = if (model.expired) ScheduleConfig.calendarGreen03 else ScheduleConfig.calendarGreen05
        // The circle is centered 15 dp in and 13 dp down with an 8 dp radius, so it stays inside
        // the 30 dp strip.
        canvas.drawCircle(rectF.left + getDp(15f), rectF.top + getDp(13f), getDp(8f), paint)
        paint.color = Color.WHITE
        paint.typeface = iconfontTypeface
        canvas.drawText("\ue6de", rectF.left + getDp(9f), rectF.top + getDp(18f), paint)
        // Resetting the typeface makes the title and label below use the default face instead of
        // the icon font.
        paint.typeface = null

        paint.textSize = getDp(12f)
        paint.color = getTextColor()
        paint.isFakeBoldText = true

        canvas.drawText(
            model.title,
            rectF.left + getDp(40f),
            rectF.top + getDp(22f),
            paint,
            rectF.width() - getDp(12f),
            rectF.height()
        )

        // Same x as the title, 18 dp lower, with the extra flag passed as true.
        canvas.drawText(
            "可预约时段",
            rectF.left + getDp(40f),
            rectF.top + getDp(40f),
            paint,
            rectF.width() - getDp(12f),
            rectF.height(),
            true
        )
    }

    private fun drawExistsTask(canvas: Canvas, paint: Paint) {
        // 现有事件
        // bg
        val rectF = RectF(0f, 0f, this@DailyTaskListItemView.width.toFloat(), calculateHeight().toFloat())

        paint.style = Paint.Style.FILL
        paint.color = getBgColor()
        paint.alpha = 255

        canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, getDp(4f), getDp(4f), paint)
        // Unconfirmed tasks get a dashed outline over the fill; the path effect is cleared
        // afterwards so later drawing with the shared paint is not dashed.
        if (!model.confirm) {
            // 虚线边框
            paint.style = Paint.Style.STROKE
            // The dash and gap lengths are raw pixels, not passed through getDp.
            paint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
            paint.strokeWidth = getDp(1f)
            paint.color = getEventUnconfirmedStokeColor()
            canvas.drawRoundRect(rectF.left, rectF.top, rectF.right, rectF.bottom, getDp(4f), getDp(4f), paint)
            // 重置
            paint.pathEffect = null
        }

        paint.textSize = getDp(12f)
        paint.isFakeBoldText = true
        paint.color = getTextColor()
        // The style goes back to FILL after the possible stroke pass.
        paint.style = Paint.Style.FILL


        if (model.calendarEventType == 1) {
            canvas.drawText(
                "${getHHmm(model.startTime)}-${getHHmm(model.endTime)}  ${model.title}",
                rectF.left + getDp(10f),
                rectF.top + getDp(20f),
                paint,
                rectF.width() - getDp(12f),
                rectF.height(),
                model.duration > 2700000L
            )
        } else {
            //  时间和日程标题
            canvas.drawText(
                "${getHHmm(model.startTime)}-${getHHmm(model.endTime)}",
                rectF.left + getDp(10f),
                rectF.top + getDp(20f),
                paint,
                rectF.width() - getDp(12f),
                rectF.height(),
                model.duration > 2700000L
            )
            canvas.drawText(
                model.title,
                rectF.left + getDp(10f),
                rectF.top + getDp(38f),
                paint,
                rectF.width() - getDp(12f),
                rectF.height(),
                model.duration > 2700000L
            )
        }
    }

}
