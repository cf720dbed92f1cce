/*
 * Shows the AI-generated image for one chat session, keyed by the sessionID argument, and switches
 * between loading, image, failure and empty views. initData subscribes to the view model's
 * previewInfo and requests it, and every update flows through refreshUI, which picks a view from
 * the status. While the status is LOADING, refreshUI keeps re-requesting the preview through a
 * main-thread handler until another status arrives, and onDestroy cancels any pending request.
 * currentStatus records which view is showing, so repeated loading updates don't rebuild the
 * loading view.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment.ai

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.arch.AIChatImageDetailViewModel
import com.ralrato.cygnus_app_hybrid.databinding.FragmentAiChatImageBinding
import com.ralrato.cygnus_app_hybrid.model.ai.AIImagePreviewModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIImageStatus
import com.ralrato.cygnus_app_hybrid.ui.fragment.commodity.AIImagePayDialogFragment

class AIChatImageFragment :
    BaseFragment<AIChatImageDetailViewModel, FragmentAiChatImageBinding>() {

    /**
     * Read lazily on first use; it falls back to an empty string when there are no arguments or no
     * such key.
     */
    private val sessionID by lazy {
        arguments?.getString("sessionID", "") ?: ""
    }

    /**
     * Stays null until the first show call; only showLoadingView reads it.
     */
    private var currentStatus: Int? = null
    private val pollHandler = Handler(Looper.getMainLooper())
    /**
     * A single shared instance, so removeCallbacks in onDestroy can find and cancel the pending
     * poll.
     */
    private val pollRunnable = Runnable {
        mViewModel?.getPreviewInfo(sessionID)
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAiChatImageBinding =
        FragmentAiChatImageBinding::inflate

    override fun initView() {
        // Also sets currentStatus to LOADING, so a first LOADING response leaves the animation
        // that is already running alone.
        showLoadingView()
    }

    override fun initData() {
        // The observer is registered before the first fetch, so that fetch's result goes through
        // refreshUI.
        mViewModel?.previewInfo?.observe(this) { refreshUI(it) }
        mViewModel?.getPreviewInfo(sessionID)
    }

    private fun refreshUI(model: AIImagePreviewModel) {
        when (model.status) {
            AIImageStatus.LOADING.status -> {
                showLoadingView()
                // Poll again until the image is no longer loading
                // Each LOADING response schedules one fetch, whose result reaches refreshUI
                // through the observer, so polls chain every 2000 ms.
                pollHandler.postDelayed(pollRunnable, 2000)
            }

            AIImageStatus.COMPLETE.status -> {
                showImageView(model)
            }

            AIImageStatus.FAIL.status -> {
                showFailView()
            }

            else -> {
                // Any other status, EMPTY included, ends up here.
                showEmptyStatusView()
            }
        }
    }

    private fun showEmptyStatusView() {
        currentStatus = AIImageStatus.EMPTY.status
        viewBinding.frameContent.visibility = View.GONE
        viewBinding.clStatusView.visibility = View.GONE
        // The click listener is set each time this view is shown, not once in initEvent.
        viewBinding.clStatusEmpty.visibility = View.VISIBLE

        //重新出图
        viewBinding.gbGenerate.clickWithTrigger {
            mViewModel?.generateAiPaint(sessionID)
        }
    }

    private fun showFailView() {
        currentStatus = AIImageStatus.FAIL.status
        viewBinding.frameContent.visibility = View.GONE
        viewBinding.clStatusView.visibility = View.VISIBLE
        viewBinding.clStatusEmpty.visibility = View.GONE
        // The failure view reuses the clStatusView container, showing its error child in place of
        // the loading child.
        viewBinding.clErrorStatus.visibility = View.VISIBLE
        viewBinding.llLoadingStatus.visibility = View.GONE
        viewBinding.lottieLoading.cancelAnimation()
    }

    private fun showImageView(model: AIImagePreviewModel) {
        currentStatus = AIImageStatus.COMPLETE.status
        viewBinding.clStatusView.visibility = View.GONE
        viewBinding.frameContent.visibility = View.VISIBLE
        viewBinding.clStatusEmpty.visibility = View.GONE

        // The loading animation may still be running from an earlier poll.
        viewBinding.lottieLoading.cancelAnimation()

        //哲思小语
        viewBinding.tvExplain.text = model.imageExplain

        //底部描述文案
        if (model.collect) {
            viewBinding.gbSave.getLeftIcon {
                it.visibility = View.GONE
            }
            viewBinding.gbSave.setButtonText("前往画廊查看")
            viewBinding.tvDesc.text = "你已收藏这幅画，请进入画廊查看并下载高清大图。"
        } else {
            viewBinding.gbSave.getLeftIcon {
                it.visibility = View.VISIBLE
            }
            viewBinding.gbSave.setButtonText("收藏无水印大图")
            viewBinding.tvDesc.text = "喜欢这幅画？可将其高清大图购买并收藏进入画廊，永久保存！"
        }

        //有水印大图
        GlideUtil.loadImage(
            requireContext(),
            model.watermarkImage ?: "",
            viewBinding.ivImage
        )
    }

    private fun showLoadingView() {
        // Consecutive LOADING polls return here, so the animation isn't restarted every 2000 ms.
        if (currentStatus == AIImageStatus.LOADING.status) {
            return
        }
        currentStatus = AIImageStatus.LOADING.status
        viewBinding.frameContent.visibility = View.GONE
        viewBinding.clStatusEmpty.visibility = View.GONE
        viewBinding.clStatusView.visibility = View.VISIBLE
        viewBinding.clErrorStatus.visibility = View.GONE
        viewBinding.llLoadingStatus.visibility = View.VISIBLE
        viewBinding.lottieLoading.playAnimation()
    }

    override fun initEvent() {
        //收藏无水印大图
        viewBinding.gbSave.clickWithTrigger {
            // A click that comes before any preview info has arrived does nothing.
            val model = mViewModel?.previewInfo?.value ?: return@clickWithTrigger
            val isCollected = mViewModel?.previewInfo?.value?.collect == true
            if (isCollected) {
                //跳转画廊
                ARouter.getInstance().build("/visitor/AI_GALLERY_LIST_ACTIVITY").navigation()
            } else {
                //购买流程
                val price = mViewModel?.previewInfo?.value?.imageCredit ?: 0
                AIImagePayDialogFragment.show(price, sessionID, childFragmentManager)
            }
        }

        //重新出图
        viewBinding.gbRetry.clickWithTrigger {
            mViewModel?.generateAiPaint(sessionID)
        }
    }

    /**
     * Fetches the preview info again, so a changed collect flag reaches refreshUI and updates the
     * save button.
     */
    fun onDialogDismissed() {
        mViewModel?.getPreviewInfo(sessionID)
    }

    override fun onDestroy() {
        // Removes the queued poll, so getPreviewInfo doesn't run after the fragment is destroyed.
        pollHandler.removeCallbacks(pollRunnable)
        super.onDestroy()
    }
}
