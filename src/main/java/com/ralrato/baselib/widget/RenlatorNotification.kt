package com.ralrato.baselib.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class RenlatorNotification(context:Context, viewId:Int, width:Int, height:Int) {

    private val views = SparseArray<View>()

    private var mContext:Context = context



    private val showView:View = LayoutInflater.from(context).inflate(viewId, null, false)

    private var containerView:FrameLayout? = null

    private var containerViewHeight = 0

    private var mShowing:Boolean = false

    private val mWidth = width

    private val mHeight = height

    private var enterAnim:ObjectAnimator? = null
    private var exitAnim:ObjectAnimator? = null
    private var animationDuration:Long = 200

    private var requestShow = false
    private var isFragmentVisible = false
    private var position = 0
    private var offset = 0
    private var weakFragment:WeakReference<Fragment>? = null
    private var fragmentLifecycleObserver:LifecycleObserver? = null


    companion object {
        const val TOP = 0
        const val BOTTOM = 1
    }

    @IntDef(TOP, BOTTOM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Position


    fun bindViewClick(viewId:Int, listener:View.OnClickListener):RenlatorNotification
    {
        showView.findViewById<View>(viewId).setOnClickListener(listener)
        return this
    }

    fun bindDismissViewId(viewId:Int): RenlatorNotification {
        showView.findViewById<View>(viewId).setOnClickListener {
            dismiss()
        }
        return this
    }

    fun <T : View> findViewById(id: Int): T {
        return showView.findViewById(id)
    }


    fun showInActivity(activity: Activity): RenlatorNotification
    {
        containerView = activity.window.decorView as FrameLayout
        val r = Rect()
        containerView!!.getWindowVisibleDisplayFrame(r)
        // This provides a usable height before layout. The post below replaces it with the decor
        // view's measured height once laid out.
        containerViewHeight = r.bottom
        containerView?.post {
            containerViewHeight = containerView!!.height
        }
        showView.visibility = View.VISIBLE
        // In an activity nothing waits for ON_RESUME, so make() can show at once.
        isFragmentVisible = true
        return this
    }


    fun showInFragment(fragment: Fragment): RenlatorNotification
    {
        // In a fragment the view is added to the activity's content frame, not the fragment's own
        // view.
        containerView = (fragment.requireActivity().window.decorView as FrameLayout).findViewById<FrameLayout>(android.R.id.content)
        val r = Rect()
        containerView!!.getWindowVisibleDisplayFrame(r)
        containerViewHeight = r.bottom
        containerView?.post {
            containerViewHeight = containerView!!.height
        }
        weakFragment = WeakReference(fragment)
        addFragmentLifecycle()
        return this
    }

    private fun addFragmentLifecycle(){
        // One observer is created and reused, so repeated calls do not each build a new one.
        if (fragmentLifecycleObserver == null)
        {
            fragmentLifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume(owner: LifecycleOwner) {
                    isFragmentVisible = true
                    // The view reappears on resume only if make() was called and dismiss() has not
                    // been called since.
                    if (builded && requestShow)
                    {
                        show()
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause(owner: LifecycleOwner) {
                    // Pausing drops the view without animation and leaves requestShow set, so it
                    // comes back on the next resume.
                    isFragmentVisible = false
                    if (builded)
                    {
                        showView.visibility = View.GONE
                        mShowing = false
                        containerView?.removeView(showView)
                    }
                }
            }
        }
        fragmentLifecycleObserver?.let {
            weakFragment?.get()?.lifecycle!!.addObserver(it)
        }
    }


    private fun removeFragmentLifecycle(){
        fragmentLifecycleObserver?.let {
            weakFragment?.get()?.lifecycle?.removeObserver(it)
        }
    }


    /**
     * 悬浮框位置
     */
    fun position(@Position position:Int, offset:Int):RenlatorNotification
    {
        this.position = position
        this.offset = offset
        return this
    }


    /**
     * 动画持续时间
     */
    fun animationDuration(time:Long):RenlatorNotification
    {
        this.animationDuration = time
        return this
    }





    private var builded:Boolean = false


    /**
     * 开始展示
     */
    fun make(){
        // builded tells the lifecycle callbacks that make() has been called. Before that, resume
        // and pause leave the view alone.
        builded = true
        requestShow = true
        // In a fragment that is not yet resumed, the show is deferred to onResume.
        if (!mShowing && isFragmentVisible)
        {
            show()
        }
    }

    fun isShowing(): Boolean {
        return mShowing
    }

    private fun show(){
        // requestShow is set even when already showing, so a later resume restores the view.
        requestShow = true
        if (mShowing)return
        mShowing = true
        showView.visibility = View.VISIBLE
        enterWithAnim()
    }

    private fun enter(){
        if (showView.parent != null)
        {
            (showView.parent as ViewGroup).removeView(showView)
        }
        if (position == TOP)
        {
            val lp = FrameLayout.LayoutParams(mWidth,mHeight)
            lp.gravity = Gravity.CENTER_HORIZONTAL
            // The negative top margin equal to the height puts the view just above the container's
            // top edge. A translation of mHeight + offset then brings it down, e.g. height 100 and
            // offset 20 leave it 20 px below the top.
            lp.setMargins(0, -mHeight,0, 0)
            containerView?.addView(showView, lp)
        }
        else
        {
            val lp = FrameLayout.LayoutParams(mWidth,mHeight)
            lp.gravity = Gravity.CENTER_HORIZONTAL
            // The view starts just below the container's bottom edge. containerViewHeight is the
            // visible-frame bottom until the posted layout height replaces it.
            lp.setMargins(0, containerViewHeight,0, 0)
            Log.d("Animation", "$containerViewHeight")
            containerView?.addView(showView, lp)
        }
    }

    private fun enterWithAnim(){
        val to:Int
        if (position == TOP)
        {
            to = mHeight + offset
        }
        else
        {
            to = -(mHeight + offset)
        }

        // Cancel the exit before the new entry starts, because its end callback removes the view.
        exitAnim?.let {
            if (it.isRunning)
            {
                exitAnim?.cancel()
            }
        }

        enterAnim?.let {
            it.cancel()
            enterAnim = null
        }

        // With a single value the animator starts from the current translationY, so an entry that
        // interrupts an exit continues from where the view is. It ends at mHeight + offset for
        // TOP, e.g. 100 + 20 = 120, and at -120 for BOTTOM.
        enterAnim = ObjectAnimator.ofFloat(showView, "translationY", to.toFloat())
        Log.e("Animation", "${position}\t$to")
        enterAnim?.interpolator = LinearInterpolator()
        enterAnim?.duration = animationDuration
        enterAnim?.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                Log.e("Animation", "enterAnim onAnimationStart")
                // The view is attached only once the entry starts. This follows any cancelled
                // exit's end callback, which removes it.
                enter()
            }

            override fun onAnimationEnd(animation: Animator) {
                Log.e("Animation", "enterAnim onAnimationEnd")
            }

            override fun onAnimationCancel(animation: Animator) {
                Log.e("Animation", "enterAnim onAnimationCancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Log.e("Animation", "enterAnim onAnimationRepeat")
            }
        })
        enterAnim?.start()
    }

    /**
     * 隐藏
     */
    fun dismiss(){
        // Cleared before the mShowing check, so a dismiss while paused still stops the view
        // returning on resume.
        requestShow = false
        if (!mShowing)return
        mShowing = false
        exitWithAnim()
    }

    fun finalDismiss(){
        // The observer is removed first so no later resume can show the view again.
        removeFragmentLifecycle()
        dismiss()
    }

    private fun exit(){
        containerView?.removeView(showView)
    }

    private fun exitWithAnim(){

        val dismissY:Int
        if (position == TOP)
        {
            dismissY = mHeight + offset
        }
        else
        {
            dismissY = -(mHeight + offset)
        }

        // Cancel a running entry so it cannot keep moving the view while it exits.
        enterAnim?.let {
            if (it.isRunning)
            {
                enterAnim?.cancel()
            }
        }

        exitAnim?.let {
            it.cancel()
            exitAnim = null
        }



        // Animates back to translationY 0, the off-screen spot where enter() placed the view. If
        // an entry was cut short, it leaves from the partial position.
        exitAnim = ObjectAnimator.ofFloat(showView, "translationY", 0f)
        Log.e("Animation", "${position}\t$dismissY")

        exitAnim?.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
                Log.e("Animation", "exitAnim onAnimationStart")
            }

            // Cancelling an animator also fires onAnimationEnd, so a cancelled exit removes the
            // view too. enter() adds it back when the next entry starts.
            override fun onAnimationEnd(animation: Animator) {
                Log.e("Animation", "exitAnim onAnimationEnd")
                containerView?.removeView(showView)
            }

            override fun onAnimationCancel(animation: Animator) {
                Log.e("Animation", "exitAnim onAnimationCancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Log.e("Animation", "exitAnim onAnimationRepeat")
            }
        })
        exitAnim?.interpolator = AccelerateInterpolator()
        exitAnim?.duration = animationDuration

        exitAnim?.start()
    }


    private fun <T : View> getView(viewId: Int): T {
        // A missing id throws IllegalStateException instead of returning null.
        return getViewOrNull(viewId) ?: error("No view found with id $viewId")
    }

    /**
     * If the view has not been found in a cache, traverses the view hierarchy looking for the view.
     *
     * @see getView
     * @see views
     * @param viewId The id of the view to find.
     * @return The view or null if the notification view does not contain any view matching the id.
     */

    private fun <T : View> getViewOrNull(viewId: Int): T? {
        // Only found views are cached. A missing id is looked up again on every call.
        var view = views[viewId]
        if (view == null) {
            view = showView.findViewById(viewId)
            if (view != null) {
                views.put(viewId, view)
            }
        }
        // Unchecked cast: a view of another type fails with ClassCastException where the caller
        // uses it.
        return view as T?
    }

    private fun <T : View> findView(id: Int): T {
        return showView.findViewById(id)
    }



    /**
     * Sets text to a TextView.
     *
     * @param viewId Id of the view, must be [TextView]
     * @param value An instance of [CharSequence]
     */
    fun setText(viewId: Int, value: CharSequence):RenlatorNotification {
        getView<TextView>(viewId).text = value
        return this
    }

    /**
     * Sets text to a TextView.
     *
     * @param viewId Id of the view, must be [TextView]
     * @param strId An id of a String resource
     */
    fun setText(viewId: Int, strId: Int):RenlatorNotification {
        getView<TextView>(viewId).setText(strId)
        return this
    }

    /**
     * Sets text color to a TextView.
     *
     * @param viewId Id of the view, must be [TextView]
     * @param color Value of a color, e.g. `Color.RED`
     */
    fun setTextColor(viewId: Int, @ColorInt color: Int):RenlatorNotification {
        getView<TextView>(viewId).setTextColor(color)
        return this
    }

    /**
     * Sets text color as a resource to a TextView
     *
     * @param viewId Id of the view, must be [TextView]
     * @param colorRes Id of a color resource
     */
    fun setTextColorRes(viewId: Int, @ColorRes colorRes: Int):RenlatorNotification {
        getView<TextView>(viewId).setTextColor(showView.resources.getColor(colorRes))
        return this
    }

    /**
     * Sets image drawable from resources to an ImageView
     *
     * @param viewId Id of the view, must be [ImageView]
     * @param imageResId Id of a drawable resource
     */
    fun setImageResource(viewId: Int, @DrawableRes imageResId: Int):RenlatorNotification {
        getView<ImageView>(viewId).setImageResource(imageResId)
        return this
    }

    /**
     * Sets image drawable to an ImageView
     *
     * @param viewId Id of the view, must be [ImageView]
     * @param drawable An instance of a drawable
     */
    fun setImageDrawable(viewId: Int, drawable: Drawable):RenlatorNotification {
        getView<ImageView>(viewId).setImageDrawable(drawable)
        return this
    }

    /**
     * Sets image bitmap to an ImageView
     *
     * @param viewId Id of the view, must be [ImageView]
     * @param bitmap An instance of a bitmap
     */
    fun setImageBitmap(viewId: Int, bitmap: Bitmap):RenlatorNotification {
        getView<ImageView>(viewId).setImageBitmap(bitmap)
        return this
    }

    /**
     * Sets background color to a View
     *
     * @param viewId Id of the view
     * @param color Value of a color
     */
    fun setBackgroundColor(viewId: Int, @ColorInt color: Int):RenlatorNotification {
        getView<View>(viewId).setBackgroundColor(color)
        return this
    }

    /**
     * Sets background resource to a View
     *
     * @param viewId Id of the view
     * @param backgroundRes Id of a drawable resource
     */
    fun setBackgroundResource(viewId: Int, @DrawableRes backgroundRes: Int):RenlatorNotification {
        getView<View>(viewId).setBackgroundResource(backgroundRes)
        return this
    }

    /**
     * Sets view visibility
     *
     * @param viewId Id of the view
     * @param isVisible Condition that connects to visibility of a View
     */
    fun setVisible(viewId: Int, isVisible: Boolean):RenlatorNotification {
        // false uses INVISIBLE, so the view keeps its space. Use setGone to collapse it.
        getView<View>(viewId).visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
        return this
    }

    /**
     * Sets view visibility
     *
     * @param viewId Id of the view
     * @param isGone Condition that connects to visibility of a View
     */
    fun setGone(viewId: Int, isGone: Boolean):RenlatorNotification {
        getView<View>(viewId).visibility = if (isGone) View.GONE else View.VISIBLE
        return this
    }

    /**
     * Sets view enabled state
     *
     * @param viewId Id of the view
     */
    fun setEnabled(viewId: Int, isEnabled: Boolean):RenlatorNotification {
        getView<View>(viewId).isEnabled = isEnabled
        return this
    }

}
