/*
 * Shows the user's AI chat credits, an optional free-period card and an optional banner, and lets
 * the user share, buy a plan or open related screens. initData attaches LiveData observers to
 * mViewModel (AIBotViewModel) and to a separate AIShareViewModel, then requests the banner and
 * credit data, and each result redraws its views. A tap in the share dialog first checks that the
 * target app is installed, then asks mViewModel for share content. The shareFuncInfo observer
 * passes that content to RenlatorShareManager according to its platform and closes the dialog. A
 * successful RED_NOTE share, or a call to onDialogDismissed, reloads credits, and every resume
 * reloads the shared-state flag that decides which share card is visible.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.renlator.base.tools.util.DateUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renlator.sharesdk.RenlatorShareManager
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.cygnus_app_hybrid.arch.AIBotViewModel
import com.ralrato.cygnus_app_hybrid.arch.AIShareViewModel
import com.ralrato.cygnus_app_hybrid.body.AIShareFuncBody
import com.ralrato.cygnus_app_hybrid.body.ShareType
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAiConsultIfnoBinding
import com.ralrato.cygnus_app_hybrid.model.ai.AICreditInfo
import com.ralrato.cygnus_app_hybrid.ui.dialog.RenlatorShareDialog
import com.ralrato.cygnus_app_hybrid.ui.fragment.commodity.AIPlanPayDialogFragment
import com.ralrato.cygnus_app_hybrid.utils.VisitorNavigationUtils

class AiConsultInfoActivity :
    BaseActivity<AIBotViewModel, ActivityAiConsultIfnoBinding>() {

    /**
     * Filled from the route extra named "id" when ARouter injection runs for this activity, and
     * stays empty otherwise; it is sent as the user id in every share request.
     */
    @JvmField
    @Autowired(name = "id")
    var timUserId:String = ""

    /**
     * Created lazily with this activity as its owner; it is first used in initData, where its
     * observers are attached.
     */
    internal val mShareViewModel by lazy {
        ViewModelProvider(this).get(
            AIShareViewModel::class.java
        )
    }

    /**
     * Lazy, so the dialog and its listener are built only when first shown or first refreshed.
     * Each callback checks the target package, shows a toast and stops if the package is missing,
     * and otherwise requests share content for timUserId with that platform's code. The actual
     * sharing happens later, in the shareFuncInfo observer.
     */
    private val shareDialog: RenlatorShareDialog by lazy {
        RenlatorShareDialog(this).apply {
            setClickListener(object : RenlatorShareDialog.ShareClickListener {
                override fun onWechat() {
                    if (!isAppInstalled(context, "com.tencent.mm")) {
                        ToastUtils.showShort("未安装微信哦")
                        return
                    }
                    mViewModel?.shareFuncInfo(
                        AIShareFuncBody(
                            timUserId,
                            ShareType.WECHAT.platform
                        )
                    )
                }

                override fun onMoments() {
                    if (!isAppInstalled(context, "com.tencent.mm")) {
                        ToastUtils.showShort("未安装微信哦")
                        return
                    }
                    mViewModel?.shareFuncInfo(
                        AIShareFuncBody(
                            timUserId,
                            ShareType.MOMENTS.platform
                        )
                    )
                }

                override fun onRedBook() {
                    if (!isAppInstalled(context, "com.xingin.xhs")) {
                        ToastUtils.showShort("未安装小红书哦")
                        return
                    }

                    mViewModel?.shareFuncInfo(
                        AIShareFuncBody(
                            timUserId,
                            ShareType.RED_NOTE.platform
                        )
                    )
                }
            })
        }
    }

    override fun getInflater(): (LayoutInflater) -> ActivityAiConsultIfnoBinding =
        ActivityAiConsultIfnoBinding::inflate


    override fun initData() {
        // Runs on every credit update, including the reloads after a share success or a dialog
        // dismissal.
        mViewModel?.creditInfo?.observe(
            this
        ) {
            refreshUI(it)
        }

        // The pair's first element is the platform code that was requested and the second is the
        // share content, with null fields passed on as empty strings. The dialog is dismissed
        // whatever code comes back, including unknown codes, which do nothing.
        mViewModel?.shareFuncInfo?.observe(this) {
            when (it.first) {
                ShareType.WECHAT.platform -> {
                    RenlatorShareManager.wechatShareLink(
                        false,
                        it.second.title ?: "",
                        it.second.content ?: "", it.second.ext ?: "", it.second.image ?: ""
                    )
                }

                ShareType.RED_NOTE.platform -> {
                    // Only this branch reports success back through mShareViewModel, and that
                    // report drives the credit reload observed below. The failure callback shows
                    // the message it receives as a toast.
                    RenlatorShareManager.littleRedBookShareImg(
                        this,
                        it.second.title ?: "",
                        it.second.content ?: "",
                        arrayOf(it.second.image ?: ""),
                        { mShareViewModel.chatShareSuccess(it.second.id) },
                        {
                            ToastUtils.showShort(it)
                        }
                    )
                }

                ShareType.MOMENTS.platform -> {
                    // Differs from the WeChat branch only in the true first argument.
                    RenlatorShareManager.wechatShareLink(
                        true,
                        it.second.title ?: "",
                        it.second.content ?: "", it.second.ext ?: "", it.second.image ?: ""
                    )
                }

                else -> {}
            }
            shareDialog.dismiss()
        }

        mViewModel?.adaBanner?.observe(
            this
        ) {
            // A null banner hides the view. Otherwise the photo is center-cropped and given
            // rounded corners with a 12 dp radius, converted to pixels for this screen.
            if (it == null) {
                viewBinding.banner.visibility = View.GONE
            } else {
                viewBinding.banner.visibility = View.VISIBLE
                Glide.with(this).load(it.photoUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(
                            QMUIDisplayHelper.dpToPx(
                                12
                            )
                        )
                    )
                    .into(viewBinding.banner)
            }
        }

        // The emitted value is ignored; any success only triggers a credit refetch so that the new
        // balance shows.
        mShareViewModel.shareSuccess.observe(
            this
        ) {
            mViewModel?.getUserAICreditInfo()
        }

        // The same flag updates the dialog's tips and chooses which share card is shown.
        mShareViewModel.hasSharedRedNote.observe(
            this
        ) {
            shareDialog.refreshTips(it)
            showFirstShareCard(it)

        }

        // Both requests are sent only after all observers are attached, so their results reach the
        // views.
        mViewModel?.getAdaSceneBanner()
        mViewModel?.getUserAICreditInfo()

    }


    /**
     * Unlimited users see a fixed label instead of a count. The free card shows only when
     * expireDay is above zero, with null treated as 0. For example, expireDay 3 shows "3天" along
     * with the expiry time formatted as yyyy.MM.dd HH:mm, while 0 or null hides the card.
     */
    private fun refreshUI(creditInfo: AICreditInfo?) {
        if (creditInfo?.isUnlimited == true) {
            viewBinding.tvCredits.text = "免费无限用"
        } else {
            viewBinding.tvCredits.text = creditInfo?.chatCredit.toString()
        }

        if ((creditInfo?.expireDay ?: 0L) > 0) {
            viewBinding.clFreeCard.visibility = View.VISIBLE
            creditInfo?.expireTime?.let {
                viewBinding.tvTime.text = "至 ${
                    DateUtil.timestampToString(
                        it,
                        "yyyy.MM.dd HH:mm"
                    )
                }"
            }
            creditInfo?.expireDay?.let {
                viewBinding.tvDay.text = "${it}天"
            }
        } else {
            viewBinding.clFreeCard.visibility = View.GONE
        }
    }

    /**
     * Exactly one of the two share cards is visible at a time: true shows clShareCard and false
     * shows clFirstShareCard. Both cards open the same dialog.
     */
    private fun showFirstShareCard(firstShared: Boolean) {
        if (firstShared) {
            viewBinding.clShareCard.visibility = View.VISIBLE
            viewBinding.clFirstShareCard.visibility = View.GONE
        } else {
            viewBinding.clShareCard.visibility = View.GONE
            viewBinding.clFirstShareCard.visibility = View.VISIBLE
        }
    }

    override fun initEvent() {

        viewBinding.itemCollect.clickWithTrigger {
            ARouter.getInstance().build("/visitor/AI_COLLECTION_LIST_ACTIVITY")
                .navigation()
        }

        viewBinding.clCredits.clickWithTrigger {
            ARouter.getInstance().build("/visitor/AI_CREDITS_LIST_ACTIVITY")
                .navigation()
        }

        viewBinding.gbBuy.clickWithTrigger {
            AIPlanPayDialogFragment.show(this.supportFragmentManager)
        }


        viewBinding.clAssistantCard.clickWithTrigger {
            // Uses the same installed-package check as the share dialog before opening the page
            // through RenlatorWebManager.
            if (!isAppInstalled(this, "com.tencent.mm")) {
                ToastUtils.showShort("未安装微信哦")
                return@clickWithTrigger
            }
            RenlatorWebManager.Builder(this@AiConsultInfoActivity).setLoadUrl("https://work.weixin.qq.com/ca/YOUR_CONTACT_ID").build()
        }

        viewBinding.clShareCard.clickWithTrigger {
            shareDialog.show()
        }

        viewBinding.clFirstShareCard.clickWithTrigger {
            shareDialog.show()
        }

        viewBinding.tvPrivacy.clickWithTrigger {
            ARouter.getInstance().build("/common/RenlatorCommonWebView").withString(
                "data", HtmlResourceConfig.serviceAgreement
            ).navigation()
        }

        // The goalPath is read from the banner's current LiveData value at the moment of the tap,
        // and null is passed when there is no banner.
        viewBinding.banner.clickWithTrigger {
            VisitorNavigationUtils.navigation(this, mViewModel?.adaBanner?.value?.goalPath)
        }

    }

    override fun initView() {

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package it cannot find, and that exception
     * maps to false, so any package it resolves counts as installed.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * Public, so code outside this class can trigger the same credit reload that initData starts.
     */
    fun onDialogDismissed() {
        mViewModel?.getUserAICreditInfo()
    }

    override fun onResume() {
        super.onResume()
        // 每次回到页面都刷新用户的分享状态
        mShareViewModel.hasSharedRedNote()
    }
}
