/*
 * Shows a magic-wand button whose icon follows a paint status of 0, 1 or 2, plus a tip image gated
 * by a value stored through MMKVUtils. refreshPaintStatus stores a new status and calls refreshUI,
 * which swaps the icon. For status 1 or 2, refreshUI reads and updates the stored value to decide
 * whether to show the tip, hides the tip after 8 seconds and shakes the wand. A click hides the
 * tip and passes the status held at that moment to the listener set through
 * setOnPaintStatusClickListener.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R

class AIPaintStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var paintStatus = 0 // 画笔状态：0 - 普通 1 - 就绪 2 - 完成
    private var ivPaint: ImageView? = null
    private var ivPaintTips: ImageView? = null
    private var listener: OnPaintStatusClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.layout_ai_chat_paint_status_view, this)
        ivPaintTips = view.findViewById(R.id.iv_paint_tips)
        ivPaint = view.findViewById(R.id.iv_paint)
        ivPaint?.clickWithTrigger {
            ivPaintTips?.visibility = View.GONE
            listener?.onPaintClicked(paintStatus)
        }
    }

    fun refreshPaintStatus(status: Int) {
        // Repeating the current status returns early, so neither the tip nor the shake replays;
        // paintStatus starts at 0, so an initial 0 does nothing.
        if (paintStatus == status) return
        paintStatus = status
        refreshUI()
    }

    private fun refreshUI() {
        // The tip is hidden first, so status 0 leaves it hidden. A status outside 0 to 2 also
        // keeps the previous icon.
        ivPaintTips?.visibility = View.GONE
        when (paintStatus) {
            0 -> {
                ivPaint?.setImageResource(R.drawable.ic_magic_line_normal)
            }

            1 -> {
                // The ready tip appears only while the stored value is still 0; storing 1 stops it
                // from showing on later calls.
                if (MMKVUtils.getPaintsStatus() == 0) {
                    ivPaintTips?.visibility = View.VISIBLE
                    ivPaintTips?.setImageResource(R.drawable.ic_ai_paint_ready_status)
                    MMKVUtils.setPaintsStatus(1)
                }
                ivPaint?.setImageResource(R.drawable.ic_magic_line_ready)
                // Hides the tip 8000 ms later, whether or not this call showed it.
                ivPaintTips?.postDelayed({
                    ivPaintTips?.visibility = View.GONE
                }, 8000)
                startMagicWandShake(ivPaint)
            }

            2 -> {
                // The finished tip appears whenever the stored value is not yet 2, even if the
                // ready tip was never shown. Storing 2 then blocks both this tip and the ready
                // tip.
                if (MMKVUtils.getPaintsStatus() != 2) {
                    ivPaintTips?.visibility = View.VISIBLE
                    ivPaintTips?.setImageResource(R.drawable.ic_ai_paint_perfect_status)
                    MMKVUtils.setPaintsStatus(2)
                }
                ivPaint?.setImageResource(R.drawable.ic_magic_line_perfect)
                ivPaintTips?.postDelayed({
                    ivPaintTips?.visibility = View.GONE
                }, 8000)
                startMagicWandShake(ivPaint)
            }
        }
    }

    private fun startMagicWandShake(targetView: View?) {
        if (targetView == null) return
        // The pivot sits at the bottom-right corner, so the wand swings around that corner; width
        // and height are still 0 if the view has not been laid out.
        targetView.pivotX = targetView.width.toFloat()
        targetView.pivotY = targetView.height.toFloat()
        val set = AnimatorSet()
        // One round turns the view from 0 to -8, 8, -8, 8 and back to 0 degrees in five 150 ms
        // steps.
        val rotateLeft = ObjectAnimator.ofFloat(targetView, "rotation", 0f, -8f).apply {
            duration = 150
        }
        val rotateRight = ObjectAnimator.ofFloat(targetView, "rotation", -8f, 8f).apply {
            duration = 150
        }
        val rotateLeft2 = ObjectAnimator.ofFloat(targetView, "rotation", 8f, -8f).apply {
            duration = 150
        }
        val rotateRight2 = ObjectAnimator.ofFloat(targetView, "rotation", -8f, 8f).apply {
            duration = 150
        }
        val rotateReset = ObjectAnimator.ofFloat(targetView, "rotation", 8f, 0f).apply {
            duration = 150
        }

        // 重复6轮（总时长约4.5秒）
        set.playSequentially(
            rotateLeft, rotateRight, rotateLeft2, rotateRight2, rotateReset,
            rotateLeft.clone(), rotateRight.clone(), rotateLeft2.clone(), rotateRight2.clone(), rotateReset.clone(),
            rotateLeft.clone(), rotateRight.clone(), rotateLeft2.clone(), rotateRight2.clone(), rotateReset.clone(),
            rotateLeft.clone(), rotateRight.clone(), rotateLeft2.clone(), rotateRight2.clone(), rotateReset.clone(),
            rotateLeft.clone(), rotateRight.clone(), rotateLeft2.clone(), rotateRight2.clone(), rotateReset.clone(),
            rotateLeft.clone(), rotateRight.clone(), rotateLeft2.clone(), rotateRight2.clone(), rotateReset.clone(),
        )
        // The interpolator set on an AnimatorSet goes to each child, so every 150 ms step eases in
        // and out on its own rather than across the whole sequence.
        set.interpolator = AccelerateDecelerateInterpolator()
        set.start()
    }

    fun setOnPaintStatusClickListener(onPaintStatusClickListener: OnPaintStatusClickListener?) {
        listener = onPaintStatusClickListener
    }

    /**
     * Receives the status held when the wand was clicked, after the tip has been hidden.
     */
    interface OnPaintStatusClickListener {
        fun onPaintClicked(status: Int)
    }
}
