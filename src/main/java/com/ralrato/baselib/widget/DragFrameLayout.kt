/*
 * A floating frame that inflates a chat layout into itself, follows the finger while dragged, and
 * on release snaps to the nearer left or right edge of its parent while staying inside it
 * vertically. onInterceptTouchEvent always returns true, so every touch reaches onTouchEvent.
 * Press caches the start point and parent size, move shifts x and y by each delta, and release
 * picks drag or click. After a configuration change, alignBound repeats the snap once the parent
 * has been laid out again.
 */
package com.ralrato.baselib.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ralrato.base.style.R
import com.ralrato.baselib.utils.QMUIDisplayHelper
import kotlin.math.abs

class DragFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val DEFAULT_MARGIN_TOP by lazy {
        QMUIDisplayHelper.dpToPx(60).toFloat()
    }
    private val DEFAULT_MARGIN_END by lazy {
        QMUIDisplayHelper.dpToPx(10).toFloat()
    }
    /**
     * Gap kept from the left or right edge, also used as the top and bottom gap when clamping
     * vertically.
     */
    private val marginHorizon by lazy { QMUIDisplayHelper.dpToPx(10).toFloat() }

    /**
     * Reset to the latest point on each move, so each ACTION_MOVE applies only the delta since the
     * previous event.
     */
    private var mTouchStartX: Int = 0
    private var mTouchStartY: Int = 0
    private var mTouchCurrentX: Int = 0
    private var mTouchCurrentY: Int = 0

    private var mRootMeasuredWidth = 0
    private var mRootMeasuredHeight = 0

    private var isMove = false

    /**
     * Fixed at press time, so release can tell a drag from a tap.
     */
    private var mStartX = 0
    private var mStartY = 0

    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.layout_float_video_chat, this)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        super.dispatchTouchEvent(ev)
        // Reporting every event as consumed keeps the rest of the gesture coming to this view
        // whatever super returns.
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Log.e("elfin", "service ACTION_DOWN")
                isMove = false
                mTouchStartX = event.rawX.toInt()
                mTouchStartY = event.rawY.toInt()
                mStartX = event.rawX.toInt()
                mStartY = event.rawY.toInt()
                // Parent size is cached here for the snap on release.
                val group = parent as ViewGroup
                mRootMeasuredHeight = group.measuredHeight
                mRootMeasuredWidth = group.measuredWidth
                Log.e("elfin", "service ACTION_DOWN  ----- startX:" + mStartX + "   ,  startY:" + mStartY)
            }
            MotionEvent.ACTION_MOVE -> {
                mTouchCurrentX = event.rawX.toInt()
                mTouchCurrentY = event.rawY.toInt()
                // Raw screen coordinates are used because event.x is relative to this view, which
                // is itself moving; a finger going from rawX 100 to 130 adds 30 to x.
                x = x + (mTouchCurrentX - mTouchStartX)
                y = y + (mTouchCurrentY - mTouchStartY)
                mTouchStartX = mTouchCurrentX
                mTouchStartY = mTouchCurrentY
            }
            MotionEvent.ACTION_UP -> {
                Log.e("elfin", "service ACTION_UP")
                val stopX = event.rawX.toInt()
                val stopY = event.rawY.toInt()
                // Holds the view's top y, not a height.
                val measuredHeight = y
                Log.e("elfin", "stopX:" + stopX + " , stopY:" + stopY)
                // A difference of even one pixel counts as a drag; otherwise the release becomes a
                // click.
                if (abs(mStartX - stopX) >= 1 || abs(mStartY - stopY) >= 1) {
                    // Snap to the nearer horizontal edge and keep the view inside the parent vertically
                    val middleX = (mRootMeasuredWidth shr 1).toFloat()
                    Log.e("elfin", "自动贴边 :$middleX")
                    // With a parent 1080 wide, middleX is 540; releasing at rawX 700 puts x at
                    // 1080 - width - marginHorizon.
                    x =
                        if (stopX <= middleX) {
                            marginHorizon
                        } else {
                            mRootMeasuredWidth - width - marginHorizon
                        }
                    val totalHeight = measuredHeight + height
                    if (totalHeight > mRootMeasuredHeight) {
                        y = mRootMeasuredHeight - height - marginHorizon
                    } else if (measuredHeight < 0) {
                        y = marginHorizon
                    }
                    Log.e("elfin", "ACTION_UP:$x , stopY:$y")
                    isMove = true
                } else {
                    performClick()
                }
            }
            else -> {
                Log.e("elfin", "---- start -----")
                Log.e("elfin", "service move else " + event.action + ".")
                Log.e("elfin", event.x.toString() + " ---- " + event.y)
                Log.e("elfin", "width:" + measuredWidth + " , height:" + measuredHeight + " , x:" + x + " , y:" + y)
                Log.e("elfin", "---- end -----")
            }
        }
        // False after press and move; true only when a release ended a drag.
        return isMove
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        alignBound()
    }

    private fun alignBound() {
        var originY = y
        var originX = x
        // Posting waits for the next layout pass, so the parent's measured size reflects the new
        // configuration.
        post {
            val widgetGroup = parent as ViewGroup
            mRootMeasuredHeight = widgetGroup.measuredHeight
            mRootMeasuredWidth = widgetGroup.measuredWidth
            // Any x beyond the margin goes to the right edge; only a view at or left of the margin
            // stays left.
            originX =
                if (originX > marginHorizon) {
                    mRootMeasuredWidth - width - marginHorizon
                } else {
                    marginHorizon
                }
            val totalHeight = originY + height
            if (totalHeight > mRootMeasuredHeight) {
                originY = mRootMeasuredHeight - height - marginHorizon
            } else if (originY < 0) {
                originY = marginHorizon
            }
            x = originX
            y = originY
        }
    }

    /**
     * Children never get touches; taps are handled only through performClick.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

}
