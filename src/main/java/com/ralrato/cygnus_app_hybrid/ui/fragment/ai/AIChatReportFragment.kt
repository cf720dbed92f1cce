/*
 * Shows the report generated for a visitor's chat session. It requests the consultant info and the
 * session report, then observes the report and switches between the loading, failure and report
 * layouts according to its status. While the status is loading, each result schedules another
 * report request two seconds later on the main thread, and onDestroy cancels any pending one. The
 * suggestion button either opens notification settings or shows a share dialog. The platform
 * picked there goes to aiBotViewModel, and the share info it returns is handed to the share
 * manager.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment.ai

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cn.renlator.base.tools.util.AppUtil
import cn.renlator.calendar.widget.tools.getDp
import cn.renlator.calendar.widget.tools.getYyyyMd
import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.sharesdk.RenlatorShareManager
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.arch.AIBotViewModel
import com.ralrato.cygnus_app_hybrid.arch.AIReportViewModel
import com.ralrato.cygnus_app_hybrid.arch.AIShareViewModel
import com.ralrato.cygnus_app_hybrid.body.AIShareFuncBody
import com.ralrato.cygnus_app_hybrid.body.ShareType
import com.ralrato.cygnus_app_hybrid.databinding.FragmentAiChatReportBinding
import com.ralrato.cygnus_app_hybrid.model.ai.AIImageStatus
import com.ralrato.cygnus_app_hybrid.model.ai.AIReportInfoModel
import com.ralrato.cygnus_app_hybrid.ui.dialog.RenlatorShareDialog
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.tell.utils.ext.finishActivitySaveHome
import com.tencent.qcloud.tuikit.tuichat.presenter.MarkdownProvider
import org.json.JSONObject

/**
 * 游客端 AI 聊天报告fragment
 */
class AIChatReportFragment : BaseFragment<AIReportViewModel, FragmentAiChatReportBinding>() {

    /**
     * Read once from the fragment arguments, falling back to an empty string when the arguments or
     * the key are absent. The same value is sent in every report, poll and regenerate request.
     */
    private val sessionID: String by lazy {
        arguments?.let {
            it.getString("sessionID", "")
        } ?: ""
    }
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to this fragment rather than its
     * activity and is cleared with the fragment.
     */
    internal val aiBotViewModel: AIBotViewModel by lazy {
        ViewModelProvider(this).get(AIBotViewModel::class.java)
    }
    internal val mShareViewModel: AIShareViewModel by lazy {
        ViewModelProvider(this).get(AIShareViewModel::class.java)
    }

    /**
     * Built on first use. Each platform callback checks that the target app's package is
     * installed; if not, it shows a toast and stops. Otherwise it requests share info with the
     * consultant's timUserId, or an empty string if that info has not loaded, and the platform
     * code. The dialog is dismissed later, in the shareFuncInfo observer.
     */
    private val shareDialog: RenlatorShareDialog by lazy {
        RenlatorShareDialog(requireContext()).apply {
            setClickListener(object : RenlatorShareDialog.ShareClickListener {
                override fun onRedBook() {
                    if (!isAppInstalled(context, "com.xingin.xhs")) {
                        ToastUtils.showShort("未安装小红书哦")
                        return
                    }
                    aiBotViewModel.shareFuncInfo(
                        AIShareFuncBody(
                            mViewModel?.aiInfo?.value?.timUserId ?: "",
                            ShareType.RED_NOTE.platform
                        )
                    )
                }

                override fun onWechat() {
                    if (!isAppInstalled(context, "com.tencent.mm")) {
                        ToastUtils.showShort("未安装微信哦")
                        return
                    }
                    aiBotViewModel.shareFuncInfo(
                        AIShareFuncBody(
                            mViewModel?.aiInfo?.value?.timUserId ?: "",
                            ShareType.WECHAT.platform
                        )
                    )
                }

                override fun onMoments() {
                    if (!isAppInstalled(context, "com.tencent.mm")) {
                        ToastUtils.showShort("未安装微信哦")
                        return
                    }
                    aiBotViewModel.shareFuncInfo(
                        AIShareFuncBody(
                            mViewModel?.aiInfo?.value?.timUserId ?: "",
                            ShareType.MOMENTS.platform
                        )
                    )
                }
            })
        }
    }

    /**
     * Records which state layout is showing, so showLoadingView can skip redoing its work when the
     * loading layout is already up.
     */
    private var currentStatus: Int? = 0
    /**
     * Ensures the viewReport event is uploaded only for the first report result, not for each
     * later polling result.
     */
    private var firstInit: Boolean = true
    /**
     * Uses the main-looper handler, so polls run on the UI thread. pollRunnable is a single
     * instance, which lets removeCallbacks in onDestroy cancel whatever is pending.
     */
    private val pollHandler = Handler(Looper.getMainLooper())
    private val pollRunnable = Runnable {
        mViewModel?.getSessionReport(sessionID)
    }
    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAiChatReportBinding =
        FragmentAiChatReportBinding::inflate

    override fun initView() {
        // Shows the loading layout before any data arrives, so the report sections stay hidden
        // until a status is known.
        showLoadingView()
    }

    override fun initData() {
        //  报告succ数据
        mViewModel?.reportInfo?.observe(this) {
            // The session name is put into the event as is, even when it is null.
            if (firstInit) {
                val jsonObject = JSONObject();
                jsonObject.put(
                    "session_number",
                    it?.sessionName
                );
                VisitorEventUploadManager.reportSensorData("viewReport", jsonObject);
                firstInit = false;
            }
            // Runs for every result, including the repeated loading results produced by polling.
            refreshData(it)
        }
        //  观察分享info
        aiBotViewModel.shareFuncInfo.observe(this) {
            // The pair's first element is the platform code that was requested and the second is
            // the share payload. Null title, content, link and image fall back to empty strings.
            // Only the image-share branch reports success back.
            when (it.first) {
                ShareType.MOMENTS.platform -> {
                    RenlatorShareManager.wechatShareLink(
                        true,
                        it.second.title ?: "",
                        it.second.content ?: "",
                        it.second.ext ?: "",
                        it.second.image ?: ""
                    )
                }

                ShareType.RED_NOTE.platform -> {
                    RenlatorShareManager.littleRedBookShareImg(
                        requireActivity(),
                        it.second.title ?: "",
                        it.second.content ?: "",
                        arrayOf(it.second.image ?: ""),
                        {
                            // Here it still refers to the outer pair, so the payload id of this
                            // particular share is passed to chatShareSuccess.
                            mShareViewModel.chatShareSuccess(it.second.id)
                        },
                        { str ->
                            ToastUtils.showShort(str)
                        }
                    )
                }

                ShareType.WECHAT.platform -> {
                    RenlatorShareManager.wechatShareLink(
                        false,
                        it.second.title ?: "",
                        it.second.content ?: "",
                        it.second.ext ?: "",
                        it.second.image ?: ""
                    )
                }

            }
            // Dismissed after every result, including a platform code that none of the branches
            // match.
            shareDialog.dismiss()
        }
        // The flag refreshed in onResume is pushed into the dialog's tips. Touching shareDialog
        // here creates the lazy dialog if it does not exist yet.
        mShareViewModel.hasSharedRedNote.observe(this) {
            shareDialog.refreshTips(it)
        }
        //  获取Ada信息
        mViewModel?.getAIConsultantInfo()
        //  获取聊天记录报告
        mViewModel?.getSessionReport(sessionID)
    }

    /**
     * 刷新数据
     */
    private fun refreshData(it: AIReportInfoModel?) {
        // A null model has a null status, which falls to else and leaves the current layout
        // unchanged, though the session texts below are still set.
        when (it?.status) {
            AIImageStatus.LOADING.status -> {
                //  生成中状态 延迟2s轮询接口
                showLoadingView()
                // Each loading result posts one more delayed request. If the next response is
                // still loading, it posts again, forming a 2000 ms poll loop that ends once a
                // complete or fail status arrives.
                pollHandler.postDelayed(pollRunnable, 2000L)
            }

            AIImageStatus.COMPLETE.status -> {
                //  生成完成拿到报告数据
                showReportView(it!!)
            }

            AIImageStatus.FAIL.status -> {
                //  失败view
                showFailView()
            }

            else -> {}
        }
        // Set for every status. With a null model the template renders the name as "null".
        viewBinding.tvSessionTime.text = it?.createTime?.getYyyyMd()
        viewBinding.tvSessionName.text = "你完成了 ${it?.sessionName} 对话"
    }

    /**
     * 生成失败
     */
    private fun showFailView() {
        currentStatus = AIImageStatus.FAIL.status
        // The report sections are hidden before the error container is shown and the animation is
        // stopped.
        setViewGroupVisibility(false)
        viewBinding.run {
            clStatusView.visibility = View.VISIBLE
            clErrorStatus.visibility = View.VISIBLE
            llLoadingStatus.visibility = View.GONE
            lottieLoading.cancelAnimation()
        }
    }

    /**
     * 生成完成
     */
    private fun showReportView(it: AIReportInfoModel) {
        // setViewGroupVisibility(true) shows every section, including both topic layouts, so the
        // topic branch below has to hide one of them afterwards.
        currentStatus = AIImageStatus.COMPLETE.status
        viewBinding.run {
            clStatusView.visibility = View.GONE
        }
        setViewGroupVisibility(true)
        viewBinding.run {
            lottieLoading.cancelAnimation()
            tvReportSummary.text = it.summary
            tvEncourage.text = it.encourage
            val topic = it.topic
            if (topic == null) {
                viewBinding.run {
                    llTopics.visibility = View.GONE
                    llTopicsEmpty.visibility = View.VISIBLE
                }
            } else {
                viewBinding.run {
                    llTopics.visibility = View.VISIBLE
                    llTopicsEmpty.visibility = View.GONE
                }
                //  话题任务
                tvTopicDesc.text = it.topicDescription
                tvReportTopic.text = topic.content
                val awarenessList = topic.awareness.orEmpty()
                //  意见列表
                when (awarenessList.size) {
                    1 -> {
                        tvReportAwareness1.text = awarenessList.first().content
                        tvReportAwareness2.visibility = View.GONE
                    }

                    2 -> {
                        tvReportAwareness1.text = awarenessList.first().content
                        tvReportAwareness2.text = awarenessList.last().content
                    }

                    else -> {
                        tvReportAwareness1.visibility = View.GONE
                        tvReportAwareness2.visibility = View.GONE
                    }
                }
                //  主标签
                val mainTag = topic.mainTag
                if (mainTag.isNullOrEmpty()) {
                    tvReportMainTag.visibility = View.GONE
                } else {
                    tvReportMainTag.visibility = View.VISIBLE
                    tvReportMainTag.text = mainTag
                    val cornerBgRed = GradientDrawable()
                    cornerBgRed.shape = GradientDrawable.RECTANGLE
                    cornerBgRed.cornerRadius = getDp(4f)
                    val mainTagColor = topic.mainTagColor
                    // The color string is validated with a parse attempt first, so a value
                    // parseColor rejects falls back to the default instead of throwing.
                    if (!mainTagColor.isNullOrEmpty() && isValidColor(mainTagColor)) {
                        cornerBgRed.setColor(Color.parseColor(mainTagColor))
                    } else {
                        // 默认颜色
                        cornerBgRed.setColor(Color.parseColor("#84003D"))
                    }
                    tvReportMainTag.background = cornerBgRed
                }

                //  子标签
                val subTag = topic.subTag
                if (subTag.isNullOrEmpty()) {
                    tvReportSubTag.visibility = View.GONE
                } else {
                    tvReportSubTag.visibility = View.VISIBLE
                    tvReportSubTag.text = subTag
                    val cornerBg = GradientDrawable()
                    cornerBg.shape = GradientDrawable.RECTANGLE
                    cornerBg.cornerRadius = getDp(4f)
                    val subTagColor = topic.subTagColor
                    if (!subTagColor.isNullOrEmpty() && isValidColor(subTagColor)) {
                        cornerBg.setColor(Color.parseColor(subTagColor))
                    } else {
                        // 默认颜色
                        cornerBg.setColor(Color.parseColor("#E4E4E4"))
                    }
                    tvReportSubTag.background = cornerBg
                }
            }
            //  Ada建议(markdown渲染)
            MarkdownProvider.get(context?.applicationContext!!)?.setMarkdown(tvSuggestion, it.suggestion ?: "")
            // The push and share types keep the button, with a label matching what actionNext
            // does. "none" hides only the button, while any other value, null included, hides the
            // whole suggestion section.
            when (it.suggestFunType) {
                "push" -> {
                    viewBinding.gbSuggestionAction.setButtonText("打开通知")
                }

                "share" -> {
                    viewBinding.gbSuggestionAction.setButtonText("分享 Ada")
                }

                "none" -> {
                    viewBinding.gbSuggestionAction.visibility = View.GONE
                }

                else -> {
                    llSuggestion.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns whether Color.parseColor accepts the string, catching the IllegalArgumentException
     * it throws for formats or names it does not recognise.
     */
    private fun isValidColor(colorStr: String): Boolean {
        return try {
            Color.parseColor(colorStr)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * 显示loading view
     *
     */
    private fun showLoadingView() {
        // Repeated loading results from polling return here, so the animation is not restarted and
        // the views are not set again.
        if (currentStatus == AIImageStatus.LOADING.status) {
            return;
        }
        currentStatus = AIImageStatus.LOADING.status
        setViewGroupVisibility(false)
        viewBinding.run {
            clStatusView.visibility = View.VISIBLE
            clErrorStatus.visibility = View.GONE
            llLoadingStatus.visibility = View.VISIBLE
            lottieLoading.playAnimation()
        }
    }

    /**
     * 切换报告内容区域显隐
     */
    private fun setViewGroupVisibility(visible: Boolean) {
        // Gives all four report sections the same visibility. Callers that show the report then
        // adjust the topic and suggestion sections themselves.
        if (visible) {
            viewBinding.run {
                llSession.visibility = View.VISIBLE;
                llTopics.visibility = View.VISIBLE
                llTopicsEmpty.visibility = View.VISIBLE
                llSuggestion.visibility = View.VISIBLE
            }
        } else {
            viewBinding.run {
                llSession.visibility = View.GONE;
                llTopics.visibility = View.GONE
                llTopicsEmpty.visibility = View.GONE
                llSuggestion.visibility = View.GONE
            }
        }
    }

    /**
     * 点击事件
     */
    override fun initEvent() {
        //  继续对话
        viewBinding.gbChat.clickWithTrigger {
            // Without the consultant's timUserId there is no conversation to open, so a toast is
            // shown instead.
            if (mViewModel?.aiInfo?.value?.timUserId.isNullOrEmpty()) {
                ToastUtils.showShort("网络错误,请退出重试")
            } else {
                //  关闭除首页外的页面 跳转Ada对话
                finishActivitySaveHome()
                // Opens the bot conversation with the consultant's id and name, after other pages
                // except home have been finished.
                TIMRoomManager.routeToBotConversationActivity(
                    "/visitor/BOT_CHAT_ACTIVITY",
                    mViewModel?.aiInfo?.value?.timUserId,
                    null,
                    mViewModel?.aiInfo?.value?.name,
                    null,
                    false
                )
            }
        }

        //  话题更多
        viewBinding.gbTopicMore.clickWithTrigger {
            if (mViewModel?.aiInfo?.value?.timUserId.isNullOrEmpty()) {
                ToastUtils.showShort("请刷新重试")
            } else {
                // Passes the consultant id and the report's creation time, sending -1 when no
                // report has loaded.
                VisitorEventUploadManager.reportSensorData("clickAdaReportTopic", null)
                ARouter.getInstance()
                    .build("/visitor/AI_TOPICS_ACTIVITY")
                    .withString("id", mViewModel?.aiInfo?.value?.timUserId)
                    .withLong("data", mViewModel?.reportInfo?.value?.createTime ?: -1L)
                    .navigation()
            }
        }

        //  Ada建议动作(打开通知 / 分享弹窗)
        viewBinding.gbSuggestionAction.clickWithTrigger {
            actionNext()
        }

        //  重新报告
        viewBinding.gbRetry.clickWithTrigger {
            // The regenerated report arrives through reportInfo. A loading status there restarts
            // polling through refreshData.
            mViewModel?.regenerateReport(sessionID)
        }
    }

    /**
     * 执行建议动作
     */
    private fun actionNext() {
        // Reads the type from the latest report. Any value other than push or share, null
        // included, does nothing.
        val suggestFunType = mViewModel?.reportInfo?.value?.suggestFunType
        when (suggestFunType) {
            "push" -> {
                // Opens the notification permission page and records the event only when
                // permission is missing. Otherwise it just tells the user notifications are
                // already on.
                if (!AppUtil.checkNotificationPermission()) {
                    AppUtil.jumpNotificationPermission()
                    VisitorEventUploadManager.reportSensorData("turnOnPushAdaReport", null)
                } else {
                    ToastUtils.showShort("通知已打开")
                }
            }

            "share" -> {
                shareDialog.show()
            }
        }
    }


    /**
     * Returns true when the package manager finds info for the package, and false on
     * NameNotFoundException.
     */
    internal fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            val packageManager = context.packageManager
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-queries the shared flag on every resume, such as after returning from the sharing
        // app, so the observer updates the dialog tips.
        mShareViewModel.hasSharedRedNote()
    }

    override fun onDestroy() {
        // Removes any pending poll, so no report request is made after the fragment is destroyed.
        pollHandler.removeCallbacks(pollRunnable)
        super.onDestroy()
    }

}
