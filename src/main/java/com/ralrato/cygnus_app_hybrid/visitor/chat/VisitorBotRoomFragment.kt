/*
 * Customizes a bot chat room screen on top of BotRoomBaseFragment. initData wires view-model
 * observers, builds two bottom float views (a paint-status view and an audio-guide image), and
 * picks which one to show from an MMKV flag. The base class drives the screen through overridden
 * callbacks. These update the paint status, forward gallery and topic state to the host activity,
 * and swap the input bar for a purchase button when credits hit zero. Feedback, collect and
 * custom-message taps go to activity-scoped view models. loadingStatusChanged toggles the shared
 * clickEnabled flag, which gates the paint-view click.
 */
package com.ralrato.cygnus_app_hybrid.visitor.chat

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import cn.renlator.base.tools.Logger
import cn.renlator.calendar.widget.tools.dp

import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.TIMUserManager
import com.renlator.timkit.renlator.room.visitor.BotRoomBaseFragment
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.AIBotViewModel
import com.ralrato.cygnus_app_hybrid.arch.CustomMessageClickEvent
import com.ralrato.cygnus_app_hybrid.body.SubmitAIFeedbackBody
import com.ralrato.cygnus_app_hybrid.ui.dialog.AIFeedbackDialog
import com.ralrato.cygnus_app_hybrid.ui.dialog.BloomStatusDialog
import com.ralrato.cygnus_app_hybrid.ui.fragment.commodity.AIPlanPayDialogFragment
import com.ralrato.cygnus_app_hybrid.ui.widget.AIPaintStatusView
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.C2CChatView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class VisitorBotRoomFragment : BotRoomBaseFragment() {

    /**
     * Scoped to the activity's ViewModelStore, so the host activity and any sibling fragment
     * asking for AIBotViewModel get this same instance.
     */
    private val mAiBotViewModel: AIBotViewModel by lazy {
        ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(AIBotViewModel::class.java)
    }

    private val mCustomMessageClickEvent:CustomMessageClickEvent by lazy {
        ViewModelProvider(requireActivity()).get(CustomMessageClickEvent::class.java)

    }

    private var aiPaintView:AIPaintStatusView ?= null
    private var aiAudioGuideView:ImageView ?= null
    /**
     * Resolved from the same store and class as mAiBotViewModel in initChatViewModel, so both
     * names refer to one instance and share its LiveData.
     */
    private var chatViewModel: AIBotViewModel? = null

    private val feedbackDialog by lazy {

        // Built on first use; the callback sends a not-liked feedback body for the current chat
        // id, and a null comment is sent as an empty string.
        AIFeedbackDialog(requireContext()) { comment, label ->
            mAiBotViewModel.submitAIFeedback(SubmitAIFeedbackBody(comment ?: "", false, getChatInfo().id, label))
        }
    }

    private val bloomDialog:BloomStatusDialog by lazy {
        BloomStatusDialog(requireContext()).apply {
            setClickListener(object :BloomStatusDialog.BloomClickListener{
                override fun onConfirm() {
                    // The report screen is not opened here; the result comes back through
                    // stopSessionResult, which initChatViewModel observes and uses to navigate.
                    mAiBotViewModel.stopSession(getChatInfo().id)
                }
            })
        }
    }

    /**
     * False while the base class reports loading; paint-view taps are then ignored, including the
     * sensor report.
     */
    private var clickEnabled = true

    /**
     * Indexed directly by the status that AIPaintStatusView passes to onPaintClicked, so that
     * status must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
     */
    private val bloomStatus by lazy{
        arrayOf(
            BloomStatusDialog.BloomStatusEnum(R.drawable.ic_magic_line_normal,"获取专属报告","与 Ada 沟通后，在合适的时机即可点击魔棒并获得专属报告~",false),
            BloomStatusDialog.BloomStatusEnum(R.drawable.ic_magic_line_ready,"魔棒已唤醒","现已可使用魔棒。使用后，你可获得本次对话的专属报告。若想继续与 Ada 展开更深入聊天，即可解锁魔棒最佳状态。",true),
            BloomStatusDialog.BloomStatusEnum(R.drawable.ic_magic_line_perfect,"魔棒已达到最佳状态","快来解锁专属报告吧！",true),
        )
    }

    /**
     * Fallback label set for the dislike dialog, used while feedbackList holds no value.
     */
    private val defaultLabelList = mutableListOf("没有理解我的问题", "没有回答我的问题", "没有提供有用的解决方案", "编造事实", "没有承接住我的情感", "回复太长", "回复太短")

    /**
     * Created only on the first zero-credit update; later updates just toggle its visibility.
     */
    private var mTvLaunchChat:TextView?=null

    override fun initData() {
        super.initData()
        initChatViewModel()
        // Both float views must be built before showPaintView or showGuideBottomView run, because
        // those unwrap the views with !!.
        initBottomView()
        initGuideBottomView()
        // First visit: show the audio input guide, then switch to the paint view after 5 seconds
        if(!MMKV.defaultMMKV().getBoolean("ai_audio_tips", false)){
            MMKV.defaultMMKV().encode("ai_audio_tips", true)
            showGuideBottomView()
            // Launched in lifecycleScope, so the delayed switch is cancelled if the fragment is
            // destroyed first; if the guide was already tapped, showPaintView returns early.
            lifecycleScope.launch {
                delay(5000)
                showPaintView()
            }
        }else{
            showPaintView()
        }
    }

    private fun initBottomView() {
        // The null check keeps one paint view instance even if initData runs again.
        if(aiPaintView == null){
            aiPaintView = AIPaintStatusView(requireContext()).apply {
                setOnPaintStatusClickListener(object :AIPaintStatusView.OnPaintStatusClickListener{
                    override fun onPaintClicked(status: Int) {
                        if(clickEnabled){
                            bloomDialog.setStatus(bloomStatus[status])
                            bloomDialog.show()
                            // The round value arrives asynchronously; a JSONException from put is
                            // caught so a failed report never breaks the tap.
                            TIMUserManager.getUserCustomData("Dialog") {
                                try {
                                    val data = JSONObject()
                                    data.put("current_round", it)
                                    VisitorEventUploadManager.reportSensorData("clickAdaMagic", data)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                })
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    private fun showPaintView(){
        // Returns when the view already has a parent, so repeated calls from the timer, the guide
        // tap and onAIGuideTipsChangedResult attach it at most once.
        if(aiPaintView?.parent!=null) return
        Logger.i(TAG,"show paint view")
        customizeBottomFloatLayout(aiPaintView!!)
    }


    private fun initGuideBottomView() {
        if(aiAudioGuideView == null){
            aiAudioGuideView = ImageView(requireContext())
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                // Leaves 68dp on the left and 16dp on the right of the full-width guide image.
                setMargins(68.dp,0,16.dp,0)
            }
            aiAudioGuideView!!.run {
                setImageResource(R.drawable.ic_ai_guide_audio_input)
                layoutParams = params
                // Tapping the guide switches to the paint view immediately instead of waiting for
                // the five-second timer.
                clickWithTrigger {
                    showPaintView()
                }
            }
        }
    }

    private fun showGuideBottomView(){
        customizeBottomFloatLayout(aiAudioGuideView!!)
    }

    private fun initChatViewModel() {
        chatViewModel =
            ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(AIBotViewModel::class.java)

        // Requests the feedback setting for the current chat id when the view models are first
        // wired.
        chatViewModel?.getAIFeedbackSetting(getChatInfo().id)

        // Observers bound to the fragment are removed when the fragment is destroyed.
        chatViewModel?.feedbackSuccess?.observe(this) {
            ToastUtils.showShort("反馈成功")
            if (feedbackDialog.isShowing) {
                feedbackDialog.dismiss()
            }
        }

        chatViewModel?.stopSessionResult?.observe(this) {
            // A null session id still navigates, with an empty string as the id extra.
            ARouter.getInstance().build("/visitor/AI_SESSION_REPORT_ACTIVITY").withString("id", it ?: "").navigation()
        }

        // Uses the activity as lifecycle owner, so this observer lives as long as the activity
        // rather than the fragment.
        mCustomMessageClickEvent.retryAIPaint.observe(requireActivity()) {
            chatViewModel?.reGenerateAiPaint(it)
        }

        mAiBotViewModel.showFirstCollectTips.observe(this){
            (activity as? VisitorBotRoomActivity)?.showImagePopup(requireContext())
        }
    }

    override fun onAIGuideTipsChangedResult() {
        Logger.i("elfin","onAIGuideTipsChanged")
        showPaintView()
    }

    override fun updatePaintStatus(userPaintStatus: Int) {
        // Safe before initBottomView has run: the update is skipped while aiPaintView is null.
        aiPaintView?.refreshPaintStatus(userPaintStatus)
    }

    override fun updateGalleryStatus(gallery: Boolean) {
        (activity as? VisitorBotRoomActivity)?.checkGallery(gallery)
    }

    override fun updateTopicStatus(topicStatus: Boolean) {
        (activity as? VisitorBotRoomActivity)?.checkTopic(topicStatus)
    }

    override fun updateTopicNewStatus(topicNewStatus: Boolean) {
        (activity as? VisitorBotRoomActivity)?.showTopicRedDot(topicNewStatus)
    }

    override fun updateUserCredits(credits: Int)  {
        // Only exactly zero locks chat; any other value, negative included, restores the input
        // bar. For example, 0 hides input and shows the button, then 3 hides the button and shows
        // input again.
        if(credits == 0){
            chatView.inputLayout.visibility = View.GONE
               if(mTvLaunchChat == null){
                        mTvLaunchChat = TextView(requireContext(), null, 0, R.style.YellowButton8).apply {
                            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, requireContext().resources.getDimensionPixelSize(R.dimen.button_height))
                            // Falls back to the name Ada when chatInfo or its chatName is null.
                            text = "购买以继续与 ${chatInfo?.chatName ?: "Ada"} 的旅途"
                            (layoutParams as FrameLayout.LayoutParams).setMargins(requireContext().resources.getDimensionPixelSize(R.dimen.margindp20), requireContext().resources.getDimensionPixelSize(R.dimen.margindp20), requireContext().resources.getDimensionPixelSize(R.dimen.margindp20), requireContext().resources.getDimensionPixelSize(R.dimen.margindp20))
                        }
                        chatView.bottomCustomLayout.addView(mTvLaunchChat)
                        // The custom bottom layout is made visible once here and left visible;
                        // later positive-credit updates hide only the button.
                        chatView.bottomCustomLayout.visibility = View.VISIBLE
                        mTvLaunchChat?.clickWithTrigger {
                            AIPlanPayDialogFragment.show(parentFragmentManager)
                        }
                    }
               // Runs on every zero update, so a button hidden by an earlier positive update
               // reappears.
               mTvLaunchChat?.visibility = View.VISIBLE
        }else{
            mTvLaunchChat?.visibility = View.GONE
            chatView.inputLayout.visibility = View.VISIBLE
        }

    }

    override fun initEvent() {
        super.initEvent()
        // Each custom-message tap is first reported with the message seq and clicked button, then
        // forwarded to the shared click-event model.
        handleCustomMsg{ msg ->
            val data = JSONObject()
            data.put("message_ID", msg.seq)
            data.put("interact_element", msg.clickBtn)
            VisitorEventUploadManager.reportSensorData("systemMsgInteraction", data)
            mCustomMessageClickEvent.handleCustomMessage(msg)
        }
    }

    override fun getRenlatorCustomListener(): C2CChatView.IRenlatorCustomListener {
        return object :C2CChatView.IRenlatorCustomListener{
            override fun onFeedbackShow(like: Boolean, msg: TUIMessageBean) {
                // A like is submitted at once with the message id; a dislike opens the dialog with
                // the message id and the server labels or the defaults.
                if(like){
                    mAiBotViewModel.submitAIFeedback(SubmitAIFeedbackBody(msg.id,true,getChatInfo().id))
                }else{
                    feedbackDialog.setMsgId(msg.id)
                    feedbackDialog.setData(mAiBotViewModel.feedbackList.value ?: defaultLabelList)
                    feedbackDialog.show()
                }
            }

            override fun onCollectClick(msg: TUIMessageBean) {
                mAiBotViewModel.collectMessage(msg)
            }

            override fun onCancelCollectClick(msg:TUIMessageBean) {
                // An anonymous confirm dialog; the collect is cancelled only on the positive
                // button, and dismissing does nothing.
                object :BaseYNCenterDialog(requireContext()){
                    override fun onClickButton(positive: Boolean) {
                        if(positive){
                            mAiBotViewModel.cancelCollectMessage(msg)
                        }
                    }
                }.apply {
                    setInfo("确定取消收藏?", "","再想想", "确定")
                    show()
                }
            }
        }
    }

    override fun loadingStatusChanged(isLoading: Boolean) {
        // Inverts the loading state so the paint view accepts taps only when nothing is loading.
        clickEnabled = !isLoading
    }

}
