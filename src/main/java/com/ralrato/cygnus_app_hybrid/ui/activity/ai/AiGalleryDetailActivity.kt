/*
 * Shows one AI gallery image, with its name, maxim, explanation and collect date in a bottom
 * sheet, and offers download and sharing. Every read of info falls back to an empty string or 0
 * when it is null. RED_NOTE sharing runs in two steps: the dialog asks the detail view model for
 * share text, then the shareImageInfo observer in initData posts the image and reports success to
 * the share view model. That view model's shared state is re-requested on every resume and pushed
 * into the dialog tips.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.DateUtil
import cn.renlator.calendar.widget.tools.getDp
import cn.renlator.calendar.widget.tools.getScreenHeight
import com.renlator.sharesdk.RenlatorShareManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.arch.AIChatImageDetailViewModel
import com.ralrato.cygnus_app_hybrid.arch.AIShareViewModel
import com.ralrato.cygnus_app_hybrid.body.AIShareImageBody
import com.ralrato.cygnus_app_hybrid.body.ShareType
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAiGalleryDetailBinding
import com.ralrato.cygnus_app_hybrid.model.ai.AIGalleryItemInfo
import com.ralrato.cygnus_app_hybrid.ui.dialog.RenlatorShareDialog
import com.ralrato.cygnus_app_hybrid.utils.ImageSaver

class AiGalleryDetailActivity : BaseActivity<AIChatImageDetailViewModel, ActivityAiGalleryDetailBinding>() {

    // Filled from the "data" intent extra by AiGalleryDetailActivity$$ARouter$$Autowired
    @JvmField
    var info: AIGalleryItemInfo? = null

    /**
     * A separate view model for share bookkeeping; being lazy, it is created on first access, from
     * initData or onResume.
     */
    val mShareViewModel: AIShareViewModel by lazy {
        ViewModelProvider(this).get(AIShareViewModel::class.java)
    }

    /**
     * Built on first use, either from the share button or from the first hasSharedRedNote
     * emission. The listener reads info at click time, not at construction.
     */
    private val shareDialog: RenlatorShareDialog by lazy {
        RenlatorShareDialog(this).apply {
            setClickListener(object : RenlatorShareDialog.ShareClickListener {
                override fun onRedBook() {
                    // Only requests the share content here; the image is actually posted later, in
                    // the shareImageInfo observer in initData.
                    mViewModel?.shareImage(
                        AIShareImageBody(
                            info?.sessionId ?: "",
                            info?.id ?: "",
                            info?.image ?: "",
                            ShareType.RED_NOTE.platform
                        )
                    )
                }

                // Loading is shown before the asynchronous share and hidden in both callbacks; a
                // failure also toasts its message.
                override fun onWechat() {
                    showLoading()
                    RenlatorShareManager.wechatShareImg(false, false, info?.image ?: "",
                        onSuccess = {
                            hideLoading()
                        }) {
                        hideLoading()
                        ToastUtils.showShort(it)
                    }
                }

                // Same flow as onWechat, differing only in passing true as the first flag.
                override fun onMoments() {
                    showLoading()
                    RenlatorShareManager.wechatShareImg(true, false, info?.image ?: "",
                        onSuccess = {
                            hideLoading()
                        }){
                        hideLoading()
                        ToastUtils.showShort(it)
                    }
                }
            })
        }
    }

    override fun getInflater(): (LayoutInflater) -> ActivityAiGalleryDetailBinding =
        ActivityAiGalleryDetailBinding::inflate

    override fun initView() {
        val screenHeight = getScreenHeight()
        // Fixes the sheet at two thirds of the screen height. For example, a 2400 px screen gives
        // 2 * 2400 / 3 = 1600 px; multiplying first keeps integer division to one rounding.
        val bottomSheetHeight = 2 * screenHeight / 3
        viewBinding.bottomSheet.layoutParams.height = bottomSheetHeight
        viewBinding.bottomSheet.requestLayout()
        val bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.bottomSheet)
        // Deferred to a posted runnable, so the 256 dp peek height is applied on a later
        // main-thread turn rather than during initView.
        viewBinding.bottomSheet.post {
            bottomSheetBehavior.peekHeight = getDp(256)
        }
        // Starts collapsed, so only the peek height shows until the user drags the sheet up.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Returns CONSUMED without applying any padding, so the sheet takes no inset padding of
        // its own.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.bottomSheet) { view, insets ->
            WindowInsetsCompat.CONSUMED
        }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        GlideUtil.loadImage(this, info?.image ?: "", viewBinding.imageView)
        // Long-press copies the explanation text to the clipboard. Returning true consumes the
        // event.
        viewBinding.tvContent.setOnLongClickListener {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("label", viewBinding.tvContent.text)
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils.showShort("内容已复制")
            true
        }
        // The texts and the image are read once here, so later changes to info are not shown.
        viewBinding.tvImageTitle.text = info?.imageName
        viewBinding.tvSubtitle.text = info?.imageMaxim
        viewBinding.tvContent.text = info?.imageExplain
        viewBinding.tvTime.text = DateUtil.timestampToString(info?.collectTime ?: 0L, "yyyy.MM.dd")
    }

    override fun initData() {
        // For each emitted share info, posts the image with its title and content. On success it
        // hides loading and notifies the share view model; on failure it toasts and logs the
        // error.
        mViewModel?.shareImageInfo?.observe(this) {
            RenlatorShareManager.littleRedBookShareImg(this, it.title ?: "", it.content ?: "",
                arrayOf(info?.image ?: ""), onSuccess = {
                    hideLoading()
                    mShareViewModel.chatShareSuccess(it.id)
                }) {
                hideLoading()
                ToastUtils.showShort(it)
                Logger.e("小红书分享", "分享失败:$it")
            }
        }
        // The first emission forces the lazy dialog to be built.
        mShareViewModel.hasSharedRedNote.observe(this) {
            shareDialog.refreshTips(it)
        }
    }

    override fun initEvent() {
        viewBinding.iftvDownload.clickWithTrigger {
            // When permission is not yet held, the download is retried from
            // onRequestPermissionsResult.
            if (ImageSaver.checkAndRequestPermissions(this)) {
                ImageSaver.downloadAndSaveImage(this, info?.image ?: "")
            }
        }
        viewBinding.iftvShare.clickWithTrigger {
            shareDialog.show()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Both request codes lead to the same download, and only the first grant result is
            // checked. An empty result array, as for a cancelled request, does nothing.
            1001, 1002 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImageSaver.downloadAndSaveImage(this, info?.image ?: "")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-queries the shared state each time the activity returns, so the dialog tips update
        // through the observer in initData.
        mShareViewModel.hasSharedRedNote()
    }
}
