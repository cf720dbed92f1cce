/*
 * Draws a radar-style chart: a solid outer circle, a dashed inner circle, one spoke per
 * RadarChatData entry ending in a dot, and a translucent filled polygon whose vertices sit on
 * those spokes at percent times the inner radius. setLabelValue stores the list and schedules a
 * redraw, and onMeasure fixes the size and the center that onDraw and makePath read. onDraw walks
 * the entries clockwise from the top, colors each spoke by isFinished and collects the percents,
 * then hands them to makePath. nextPoint turns a point about the center by multiples of the angle
 * step from degree2radian.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R
import kotlin.math.cos
import kotlin.math.sin

class PersonalReportChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Set in onMeasure and read while drawing; until the first measure both stay 0.
     */
    private var centerX: Int = 0
    private var centerY: Int = 0
    private val disableColor = Color.argb(255, 229, 229, 229)  //线
    private val primaryColor = Color.argb(255, 254, 221, 18)  //线
    private val primaryAlphaColor = Color.argb(204, 254, 221, 18)  //有色
    private var padding = QMUIDisplayHelper.dpToPx(5)  // 刻度点半径
    private var radiusOut = QMUIDisplayHelper.dpToPx(70)  //外圈半径
    private var radiusIn = QMUIDisplayHelper.dpToPx(57)  //内圈半径

    enum class PointPosition {
        TOP,
        LEFT_TOP,
        RIGHT_TOP,
        LEFT_BOTTOM,
        RIGHT_BOTTOM
    }

    /**
     * Outer circle paint; its stroke is density * 0.9 + 0.5 px, e.g. 3.2 px at density 3.
     */
    private val circle1Paint by lazy {
        val paint = Paint()
        paint.color = disableColor
        paint.strokeWidth = (QMUIDisplayHelper.getDensity(context) * 0.9 + 0.5f).toFloat()
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint
    }

    /**
     * Inner circle paint, dashed through dashPath; being lazy, it can refer to dashPath even
     * though that is declared further down.
     */
    private val circle2Paint by lazy {
        val paint = Paint()
        paint.color = primaryColor
        paint.strokeWidth = (QMUIDisplayHelper.getDensity(context) * 0.8 + 0.5f).toFloat()
        paint.style = Paint.Style.STROKE
        paint.pathEffect = dashPath
        paint.isAntiAlias = true
        paint
    }


    /**
     * Shared by spokes, dots and the polygon outline; onDraw changes its color and style before
     * each use, so each use sets both first.
     */
    private val dividerPaint by lazy {
        val paint = Paint()
        paint.strokeWidth = (QMUIDisplayHelper.getDensity(context) * 1 + 0.5f).toFloat()
        paint.color = primaryColor
        paint.style = Paint.Style.STROKE
        paint
    }

    /**
     * Fills the polygon with primaryColor at alpha 204 of 255 (80%), so spokes drawn earlier still
     * show through.
     */
    private val connectPaint by lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.strokeWidth = (QMUIDisplayHelper.getDensity(context) * 1 + 0.5f).toFloat()
        paint.color = primaryAlphaColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint
    }

    private val labelPaint by lazy {
        val paint = Paint()
        paint
    }


    /**
     * 10 px drawn, 10 px gap, no phase offset.
     */
    private val dashPath by lazy {
        DashPathEffect(floatArrayOf(10f, 10f), 0f)
    }


    private val dividerPoint = Point()
    /**
     * Holds the caller's list itself, not a copy, so later edits to that list show up at the next
     * draw.
     */
    private var chatData:MutableList<RadarChatData> = mutableListOf()
    /**
     * Scratch list of percents, rebuilt on every onDraw and handed to makePath.
     */
    private val labelValue = mutableListOf<Double>()

    /**
     * Swaps the data and calls postInvalidate, which may be called off the UI thread; nothing is
     * measured again, so the center stays as it was.
     */
    fun setLabelValue(chatData:MutableList<RadarChatData>) {
        this.chatData = chatData

        postInvalidate()
    }


    /**
     * EXACTLY takes the given size, AT_MOST takes the full screen width or height rather than the
     * parent's limit, and UNSPECIFIED keeps 400 px. The center is half the chosen size, e.g. 1080
     * x 400 gives (540, 200).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        var wSize = 400
        var hSize = 400
        when(wMode) {
            MeasureSpec.AT_MOST-> wSize = getScreenWidth()
            MeasureSpec.EXACTLY-> wSize = MeasureSpec.getSize(widthMeasureSpec)
        }
        when (hMode) {
            MeasureSpec.AT_MOST-> hSize = getScreenHeight()
            MeasureSpec.EXACTLY-> hSize = MeasureSpec.getSize(heightMeasureSpec)
        }
        centerX = wSize / 2
        centerY = hSize / 2
        setMeasuredDimension(wSize, hSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Spoke tip for index 0, straight above the center at the outer radius; nextPoint turns it
        // for the other entries.
        dividerPoint.set(centerX, centerY - radiusOut)
        // 圆
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radiusOut.toFloat(), circle1Paint)

        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radiusIn.toFloat(), circle2Paint)

        // Cleared first, since onDraw runs many times and the list would otherwise keep growing.
        labelValue.clear()
        // Entry i gets angle -i * 2π / n; with nextPoint this runs clockwise on screen, e.g. n =
        // 4, i = 1 lands at (centerX + radiusOut, centerY).
        chatData.forEachIndexed { index, radarChatData ->
            val point = nextPoint(dividerPoint, -degree2radian() * index, radiusOut)
            if (radarChatData.isFinished) {
                dividerPaint.color = primaryColor
            } else {
                dividerPaint.color = disableColor
            }
            dividerPaint.style = Paint.Style.STROKE
            val  path = Path()
            path.moveTo(centerX.toFloat(), centerY.toFloat())
            path.lineTo(point.x.toFloat(), point.y.toFloat())
            canvas.drawPath(path, dividerPaint)
            // The same paint switched to FILL draws the end dot of radius padding.
            dividerPaint.style = Paint.Style.FILL
            canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), padding.toFloat(), dividerPaint)


            val percent = radarChatData.percent
            labelValue.add(percent)
        }

        // Empty data leaves only the two circles; makePath reads values[0] and would fail on an
        // empty list.
        if (labelValue.size == 0) {
            return
        }
        // Fill first, then outline, so the stroke stays on top of the translucent area; the
        // outline is reset to primaryColor whatever the last spoke set.
        var path = makePath(radiusIn, labelValue)
        canvas.drawPath(path, connectPaint)
        dividerPaint.style = Paint.Style.STROKE
        dividerPaint.color = primaryColor
        canvas.drawPath(path, dividerPaint)
    }


    private fun drawTextTop(point: Point, text: String, canvas: Canvas) {
        var bounds = Rect()
        labelPaint.getTextBounds(text,0, text.length, bounds)
        val mBitmap = BitmapFactory.decodeResource(getContext().resources, R.drawable.offline)
        var tH = Math.max(mBitmap.height, bounds.height()).toFloat()
        var tW = mBitmap.width + 10f + bounds.width()

        labelPaint.style = Paint.Style.FILL
        labelPaint.color = Color.RED
        labelPaint.textSize = 48F
        var x = 0
        if (Math.abs(point.x - centerX) < 5) {
            x = point.x
        } else if ((point.x - centerX) > 10) {
            x = point.x + 10
        } else {
            x = point.x - 10
        }

        var y = 0
        if (Math.abs(point.y - centerY) < 5) {
            y = point.y
        } else if ((point.y - centerY) > 10) {
            y = point.y + 10
        } else {
            y = point.y - 10
        }

        var position:PointPosition = when {
            x == centerX || y == centerY -> PointPosition.TOP
            x > centerX && y > centerY -> PointPosition.RIGHT_TOP
            x > centerX && y < centerY -> PointPosition.RIGHT_BOTTOM
            x < centerX && y > centerY -> PointPosition.LEFT_BOTTOM
            x < centerX && y < centerY -> PointPosition.LEFT_TOP
            else -> {
                PointPosition.TOP
            }
        }

        val minX = when(position) {
            PointPosition.RIGHT_TOP, PointPosition.RIGHT_BOTTOM -> {
                x.toFloat()
            }
            PointPosition.LEFT_TOP, PointPosition.LEFT_BOTTOM -> {
                x - tW
            }
            else -> {
                x - tW/2
            }
        }
        val minY = y - tH/2


        canvas.drawBitmap(mBitmap, minX, minY, null)
        canvas.drawText(text, minX + mBitmap.width + 10 + bounds.width()/2, (y.toFloat() +  bounds.height()/2), labelPaint)
    }



    /**
     * Vertex i lies on spoke i at radius * values[i], so 0.5 lands halfway to the inner circle and
     * 1.0 touches it. Vertex 0 sits straight above the center; for the others nextPoint gets
     * (centerX, centerY - r) with r = radius * values[i] and turns it to (centerX + r·sin a,
     * centerY - r·cos a), a being i times the step.
     */
    private fun makePath(radius: Int, values: MutableList<Double>): Path {
        val path = Path()
        val maxLine = radius
        var point = Point(centerX, (centerY - maxLine *values[0]).toInt())

        path.moveTo(point.x.toFloat(), point.y.toFloat())
        // 内容数量
        for (index in 1 until values.size) {
            point = nextPoint(Point(centerX, (centerY - maxLine *values[index]).toInt()), -degree2radian() * index, (radius * values[index]).toInt())
            path.lineTo(point.x.toFloat(), point.y.toFloat())
        }
        path.close()
        return path
    }

    private fun getScreenWidth(): Int {
        return resources.displayMetrics.widthPixels
    }

    private fun getScreenHeight(): Int {
        return resources.displayMetrics.heightPixels
    }

    /**
     * 计算弧度
     */
    private fun degree2radian(): Double {
        // Angle step between spokes; it is only called once chatData is non-empty, so size is
        // never 0 here.
        return 2 * Math.PI / chatData.size
    }


    /**
     * 计算下一个点坐标
     */
    private fun nextPoint(point: Point, arc: Double, radius: Int): Point {
        // Treats point as lying radius above a center at (point.x, point.y + radius) and turns it
        // about that center by arc: x = cx - radius·sin(arc), y = cy - radius·cos(arc). Negative
        // arcs turn it clockwise on screen.
        val next = Point()
        next.x = (point.x - radius * sin(arc)).toInt()
        next.y = (point.y + radius - radius * cos(arc)).toInt()
        return next
    }
}
