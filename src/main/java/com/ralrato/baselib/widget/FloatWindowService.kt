/*
 * Shows a draggable overlay window from a bound service. A client binds, gets the service through
 * MyBinder and calls addFloatWindow, which builds the window parameters, inflates the layout, adds
 * it to the window manager and then wires click and touch handling on its frame. Dragging moves
 * the window by updating the shared wmParams on every move event, and releasing it after a move
 * snaps it to the nearer side edge and pulls it back inside the top and bottom limits. Unbinding
 * or destroying the service removes the window.
 */
package com.ralrato.baselib.widget

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import cn.renlator.base.tools.Logger

import com.ralrato.base.style.R
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.clickWithTrigger

import kotlin.math.abs

/**
 * 悬浮窗
 */
class FloatWindowService : Service() {

    val TAG = "FloatWindowService"

    private val winManager by lazy { application.getSystemService(WINDOW_SERVICE) as WindowManager }

    /**
     * Falls back to 25dp when the helper reports zero or a negative height, so the top margin and
     * screen height below still include a status bar.
     */
    private val mStatusBarHeight by lazy {

        QMUIDisplayHelper.getStatusBarHeight(this).let {
            if (it <= 0) {
                QMUIDisplayHelper.dpToPx(25)
            } else {
                it
            }
        }
    }

    /**
     * Screen height plus status bar height; ACTION_UP uses it as the bottom limit when clamping
     * the window.
     */
    private val mScreenHeight by lazy {
        val screenHeight = QMUIDisplayHelper.getScreenHeight(this)
        (screenHeight + mStatusBarHeight)
    }

    private val mScreenWidth by lazy { QMUIDisplayHelper.getScreenWidth(this.applicationContext) }

    private val marginHorizon by lazy { QMUIDisplayHelper.dpToPx(10) }
    /**
     * Top limit for snapping is 10dp below the status bar, e.g. 30 + 75 = 105 px on a 3x screen
     * with a 75 px status bar.
     */
    private val floatMinTopMargin by lazy { QMUIDisplayHelper.dpToPx(10) + mStatusBarHeight }

    private lateinit var wmParams: WindowManager.LayoutParams

    /**
     * Size in pixels for new windows; resetFloatWindowsSize overwrites it even when no window is
     * shown, so the next initWindow picks it up.
     */
    private var floatWindowWidth = QMUIDisplayHelper.dpToPx(90)
    private var floatWindowHeight = QMUIDisplayHelper.dpToPx(160)

    /**
     * Binding alone shows nothing; clients reach the service instance through the returned binder
     * and call addFloatWindow themselves.
     */
    override fun onBind(intent: Intent): IBinder {
        Logger.d(TAG, "onBind")
        return MyBinder()
    }

    /**
     * Removing here takes the window down as soon as clients unbind, not only when the service is
     * destroyed.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        Logger.d(TAG, "onUnbind")
        removeWindowView()
        return super.onUnbind(intent)
    }

    /**
     * 添加悬浮窗
     */
    private fun initWindow() {
        val params = WindowManager.LayoutParams()

        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on; older versions use
        // TYPE_PHONE.
        params.type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE

        // Not focusable and not touch modal, so key input and touches outside the window still go
        // to whatever is underneath.
        params.flags =
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                .or(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) // 不需要获取焦点
                .or(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                .or(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
                .or(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)

        params.width = floatWindowWidth
        params.height = floatWindowHeight

        wmParams = params

        // Must run after wmParams is assigned, since it writes gravity and position into it.
        resetFloatWindowPosition()

        mFloatingLayout = LayoutInflater.from(applicationContext)?.inflate(R.layout.layout_float_video_chat, null)

        Logger.d("elfin", "初始化：width:${wmParams.width} , height:${wmParams.height} , x:${wmParams.x} , y:${wmParams.y}")

        // wmParams stays in the field so later drags and resizes update the same parameters this
        // view was added with.
        winManager.addView(mFloatingLayout, wmParams)
    }

    private var mFloatingLayout: View? = null

    /**
     * Relies on initWindow having inflated mFloatingLayout; if that is null, no listeners are set.
     */
    private fun initFloating(clickEvent: () -> Unit) {
        frameLayout = mFloatingLayout?.findViewById(R.id.framelayout)
        frameLayout?.clickWithTrigger { clickEvent() }
        frameLayout?.setOnTouchListener(FloatingListener())
    }

    private var frameLayout: FrameLayout? = null
    fun getFloatingView(): FrameLayout? {
        return frameLayout
    }

    /**
     * The window must exist before its frame can be looked up, so initWindow runs first.
     */
    fun addFloatWindow(clickEvent: () -> Unit) {
        initWindow()
        initFloating(clickEvent)
    }

    private fun resetFloatWindowPosition() {
        wmParams.gravity = Gravity.START or Gravity.TOP
        // Top-right corner with a 10dp margin: on a 1080 px wide screen with a 270 px window and
        // 30 px margin, x = 1080 - 270 - 30 = 780.
        wmParams.x = mScreenWidth - floatWindowWidth - marginHorizon
        wmParams.y = marginHorizon + mStatusBarHeight
    }

    /**
     * 重置宽高
     */
    fun resetFloatWindowsSize(width: Int, height: Int) {
        floatWindowWidth = width
        floatWindowHeight = height

        // With no attached view, only the stored size changes, which also keeps wmParams untouched
        // before initWindow has set it.
        if (mFloatingLayout?.parent == null) {
            return
        }
        wmParams.width = floatWindowWidth
        wmParams.height = floatWindowHeight

        // A resize also moves the window back to the top-right corner, discarding any drag
        // position.
        resetFloatWindowPosition()

        winManager.updateViewLayout(mFloatingLayout, wmParams)
        Logger.d(TAG, "resetFloatWindowsSize\t${width},${height}")
    }

    fun removeWindowView() {
        // The parent check makes repeated calls, such as onUnbind followed by onDestroy, remove
        // the view at most once.
        if (mFloatingLayout?.parent != null) {
            winManager.removeView(mFloatingLayout)
        }
    }

    override fun onDestroy() {
        removeWindowView()
        super.onDestroy()
        Logger.d(TAG, "service onDestroy")
    }

    override fun onCreate() {
        super.onCreate()
        Logger.d(TAG, "service onCreate")
    }

    inner class MyBinder : Binder() {
        fun getService(): FloatWindowService {
            return this@FloatWindowService
        }
    }

    /**
     * mTouchStart fields hold the last seen raw position and advance on every ACTION_MOVE, while
     * mStart fields keep the ACTION_DOWN position for the whole gesture.
     */
    private var mTouchStartX = 0
    private var mTouchStartY = 0
    private var mTouchCurrentX = 0
    private var mTouchCurrentY = 0
    private var mStartX = 0
    private var mStartY = 0
    private var isMove = false
    private inner class FloatingListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {

                    Logger.d("elfin", "service ACTION_DOWN")
                    // Returning false for the down event lets the view's own touch handling see
                    // the gesture, so a tap can still reach the click listener.
                    isMove = false

                    mTouchStartX = event.rawX.toInt()
                    mTouchStartY = event.rawY.toInt()

                    mStartX = event.rawX.toInt()
                    mStartY = event.rawY.toInt()

                    Logger.d("elfin", "service ACTION_DOWN  ----- startX:$mStartX   ,  startY:$mStartY")
                }

                MotionEvent.ACTION_MOVE -> {
                    mTouchCurrentX = event.rawX.toInt()
                    mTouchCurrentY = event.rawY.toInt()
                    // Adds only the step since the previous event: a finger moving from 500 to 520
                    // shifts x by 20, then 520 becomes the new baseline.
                    wmParams.x += mTouchCurrentX - mTouchStartX
                    wmParams.y += mTouchCurrentY - mTouchStartY

                    winManager.updateViewLayout(mFloatingLayout, wmParams)

                    mTouchStartX = mTouchCurrentX
                    mTouchStartY = mTouchCurrentY
                }

                MotionEvent.ACTION_UP -> {
                    Logger.d("elfin", "service ACTION_UP")
                    val stopX = event.rawX.toInt()
                    val stopY = event.rawY.toInt()

                    val location = intArrayOf(0, 0)
                    v.getLocationOnScreen(location)
                    val viewX = location[0]
                    val viewY = location[1]
                    Logger.d("elfin", "stopX:$stopX , stopY:$stopY\t$viewX\t$viewY")

                    // A release at least one pixel away from the down position counts as a drag;
                    // otherwise the window stays where it is.
                    if (abs(mStartX - stopX) >= 1 || abs(mStartY - stopY) >= 1) {
                        val context = v.context
                        val screenWidth = QMUIDisplayHelper.getScreenWidth(context)
                        // Midpoint for the window's left edge: with 1080 px and a 270 px window it
                        // is 405, so a window left at 400 snaps to the left margin and one at 410
                        // to the right.
                        val halfScreenWidth = (screenWidth - floatWindowWidth) / 2
                        Logger.d("elfin", "自动贴边 :$screenWidth\t$halfScreenWidth")
                        if (viewX <= halfScreenWidth) {
                            wmParams.x = marginHorizon
                        } else {
                            wmParams.x = screenWidth - floatWindowWidth - marginHorizon
                        }

                        when {
                            // Only out-of-range positions are corrected; a window between the top
                            // limit and the bottom keeps its y.
                            viewY <= floatMinTopMargin -> wmParams.y = floatMinTopMargin
                            viewY + floatWindowHeight >= mScreenHeight -> wmParams.y =
                                mScreenHeight - floatWindowHeight - marginHorizon
                        }

                        winManager.updateViewLayout(mFloatingLayout, wmParams)
                        isMove = true
                    }
                    Logger.d("elfin", "${wmParams.x} -- ${wmParams.y}")
                }
                else -> {
                    Logger.d("elfin", "---- start -----")
                    Logger.d("elfin", "service move else ${event.action}.")
                    Logger.d("elfin", "${event.x} ---- ${event.y}")
                    Logger.d("elfin", "width:${wmParams.width} , height:${wmParams.height} , x:${wmParams.x} , y:${wmParams.y}")
                    Logger.d("elfin", "---- end -----")
                }
            }
            // True only once a drag ends, so the view's own handling never receives that up event
            // and the drag is not also taken as a click.
            return isMove
        }
    }
}
