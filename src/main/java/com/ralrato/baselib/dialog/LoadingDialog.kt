/*
 * Centered dialog that spins an image endlessly while visible. initView builds the animator, show
 * starts it or resumes it, and dismiss pauses it. A reopened dialog therefore continues from the
 * angle where it stopped.
 */
package com.ralrato.baselib.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.ralrato.base.style.R

/**
 * 加载中弹窗(旋转)
 */
class LoadingDialog(context: Context) : BaseCenterDialog(context) {

    var image: ImageView? = null
    private var animator: ObjectAnimator? = null

    override fun layoutId(): Int {
        return R.layout.dialog_loading
    }

    override fun getWidth(): Int {
        return 87
    }

    fun setMessage(msg: CharSequence) {
    }

    override fun initView(view: View) {
        image = findViewById(R.id.image)

        // Rotates 0 to 360 degrees at constant speed, one turn per 1800 ms, restarting forever.
        animator = ObjectAnimator.ofFloat(image, "rotation", 0f, 360f).apply {
            duration = 1800
            interpolator = LinearInterpolator()
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
    }

    override fun show() {
        super.show()
        // A paused animator still reports isStarted, so later shows resume it and only the first
        // show calls start. The !! throws if show runs before initView has created the animator.
        if (animator!!.isStarted) {
            animator!!.resume()
        } else {
            animator!!.start()
        }
    }

    override fun dismiss() {
        // Pausing keeps the infinite animation from running while the dialog is hidden.
        animator!!.pause()
        super.dismiss()
    }
}
