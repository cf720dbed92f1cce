/*
 * Bottom share sheet that forwards taps on three targets to an optional ShareClickListener and
 * dismisses on cancel. A tip image can be shown and then hidden after five seconds through a
 * main-thread Handler. The same Runnable is removed before each new post and on detach, so at most
 * one hide is pending.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.cygnus_app_hybrid.R

/**
 * <p>Description: Glowe的分享弹窗 </p>
 */
class RenlatorShareDialog(ctx: Context) : BaseBottomDialog(ctx) {

    private lateinit var ivFirstTips: ImageView
    private var listener: ShareClickListener? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The guard skips the hide if initView never ran or the view is no longer attached.
     */
    private val hideTipsRunnable = Runnable {
        if (::ivFirstTips.isInitialized && ivFirstTips.isAttachedToWindow) {
            ivFirstTips.visibility = View.GONE
        }
    }


    interface ShareClickListener {
        fun onWechat()

        fun onMoments()

        fun onRedBook()
    }

    override fun layoutId(): Int {
        return R.layout.dialog_share_layout
    }

    private lateinit var llRedBook : LinearLayout
    private lateinit var llWechat : LinearLayout
    private lateinit var llMoments : LinearLayout
    private lateinit var btnCancel : RenlatorButton

    /**
     * Without a listener the three targets stay tappable but do nothing.
     */
    fun setClickListener(listener: ShareClickListener) {
        this.listener = listener
    }

    override fun initView(view: View) {
        ivFirstTips = view.findViewById(R.id.iv_first_tip)
        llRedBook = view.findViewById(R.id.ll_redbook)
        llWechat = view.findViewById(R.id.ll_wechat)
        llMoments = view.findViewById(R.id.ll_moments)
        btnCancel = view.findViewById(R.id.gb_cancel)

        btnCancel.clickWithTrigger {
            dismiss()
        }
        llRedBook.clickWithTrigger {
            listener?.onRedBook()
        }
        llWechat.clickWithTrigger {
            listener?.onWechat()
        }
        llMoments.clickWithTrigger {
            listener?.onMoments()
        }
    }

    /**
     * Needs initView first, since ivFirstTips is lateinit. Passing first = false shows the tip for
     * 5000 ms. Passing true hides it at once, and the earlier removeCallbacks has already
     * cancelled any pending hide.
     */
    fun refreshTips(first: Boolean) {
        handler.removeCallbacks(hideTipsRunnable)
        if (!first) {
            // 显示提示，5秒后自动隐藏
            ivFirstTips.visibility = View.VISIBLE
            handler.postDelayed(hideTipsRunnable, 5000)
        } else {
            ivFirstTips.visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(hideTipsRunnable)
    }
}
