package cn.renlator.calendar.widget.tools

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import cn.renlator.base.tools.util.CalendarUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Callers use both the plain-function and the extension form of several helpers below, so the
// extension forms carry their own JVM names.

val nowMillis: Long get() = System.currentTimeMillis()

/**
 * 0:00:00.000 of the day holding time.
 */
fun beginOfDay(time: Long = System.currentTimeMillis()): Calendar = CalendarUtil.getCalendar().apply {
    timeInMillis = time
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

@JvmName("beginOfDayOf")
fun Long.beginOfDay(): Calendar = beginOfDay(this)

/**
 * 23:59:59.999 of the day holding time.
 */
fun endOfDay(time: Long = System.currentTimeMillis()): Calendar = beginOfDay(time).apply {
    add(Calendar.DAY_OF_MONTH, 1)
    add(Calendar.MILLISECOND, -1)
}

private val density: Float get() = Resources.getSystem().displayMetrics.density

fun getDp(value: Float): Float = value * density

fun getDp(value: Int): Int = (value * density + 0.5f).toInt()

@JvmName("getDpOfFloat")
fun Float.getDp(): Float = getDp(this)

@JvmName("getDpOfInt")
fun Int.getDp(): Int = getDp(this)

val Int.getDp: Int @JvmName("dpPropertyOfInt") get() = getDp(this)

val Float.dp: Float @JvmName("dpOfFloat") get() = getDp(this)

val Int.dp: Int @JvmName("dpOfInt") get() = getDp(this)

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

val screenWidth: Int @JvmName("screenWidth") get() = getScreenWidth()

val screenHeight: Int @JvmName("screenHeight") get() = getScreenHeight()

private fun format(time: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.CHINA).apply { timeZone = CalendarUtil.timeZone }.format(time)

/**
 * "HH:mm", e.g. "09:30".
 */
fun getHHmm(time: Long): String = format(time, "HH:mm")

@JvmName("getHHmmOf")
fun Long.getHHmm(): String = getHHmm(this)

/**
 * "M月d日", e.g. "6月8日".
 */
fun Long.getMd(): String = format(this, "M月d日")

/**
 * "yyyy-MM-dd", the form the server uses for local dates.
 */
fun getYyyyMd(time: Long): String = format(time, "yyyy-MM-dd")

@JvmName("getYyyyMdOf")
fun Long.getYyyyMd(): String = getYyyyMd(this)

/**
 * "周一" to "周日".
 */
fun getDayOfWeekText(time: Long): String =
    CalendarUtil.WEEK_DESC[CalendarUtil.getCalendar().apply { timeInMillis = time }[Calendar.DAY_OF_WEEK] - 1]

@JvmName("getDayOfWeekTextOf")
fun Long.getDayOfWeekText(): String = getDayOfWeekText(this)

/**
 * Whether the rect overlaps the view's own area.
 */
fun RectF.ifVisible(view: View): Boolean = RectF.intersects(this, RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()))

/**
 * Draws text from (x, y) (baseline) within maxWidth: on one line cut with "…", or, when multiLine,
 * wrapped onto further lines while they fit in maxHeight.
 */
fun drawText(
    canvas: Canvas, text: String, x: Float, y: Float, paint: Paint,
    maxWidth: Float, maxHeight: Float, multiLine: Boolean
) {
    val lineHeight = paint.fontSpacing
    var rest = text
    var baseline = y
    while (rest.isNotEmpty()) {
        val count = paint.breakText(rest, true, maxWidth, null).coerceAtLeast(1)
        val lastLine = !multiLine || baseline + lineHeight > y + maxHeight || count >= rest.length
        if (lastLine) {
            val line = if (count < rest.length) {
                rest.substring(0, paint.breakText(rest, true, maxWidth - paint.measureText("…"), null)) + "…"
            } else rest
            canvas.drawText(line, x, baseline, paint)
            return
        }
        canvas.drawText(rest, 0, count, x, baseline, paint)
        rest = rest.substring(count)
        baseline += lineHeight
    }
}

@JvmName("drawTextOn")
fun Canvas.drawText(
    text: String, x: Float, y: Float, paint: Paint,
    maxWidth: Float, maxHeight: Float, multiLine: Boolean = false
) = drawText(this, text, x, y, paint, maxWidth, maxHeight, multiLine)
