/*
 * Shows the status of an AI-generated image for one session and lets the user collect it or ask
 * for it again. initData observes the view model's preview data and sends the first request. Each
 * observed model switches among the loading, image and failure layouts through refreshUI, and a
 * loading status schedules another request two seconds later. currentStatus records which layout
 * was last shown, so the loading layout and its animation are not restarted. The save and retry
 * buttons act on the latest observed preview, and onDestroy cancels any poll still waiting.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.arch.AIChatImageDetailViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAiChatImageDetailBinding
import com.ralrato.cygnus_app_hybrid.model.ai.AIImagePreviewModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIImageStatus
import com.ralrato.cygnus_app_hybrid.ui.fragment.commodity.AIImagePayDialogFragment

class AiChatImageDetailActivity :
    BaseActivity<AIChatImageDetailViewModel, ActivityAiChatImageDetailBinding>() {

    @JvmField
    var sessionID: String = ""

    /**
     * Only showLoadingView reads this, to skip reapplying the loading layout; the fail and image
     * layouts reset it so a later loading status shows again.
     */
    private var currentStatus: Int? = 0
    private val pollHandler = Handler(Looper.getMainLooper())
    /**
     * A single shared instance, so onDestroy can remove it with removeCallbacks.
     */
    private val pollRunnable = Runnable {
        mViewModel?.getPreviewInfo(sessionID)
    }

    override fun initView() {
        setTitleStr("Bloom!")

        viewBinding.blurView.setupWith(viewBinding.blurTarget)
            .setFrameClearDrawable(window.decorView.background)
            .setBlurRadius(8f)
            .setOverlayColor(Color.parseColor("#C0F7F7F7"))

        // 初始状态显示加载
        showLoadingView()
    }

    override fun initData() {
        mViewModel?.previewInfo?.observe(this) { previewModel ->
            refreshUI(previewModel)
        }
        mViewModel?.getPreviewInfo(sessionID)
    }

    private fun refreshUI(model: AIImagePreviewModel) {
        // A status other than these three leaves the layout as it is and schedules no further
        // poll.
        when (model.status) {
            AIImageStatus.LOADING.status -> {
                showLoadingView()
                // 生成中，2 秒后再次查询
                pollHandler.postDelayed(pollRunnable, 2000L)
            }

            AIImageStatus.COMPLETE.status -> {
                showImageView(model)
            }

            AIImageStatus.FAIL.status -> {
                showFailView()
            }
        }
    }

    private fun showFailView() {
        currentStatus = AIImageStatus.FAIL.status
        viewBinding.blurView.visibility = View.GONE
        viewBinding.blurTarget.visibility = View.GONE
        viewBinding.clStatusView.visibility = View.VISIBLE
        viewBinding.clErrorStatus.visibility = View.VISIBLE
        viewBinding.llLoadingStatus.visibility = View.GONE
        viewBinding.lottieLoading.cancelAnimation()
    }

    private fun showImageView(model: AIImagePreviewModel) {
        currentStatus = AIImageStatus.COMPLETE.status
        viewBinding.clStatusView.visibility = View.GONE
        viewBinding.blurView.visibility = View.VISIBLE
        viewBinding.blurTarget.visibility = View.VISIBLE
        viewBinding.lottieLoading.cancelAnimation()

        viewBinding.tvExplain.text = model.imageExplain
        if (model.collect) {
            viewBinding.gbSave.getLeftIcon { it.visibility = View.GONE }
            viewBinding.gbSave.setButtonText("前往画廊查看")
            viewBinding.tvDesc.text = "你已收藏这幅画，请进入画廊查看并下载高清大图。"
        } else {
            viewBinding.gbSave.getLeftIcon { it.visibility = View.VISIBLE }
            viewBinding.gbSave.setButtonText("收藏无水印大图")
            viewBinding.tvDesc.text = "喜欢这幅画？可将其高清大图购买并收藏进入画廊，永久保存！"
        }

        // A null watermark URL is passed on as an empty string.
        GlideUtil.loadImage(this, model.watermarkImage ?: "", viewBinding.ivImage)
    }


    private fun showLoadingView() {
        // initView already set the loading state, so the first loading response and every later
        // one during polling do not replay the animation.
        if (currentStatus == AIImageStatus.LOADING.status) return
        currentStatus = AIImageStatus.LOADING.status

        viewBinding.blurView.visibility = View.GONE
        viewBinding.blurTarget.visibility = View.GONE

        viewBinding.clStatusView.visibility = View.VISIBLE
        viewBinding.clErrorStatus.visibility = View.GONE
        viewBinding.llLoadingStatus.visibility = View.VISIBLE
        viewBinding.lottieLoading.playAnimation()
    }

    override fun initEvent() {
        viewBinding.gbSave.clickWithTrigger {
            // Nothing happens before a preview has arrived or when its collect flag is null.
            val collected = mViewModel?.previewInfo?.value?.collect ?: return@clickWithTrigger

            if (collected) {
                // 已收藏：前往画廊查看
                ARouter.getInstance().build("/visitor/AI_GALLERY_LIST_ACTIVITY")
                    .navigation()
            } else {
                // A missing credit value is passed to the dialog as 0.
                val balance = mViewModel?.previewInfo?.value?.imageCredit ?: 0
                // 未收藏：支付解锁
                AIImagePayDialogFragment.show(balance, sessionID, supportFragmentManager)
            }
        }
        viewBinding.gbRetry.clickWithTrigger {
            // This only asks the view model to regenerate; the layout changes only when a new
            // preview is observed.
            mViewModel?.generateAiPaint(sessionID)
        }
    }

    override fun getInflater(): (LayoutInflater) -> ActivityAiChatImageDetailBinding =
        ActivityAiChatImageDetailBinding::inflate

    /**
     * A fresh preview that reports the image as collected switches the save button to the gallery
     * action.
     */
    fun onDialogDismissed() {
        // 对话框关闭后，重新获取最新数据
        mViewModel?.getPreviewInfo(sessionID)
    }

    override fun onDestroy() {
        // Removes a poll still waiting, so it cannot request data after the activity is gone.
        pollHandler.removeCallbacks(pollRunnable)
        super.onDestroy()
    }
}
