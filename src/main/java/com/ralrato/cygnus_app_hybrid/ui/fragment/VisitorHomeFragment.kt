/*
 * Builds the visitor home screen: a RecyclerView whose adapter gets a header (nickname,
 * notification bar, assistant conversation card), a footer with a partly bold tip, and a body list
 * assembled from several view models. initData registers LiveData observers, and nearly all of
 * them call addOtherItem, which reads every current value again and hands the adapter one ordered
 * list. So the order in which results arrive does not change the final layout. onResume starts the
 * refresh requests whose results flow back through those observers. The assistant conversation
 * card is fed by the group list result, by "im_connected" bus events and by a per-group
 * conversation listener, which all end in bindConversation. initView must run before initData and
 * onResume, because the adapter, header views and dialog they use are lateinit fields assigned
 * there.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.AppUtil
import cn.renlator.base.tools.util.appendRenlatorUserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.TIMConversationManager
import com.renlator.timkit.TIMRoomManager
import com.renlator.timkit.bean.RenlatorConversation
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.AppVersionManager
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.FastClickCheckUtil
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.QMUIStatusBarHelper
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.baselib.widget.CustomClickableSpan
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.VisitorHomeAdapter
import com.ralrato.cygnus_app_hybrid.arch.InvoteCodeViewModel
import com.ralrato.cygnus_app_hybrid.arch.PersonalPhysicalGuideViewModel
import com.ralrato.cygnus_app_hybrid.arch.VisitorHomeFragmentViewModel
import com.ralrato.cygnus_app_hybrid.body.ChoiceConsultantBody
import com.ralrato.cygnus_app_hybrid.databinding.FragmentVisitorHomeBinding
import com.ralrato.cygnus_app_hybrid.model.ConsultHomeModel
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel
import com.ralrato.cygnus_app_hybrid.model.physical.PhysicalDimensionItem
import com.ralrato.cygnus_app_hybrid.ui.WebViewHelper
import com.ralrato.cygnus_app_hybrid.ui.dialog.ExchangeInviteCodeSuccessDialog
import com.ralrato.cygnus_app_hybrid.ui.widget.ConversationDiffCallBack
import com.ralrato.cygnus_app_hybrid.utils.PersonalPhysicalConstant
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorSensorDataConstant
import com.ralrato.cygnus_app_hybrid.visitor.VisitorHomeActivity
import com.ralrato.cygnus_app_hybrid.visitor.viewmodel.VisitorHomeViewModel
import org.json.JSONObject

/**
 * Fragment for the visitor home tab; the view model type and the binding type given to
 * BaseFragment decide what mViewModel and getInflater refer to.
 */
class VisitorHomeFragment :
    BaseFragment<VisitorHomeFragmentViewModel, FragmentVisitorHomeBinding>() {

    /**
     * Created at the end of initView and reused for every needShowRequestNotification call, so the
     * same dialog instance is shown again rather than rebuilt.
     */
    private lateinit var requestNotificationDialog: BaseYNCenterDialog
    private lateinit var tvNickName: TextView
    private lateinit var headerView: View
    private lateinit var tvTip: TextView
    private lateinit var footerView: View
    /**
     * Public so that code outside the fragment can reach the list and its adapter; both are
     * assigned only in initView.
     */
    lateinit var rvData: RecyclerView
    lateinit var adapter: VisitorHomeAdapter

    /**
     * 通知栏变量
     */
    private lateinit var tvHideNotificationBar: IconFontTextView
    private lateinit var tvNotificationLight: IconFontTextView
    private lateinit var tvNotificationContent: TextView
    private lateinit var tvNotificationClick: TextView

    /**
     * 会话相关变量
     */
    private var assistantGroupId: String? = null
    private var clConversation: ConstraintLayout? = null
    private var tvConversationMsgCount: TextView? = null
    private var tvConversationRoleTag: TextView? = null
    private var ivConversationPhoto: ImageView? = null
    private var tvConversationName: TextView? = null
    private var tvConversationMsgTime: TextView? = null
    private var tvConversationMsg: TextView? = null

    /**
     * Lazily built; it is used only to close a pop-out on back press and to cancel its timer in
     * onDestroy.
     */
    private val webViewHelper: WebViewHelper by lazy {
        WebViewHelper()
    }

    /**
     * Obtained through getActivityViewModel on first access and nullable, so every use goes
     * through a safe call; it supplies the purchase guide, the user info and the assistant group
     * list.
     */
    private val mVisitorHomeViewModel: VisitorHomeViewModel? by lazy {
        getActivityViewModel(VisitorHomeViewModel::class.java)
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this); it holds the personal report and
     * the exam id used for navigation.
     */
    private val mPersonalPhysicalViewModel: PersonalPhysicalGuideViewModel by lazy {
        ViewModelProvider(this).get(PersonalPhysicalGuideViewModel::class.java)
    }

    /**
     * Internal and nullable; it carries the invite code enable flag and the bind success and error
     * results.
     */
    internal val mInvoteCodeViewModel: InvoteCodeViewModel? by lazy {
        getFragmentViewModel(InvoteCodeViewModel::class.java)
    }

    //邀请码兑换回调对象
    private val mInviteCodeExchangeUICallback by lazy {
        // One shared instance: addOtherItem puts it into the invite code list item, and the bind
        // result observers in initData call its success and fail actions, so the list item and the
        // observers work through the same object.
        InviteCodeExchangeCallback(this)
    }


    /**
     * Tells BaseFragment how to inflate this screen's view binding.
     */
    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentVisitorHomeBinding =
        FragmentVisitorHomeBinding::inflate

    /**
     * Reports the page entry event, then wires the list, the header and the footer. The adapter
     * and the views set here are used later by initData, onResume and addOtherItem.
     */
    override fun initView() {
        VisitorEventUploadManager.reportSensorData("enterHomepage", null)
        rvData = findViewById(R.id.rv_data) as RecyclerView
        (activity as? VisitorHomeActivity)?.let { visitorActivity ->
            if (visitorActivity.setStatusBarHeight()) {
                // When the hosting VisitorHomeActivity reports true from setStatusBarHeight, the
                // list is pushed down by the status bar height so its first row is not drawn under
                // the bar. The cast to FrameLayout.LayoutParams assumes the list's parent is a
                // FrameLayout.
                val height = QMUIStatusBarHelper.getStatusbarHeight(requireContext())
                val mLayoutParams = rvData.layoutParams as FrameLayout.LayoutParams
                mLayoutParams.topMargin = height
            }
        }
        // The item animator is cleared so that the frequent full-list updates from addOtherItem do
        // not run change animations.
        adapter = VisitorHomeAdapter()
        rvData.adapter = adapter
        rvData.itemAnimator = null

        val layoutManager = LinearLayoutManager(requireContext())
        rvData.layoutManager = layoutManager

        // The header is inflated with the list as its parent but not attached to it, which gives
        // it proper layout params; the adapter attaches it later through addHeaderView.
        headerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.header_visitor_home, rvData, false)
        // Called before the notification views are looked up; it stores the conversation views and
        // fills the assistant avatar and name straight away.
        initConversation(headerView)

        tvNickName = headerView.findViewById(R.id.tv_nick_name)
        tvHideNotificationBar = headerView.findViewById(R.id.tv_hide_notification_bar)
        tvNotificationLight = headerView.findViewById(R.id.tv_notification_light)
        tvNotificationContent = headerView.findViewById(R.id.tv_notification_content)
        tvNotificationClick = headerView.findViewById(R.id.tv_open_permission)

        // Shows the cached user name at once; the userInfoModel observer and onResume write it
        // again later.
        tvNickName.text = CacheUtil.get().userName

        footerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.footer_visitor_home, rvData, false)
        tvTip = footerView.findViewById(R.id.tv_tip)

        val tipWord = getString(R.string.visitor_home_emergency_tip)
        val spanText = SpannableString(tipWord)

        // The same character range gets both the bold span and the clickable span, so the bold
        // words are the ones that react to taps.
        val boldStart = 16
        val boldEnd = 23

        spanText.setSpan(
            StyleSpan(Typeface.BOLD),
            boldStart,
            boldEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val clickableSpan = object : CustomClickableSpan() {
            override fun onClick(widget: View) {
            }
        }
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text typed at either edge does not join the clickable
        // range. The span responds to taps only because of the LinkMovementMethod set below.
        spanText.setSpan(clickableSpan, boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTip.text = spanText
        // A transparent highlight color keeps the tapped span from being painted with the default
        // link highlight.
        tvTip.highlightColor = resources.getColor(android.R.color.transparent)
        tvTip.movementMethod = LinkMovementMethod.getInstance()

        rvData.edgeEffectFactory = DefaultEdgeEffectFactory()

        // Both extra views go to the adapter, so addOtherItem only has to supply the body items
        // between them.
        adapter.addFooterView(footerView)
        adapter.addHeaderView(headerView)

        // Installs the diff callback that setDiffNewData uses to compare the old list with the new
        // one in addOtherItem.
        adapter.setDiffCallback(ConversationDiffCallBack())

        // The header layout's children may draw outside its bounds and are not clipped by its
        // padding.
        adapter.headerLayout?.let {
            it.clipChildren = false // 允许View超出边界
            it.clipToPadding = false // 避免padding裁剪
        }
        // Created as an anonymous subclass of BaseYNCenterDialog. needShowRequestNotification,
        // which onResume calls, relies on this field having been set here.
        requestNotificationDialog = object : BaseYNCenterDialog(requireContext()) {}
        subscribeUi()
    }

    /**
     * Registers the assistant group conversation listener at most once per fragment instance. The
     * assistantGroupId field acts as the guard.
     */
    private fun addConversationListener() {
        // A non-null field means the listener is already registered, so later group list emissions
        // do not add a second one.
        if (assistantGroupId != null) return
        // When the cache has no group id yet, nothing is registered and the field stays null, so
        // the next groupListResult emission tries again.
        VisitorCacheUtils.assistantGroupId?.let { groupId ->
            this.assistantGroupId = groupId
            // Each conversation update from the listener is passed straight on, so
            // bindConversation runs without a new fetch.
            TIMConversationManager.addConversationListenerForGroup(groupId) { conversation ->
                initConversationList(conversation)
            }
        }
    }

    /**
     * Stores the conversation card views from the header. They are nullable fields, so later binds
     * use safe calls.
     */
    private fun initConversation(headerView: View) {
        clConversation = headerView.findViewById(R.id.cl_conversation)
        tvConversationMsgCount = headerView.findViewById(R.id.tv_msg_count)
        tvConversationRoleTag = headerView.findViewById(R.id.tv_room_role)
        ivConversationPhoto = headerView.findViewById(R.id.iv_room_base_photo)
        tvConversationName = headerView.findViewById(R.id.tv_room_name)
        tvConversationMsgTime = headerView.findViewById(R.id.tv_room_msg_time)
        tvConversationMsg = headerView.findViewById(R.id.tv_room_msg)
        setAssistantInfo()
    }

    /**
     * Fills the assistant avatar and name on the conversation card. It does nothing once the
     * fragment is detached, because requireContext would throw.
     */
    private fun setAssistantInfo() {
        if (context == null) return
        // The avatar source is chosen in order: first the assistant avatar from the activity view
        // model's group list, then the avatar cached for the assistant group id, then an empty
        // string.
        val userAvatar = mVisitorHomeViewModel?.groupListResult?.value?.assistant?.avatar
        val cacheUserAvatar =
            CacheUtil.get().getTargetAvatarImage(VisitorCacheUtils.assistantGroupId)
        // The role tag is always hidden on this card.
        tvConversationRoleTag?.isVisible = false
        ivConversationPhoto?.let { avatarView ->
            when {
                !userAvatar.isNullOrEmpty() -> {
                    Logger.d(TAG, "setAssistantInfo:targetUserAvatar, load image $userAvatar")
                    GlideUtil.loadSquareImage(requireContext(), userAvatar, avatarView)
                }

                !cacheUserAvatar.isNullOrEmpty() -> {
                    Logger.d(TAG, "setAssistantInfo:cacheUserAvatar, load image $cacheUserAvatar")
                    GlideUtil.loadSquareImage(requireContext(), cacheUserAvatar, avatarView)
                }

                else -> {
                    Logger.d(TAG, "setAssistantInfo, load default image ")
                    GlideUtil.loadSquareImage(requireContext(), "", avatarView)
                }
            }
        }

        val assistantName =
            CacheUtil.get().getTargetUserName(VisitorCacheUtils.assistantGroupId)
        // When no name is cached for the assistant group id, a fixed literal name is shown.
        if (!TextUtils.isEmpty(assistantName)) {
            tvConversationName?.text = assistantName
        } else {
            tvConversationName?.text = "Renlator"
        }
    }

    /**
     * Shows the conversation on the card and tells the host activity whether to show a red dot,
     * which it does when the unread count is greater than 0. For example, 3 unread messages give
     * showRedDot(true, 0) and a visible badge reading "3".
     */
    private fun bindConversation(conversation: RenlatorConversation) {
        Logger.d(
            TAG,
            "助理群组消息未读数： IM会话 :${conversation.unreadMessageCount} "
        )
        (this.activity as? VisitorHomeActivity)?.showRedDot(
            conversation.unreadMessageCount > 0,
            0
        )
        // The click listener is set again on every bind. Each new listener replaces the previous
        // one, so clicks always use the latest conversation.
        clConversation?.setOnClickListener {
            // Clicks that FastClickCheckUtil.isFastClick reports within the 2000 ms window are
            // dropped.
            if (FastClickCheckUtil.isFastClick(it, 2000)) return@setOnClickListener
            val assistantGroupId = VisitorCacheUtils.assistantGroupId
            if (assistantGroupId.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // Clears the unread state of the conversation whose id is the group id with a "group_"
            // prefix. This is the same id form used for the default conversation in
            // initConversationList.
            TIMConversationManager.clearConversationUnreadState(
                "group_${VisitorCacheUtils.assistantGroupId!!}",
                0L,
                0L
            )
            // Opens the chat screen for the assistant group, with the name cached for this
            // conversation's group id.
            TIMRoomManager.arouteToConversationActivityOnly(
                "/visitor/CHAT_ACTIVITY",
                VisitorCacheUtils.assistantGroupId,
                CacheUtil.get().getTargetUserName(conversation.groupId)
            )
            // The badge is hidden at once on click, without waiting for the next conversation
            // update.
            tvConversationMsgCount?.isVisible = false
        }
        // Reloads the avatar and the name, because the group list or the cache may have changed
        // since initView.
        setAssistantInfo()
        tvConversationMsgTime?.text = conversation.displayTime
        // The last message text is updated only when a last message id exists; otherwise the text
        // from an earlier bind stays.
        if (conversation.lastMessageId != null) {
            tvConversationMsg?.text = conversation.lastMessageSummary
        }
        if (conversation.unreadMessageCount > 0) {
            tvConversationMsgCount?.text = conversation.unreadMessageCount.toString()
            tvConversationMsgCount?.isVisible = true
        } else {
            tvConversationMsgCount?.isVisible = false
        }
    }

    /**
     * Observes the "im_connected" bus event for this fragment's lifecycle and refetches the
     * assistant conversation each time the IM connection is reported.
     */
    private fun subscribeUi() {
        LiveEventBus
            .get<Any>("im_connected")
            .observe(this, object : Observer<Any> {
                // null makes initConversationList fetch the conversation instead of binding a
                // given one.
                override fun onChanged(o: Any) {
                    Log.d(TAG, "LIVE_EVENT_IM_CONNECTED   -------")
                    initConversationList(null)
                }
            })
    }


    /**
     * 获取首个指定类型的 item 位置
     * 不存在则返回-1
     */
    private fun getFirstItemPositionByItemType(itemType: Int): Int {
        // Scans the adapter data from position 0, so the position returned is the lowest one
        // holding that item type.
        val dataSize = adapter.data.size
        for (pos in 0 until dataSize) {
            if (adapter.getItem(pos).itemType == itemType) {
                return pos
            }
        }
        return -1
    }

    /**
     * Shows the assistant conversation, either the one passed in or one fetched by group id.
     */
    private fun initConversationList(conversationData: RenlatorConversation?) {
        Log.d(TAG, "initConversationList: assistantGroupId=${VisitorCacheUtils.assistantGroupId}")
        // Stops when the fragment has no activity or the cache has no assistant group id, because
        // the card cannot be bound in either case.
        if (activity == null) return
        if (VisitorCacheUtils.assistantGroupId.isNullOrEmpty()) {
            return
        }
        // A conversation passed in from the listener is bound directly and the fetch is skipped.
        conversationData?.let {
            bindConversation(it)
            return
        }
        // Fetches the conversation for the cached group id. Both the success callback and the
        // failure callback end in bindConversation, so the card is filled either way.
        TIMConversationManager.getConversation(VisitorCacheUtils.assistantGroupId!!,
            { conversation ->
                Log.d(
                    TAG,
                    "checkConversation in HomePage: lastMessageSummary=${conversation.lastMessageSummary} & unreadMessageCount=${conversation.unreadMessageCount}"
                )
                bindConversation(conversation)
            },
            { _, _ ->
                val defaultConversation =
                    RenlatorConversation("group_${VisitorCacheUtils.assistantGroupId!!}",
                        VisitorCacheUtils.assistantGroupId!!)

                // On failure, a conversation built only from the "group_"-prefixed id and the
                // group id is bound, so the card still gets its click handler and assistant info.
                bindConversation(defaultConversation)
            }
        )
    }

    /**
     * Starts the first requests, registers the observers that rebuild the list, wires the invite
     * code and app update UI, and sets the adapter's click handling.
     */
    override fun initData() {
        mViewModel?.getDataStatistic_2()
        mViewModel?.getRecommendHelpNews()
        // Each of these observers calls addOtherItem, which rebuilds the whole list from all
        // current values rather than from the one value that changed.
        mVisitorHomeViewModel?.purchaseGuideInfo?.observe(this) {
            addOtherItem()
        }
        // The recommendHelpNewsData LiveData is taken with a non-null assertion.
        mViewModel?.recommendHelpNewsData!!.observe(this) {
            addOtherItem()
        }
        mVisitorHomeViewModel?.userInfoModel?.observe(this) {
            // 刷新用户名
            tvNickName.text = CacheUtil.get().userName
        }
        // Each group list result makes sure the conversation listener is registered and refetches
        // the conversation card.
        mVisitorHomeViewModel?.groupListResult?.observe(this) {
            addConversationListener()
            initConversationList(null)
        }

        mViewModel?.dataStatistic?.observe(this) {
            addOtherItem()
        }

        // The personal report is observed on the fragment's own view model, and each report
        // rebuilds the list.
        mPersonalPhysicalViewModel.reportModel.observe(this) {
            addOtherItem()
        }


        // Set after getFirstExam from onDimensionClick; the exam id goes into the first
        // placeholder of the cover URL format, an empty string fills the second, and "&from=home"
        // is appended.
        mPersonalPhysicalViewModel.examId.observe(this) {
            ARouter.getInstance().build("/common/RenlatorCommonWebView")
                .withString("data", String.format(VisitorConstant.TEST_COVER_URL(), it, "") + "&from=home").navigation()
        }

        //邀请码功能
        mInvoteCodeViewModel?.enableCode?.observe(viewLifecycleOwner) {
            // This observer is tied to viewLifecycleOwner, unlike most others here, which use the
            // fragment itself.
            addOtherItem()
        }

        mViewModel?.mergeHomeModel?.observe(this) {
            addOtherItem()
        }
        // Asks for the invite code state; the result arrives through enableCode and rebuilds the
        // list.
        mInvoteCodeViewModel?.getInvoteCode()
        mInvoteCodeViewModel?.bindSuccessResult?.run {
            // Old observers for the view lifecycle are removed and one is added only when none is
            // active, so calling initData again does not leave two observers showing two dialogs.
            removeObservers(getViewLifecycleOwner())
            if (!hasActiveObservers()) {
                observe(getViewLifecycleOwner()) {
                    // On a successful bind, the callback's success action runs, enableCode is set
                    // to false (through its observer this rebuilds the list without the invite
                    // code item), and the success dialog is shown with the result.
                    mInviteCodeExchangeUICallback.successActionInDialog?.invoke()
                    mInvoteCodeViewModel?.enableCode?.postValue(false)
                    ExchangeInviteCodeSuccessDialog(requireContext()).setExchangeCouponModelData(
                        it
                    ).show()
                }
            }
        }
        //监听错误
        mInvoteCodeViewModel?.bindErrResult?.run {
            // Same guard as for the success result; each error is handed to the callback's fail
            // action.
            removeObservers(getViewLifecycleOwner())
            if (!hasActiveObservers()) {
                observe(getViewLifecycleOwner()) {
                    mInviteCodeExchangeUICallback.failActionInDialog?.invoke(it)
                }
            }
        }

        // Each version info emission is checked with checkUpdateRedDot; only when it returns true
        // does the header notification bar switch to the update prompt and become visible.
        AppVersionManager.versionInfo.observe(this) {
            val checkUpdateRedDot = AppVersionManager.checkUpdateRedDot(it)
            if (checkUpdateRedDot) {
                tvNotificationLight.isGone = true
                tvNotificationContent.text = "升级到最新版本，解锁新体验"
                tvNotificationClick.text = "去更新"
                tvNotificationClick.setOnClickListener {
                    VisitorEventUploadManager.reportNotificationSensorData(
                        VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_5,
                        VisitorSensorDataConstant.NotificationPosition.NotificationPosition_2,
                        true
                    )
                    AppVersionManager.startUpdate(
                        requireContext().packageName
                    )
                }
                // Dismissing the bar reports the event, records the version to ignore and hides
                // the bar. The version comes from the latest version info, or from the installed
                // version name when no version info is present.
                tvHideNotificationBar.setOnClickListener {
                    VisitorEventUploadManager.reportNotificationSensorData(
                        VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_5,
                        VisitorSensorDataConstant.NotificationPosition.NotificationPosition_2,
                        false
                    )
                    val version = AppVersionManager.versionInfo.value?.version ?: AppUtil.getAppVersionName()
                    AppVersionManager.refreshIgnoreVersion(version)
                    headerView.findViewById<View>(R.id.con_notification_widget).isVisible = false
                }
                // The bar is shown, and its show event reported, only after both click handlers
                // are in place.
                headerView.findViewById<View>(R.id.con_notification_widget).isVisible = true
                VisitorEventUploadManager.reportNotificationShowSensorData(
                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_5,
                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_2
                )
            }
        }

        // Download progress is matched by comparing `what` with the ordinals of the DownloadStatus
        // values, and each branch sets the update button's state.
        AppVersionManager.appUpdateProgressStatusLivedata.observe(this) {
            if (it.what == AppVersionManager.DownloadStatus.START.ordinal) {
                tvNotificationClick.isEnabled = false
                return@observe
            } else if (it.what == AppVersionManager.DownloadStatus.DOWNLOADING.ordinal) {
                // During download `obj` is shown as a percentage; for example, obj 42 shows
                // "下载中42%".
                tvNotificationClick.text = "下载中" + it.obj + "%"
                return@observe
            } else if (it.what == AppVersionManager.DownloadStatus.SUCCESS.ordinal) {
                tvNotificationClick.isEnabled = true
                tvNotificationClick.text = "现在安装"
                return@observe
            } else if (it.what == AppVersionManager.DownloadStatus.ERROR.ordinal) {
                tvNotificationClick.isEnabled = true
                tvNotificationClick.text = "重新下载"
                return@observe
            } else {
                // Any other status puts the button text back to its initial prompt without
                // changing the enabled state.
                tvNotificationClick.text = "去更新"
            }
        }
        // Click handling for the list items; each callback either navigates or asks a view model
        // for data.
        adapter.setOnViewClickListener(object : VisitorHomeAdapter.OnViewClickListener {
            override fun onStartMatchConsultant() {
                VisitorEventUploadManager.reportSensorData(
                    "clickMatchConsultantHP",
                    null
                )
                // Opens the consultant choice screen with match_consult set to "1".
                ARouter.getInstance().build("/visitor/chooseconsultantactivity")
                    .withString("match_consult", "1").navigation()
            }

            // A dimension with an answer id opens its result page built from the answer id and the
            // dimension id. A dimension without one requests its first exam, and the examId
            // observer then opens the test page.
            override fun onDimensionClick(dimension: PhysicalDimensionItem, isFinished: Boolean) {
                if (!TextUtils.isEmpty(dimension.answerId)) {
                    ARouter.getInstance().build(
                        "/common/RenlatorCommonWebView"
                    ).withString(
                        "data", String.format(
                            VisitorConstant.PERSONAL_REPORT_DIMENSION_RESULT_PAGE(),
                            dimension.answerId,
                            dimension.id
                        ) + "&from=home"
                    ).navigation()
                } else {
                    mPersonalPhysicalViewModel.getFirstExam(dimension.id)
                }
            }

            // Reports the click with an unlocked-report status, then opens the report detail page
            // without a toolbar.
            override fun onReportEntry() {
                VisitorEventUploadManager.reportSensorData(
                    "clickReportHome",
                    JSONObject().apply {
                        put("status", "已解锁个人报告")
                    }
                )
                ARouter.getInstance().build("/common/RenlatorCommonWebView")
                    .withString(
                        "data",
                        PersonalPhysicalConstant.physicalReportDetail
                    )
                    .withBoolean("need_show_toolbar", false).navigation()
            }

            override fun onStartConsultation() {
                (this@VisitorHomeFragment.activity as? VisitorHomeActivity)?.changeTab(2)
            }


            // The consultant choice is sent only when both the id and the name are non-empty.
            // Navigation to the plan list happens in every case.
            override fun onRecommendPlanClick(
                skuID: String,
                consultantId: String?,
                consultantName: String?,
                sourcePage: String,
            ) {
                if (!consultantId.isNullOrEmpty() && !consultantName.isNullOrEmpty()) {
                    mViewModel?.choiceConsultant(
                        ChoiceConsultantBody(
                            consultantId,
                            consultantName
                        )
                    )
                }
                ARouter
                    .getInstance()
                    .build("/visitor/recommendconsultingplanlistactivity")
                    .withString("sourcePage", sourcePage)
                    .withString("sku_id", skuID)
                    .navigation()
            }

            // A position of 0 or more selects a card. A negative position opens the consultant
            // choice screen instead.
            override fun onRecommendCardClick(
                position: Int,
                consultants: List<RecommendConsultantModel>,
            ) {
                if (position >= 0) {
                    val consultant = consultants[position]
                    val jsonObject = JSONObject().apply {
                        put("consultant_id", consultant.consultantId)
                        // recommend_spot is one-based: position 0 is reported as 1.
                        put("recommend_spot", position + 1)
                        put("recommend_pool", consultant.poolDesc)
                    }
                    VisitorEventUploadManager.reportSensorData(
                        "clickConsultantCardAtHP",
                        jsonObject
                    )
                    // A consultant already selected opens its detail page. Any other opens the
                    // recommendation screen with the clicked id preselected.
                    if (consultant.isSelected) {
                        ARouter.getInstance()
                            .build("/visitor/consultantdetailactivity")
                            .withString("id", consultant.consultantId)
                            .withString("sourcePage", "首页推荐页")
                            .withString("match_consult", "-1")
                            .navigation()
                    } else {
                        val consultationId = consultants[position].consultantId

                        // Only the consultants that are not selected are passed on. The clicked
                        // consultant is one of them, because this branch runs only when it is not
                        // selected.
                        val list = ArrayList<RecommendConsultantModel>()
                        consultants.forEach {
                            if (!it.isSelected) {
                                list.add(it)
                            }
                        }

                        ARouter.getInstance()
                            .build("/visitor/RECOMMEND_CONSULTANT_ACTIVITY")
                            //预选Id
                            .withString("id", consultationId)
                            .withSerializable("data", list)
                            .navigation()
                    }
                } else {
                    ARouter.getInstance()
                        .build("/visitor/chooseconsultantactivity")
                        .withString("match_consult", "1")
                        .navigation()
                }
            }

            // Opens the testing item at this position from recommendTestingList, with user info
            // appended to its URL. A missing list or URL passes null as the data.
            override fun onTestingClick(position: Int) {
                Logger.e(TAG, "onTestingClick :$position")
                ARouter.getInstance().build("/common/RenlatorCommonWebView")
                    .withString(
                        "data",
                        mViewModel?.recommendTestingList?.value?.get(position)?.url
                            ?.appendRenlatorUserInfo()
                    ).navigation()
            }
        })
    }

    /**
     * Each resume counts toward the notification prompt and refreshes the merged data, the
     * personal report, the nickname, the invite code state and the purchase guide. Their results
     * come back through the observers set in initData.
     */
    override fun onResume() {
        super.onResume()
        needShowRequestNotification()
        mViewModel?.getMergeData()
        mPersonalPhysicalViewModel.getPhysicalReport()
        tvNickName.text = CacheUtil.get().userName
        mInvoteCodeViewModel?.enableInputCode()
        mVisitorHomeViewModel?.getPurchaseGuideInfo_2()
    }

    /**
     * Counts calls in device storage and shows the notification permission dialog only on the
     * fourth call, and only if notification permission is off.
     */
    fun needShowRequestNotification() {
        // The stored count defaults to 0 and is incremented before the check. For example, a
        // stored 3 gives showCount 4 and the dialog may show; 4 is stored, and every later call
        // sees 5 or more, so it does not show again.
        val showCount =
            MMKVUtils.deviceMMKV.decodeInt("visitor_home_fragment_show_count", 0) + 1
        if (showCount == 4 && !AppUtil.checkNotificationPermission()) {
            requestNotificationDialog.setInfo(
                "不想错过优惠活动？",
                "开启推送，在有优惠活动时收到通知，享受不打扰、不错过的推送体验",
                "以后再说",
                "去开启"
            )
            requestNotificationDialog.showImg(R.drawable.dialog_notification_permission_open)
            requestNotificationDialog.show()
        }
        // The count is saved even when the dialog was not shown, so later calls keep counting up.
        MMKVUtils.deviceMMKV.encode("visitor_home_fragment_show_count", showCount)
    }

    /**
     * Builds the ordered body list: top banners, the paid purchase guide, recommended consultants,
     * center banners, the invite code, the personal report, the unpaid purchase guide, data
     * statistics, help news and bottom banners. Each section is skipped when its value is missing
     * or empty.
     */
    private fun addOtherItem() {
        val items = mutableListOf<ConsultHomeModel>()
        val viewModel = mViewModel
        // Each section's id string is built by joining its fields, so the same content gives the
        // same string on every rebuild. For example, top banners with ids "a" and "b" give "ab".
        var topId = ""
        // Each banner is also marked with its position label and its index in its group; the
        // center and bottom groups below do the same with their own labels.
        viewModel?.bannerData?.value?.top?.let { list ->
            if (list.isEmpty()) return@let
            list.forEachIndexed { i, it ->
                topId += it.id
                it.bannerPosition = "上"
                it.order = i
            }
            items.add(ConsultHomeModel(VisitorHomeAdapter.ITEM_TYPE_BANNER, list, topId))
        }
        // The purchase guide goes in one of two places: here when isPay is true, and after the
        // personal report when it is false. Exactly one of the two blocks adds it.
        mVisitorHomeViewModel?.purchaseGuideInfo?.value?.let { guideInfo ->
            if (guideInfo.isPay) {
                // The guide's hashCode is used as its id string.
                val purchaseGuideId = guideInfo.hashCode().toString()
                items.add(
                    ConsultHomeModel(VisitorHomeAdapter.ITEM_TYPE_PURCHASE_GUIDE, guideInfo, purchaseGuideId)
                )
            }
        }
        // The consultants' id string joins each consultant's id, selected flag, selectable result
        // and start flag, so a change to any of them gives a different string.
        viewModel?.recommendConsultantList?.value?.let { list ->
            var id = ""
            list.forEach {
                id += it.consultantId
                id += it.isSelected
                id += it.selectable?.selectableResult
                id += it.canStartConsultation
            }
            if (list.isNotEmpty()) {
                items.add(
                    ConsultHomeModel(VisitorHomeAdapter.ITEM_TYPE_HOMEPAGE_RECOMMEND, list, id)
                )
            }
        }
        viewModel?.bannerData?.value?.center?.let { list ->
            if (list.isEmpty()) return@let
            var centerId = ""
            list.forEachIndexed { i, it ->
                centerId += it.id
                it.bannerPosition = "中"
                it.order = i
            }
            items.add(ConsultHomeModel(VisitorHomeAdapter.ITEM_TYPE_BANNER, list, centerId))
        }
        // The invite code item carries the shared callback object, not data, and is added only
        // while enableCode is true.
        if (mInvoteCodeViewModel?.enableCode?.value == true) {
            items.add(
                ConsultHomeModel(VisitorHomeAdapter.ITEM_TYPE_INVITE_CODE , mInviteCodeExchangeUICallback)
            )
        }
        val physicalReportModel = mPersonalPhysicalViewModel.reportModel.value
        if (physicalReportModel != null) {
            var id = ""
            // The report's id string is its generated flag followed by each dimension's createAt
            // value.
            id += physicalReportModel.report.isGenerate
            physicalReportModel.report.dimensions?.forEach {
                id += it.createAt
            }
            val model = ConsultHomeModel(
                VisitorHomeAdapter.ITEM_TYPE_PERSONAL_REPORT_VIEW, physicalReportModel, id
            )
            items.add(model)
        }
        mVisitorHomeViewModel?.purchaseGuideInfo?.value?.let { guideInfo ->
            if (!guideInfo.isPay) {
                val purchaseGuideId = guideInfo.hashCode().toString()
                items.add(
                    ConsultHomeModel(VisitorHomeAdapter.ITEM_TYPE_PURCHASE_GUIDE, guideInfo, purchaseGuideId)
                )
            }
        }
        viewModel?.dataStatistic?.value?.let { list ->
            if (list.isEmpty()) return@let
            // Statistics and the testing list go in as one pair. The id string is the testing list
            // size, and it is "null" when the list is missing.
            val p = Pair(list, viewModel.recommendTestingList?.value)
            val id = viewModel.recommendTestingList?.value?.size.toString()
            items.add(
                ConsultHomeModel(VisitorHomeAdapter.ITEM_TYPE_DATA_STATISTIC, p, id)
            )
        }
        // Help news is added only when the list is non-null and not empty; its id string is the
        // list size.
        viewModel?.recommendHelpNewsData!!.let { recommendHelpNewsData ->
            if (recommendHelpNewsData.value != null && recommendHelpNewsData.value!!.isNotEmpty()) {
                items.add(
                    ConsultHomeModel(
                        VisitorHomeAdapter.ITEM_TYPE_RECOMMEND_HELP_NEWS, recommendHelpNewsData.value!!, viewModel.recommendHelpNewsData?.value?.size.toString()
                    )
                )
            }
        }
        viewModel.bannerData?.value?.bottom?.let { list ->
            if (list.isEmpty()) return@let
            var bottomId = ""
            list.forEachIndexed { i, it ->
                bottomId += it.id
                it.bannerPosition = "下"
                it.order = i
            }
            items.add(
                ConsultHomeModel(VisitorHomeAdapter.ITEM_TYPE_BANNER, list, bottomId)
            )
        }

        // 使用setDiffNewData 如果数据与原来相同就不要刷新
        adapter.setDiffNewData(items)
    }

    /**
     * Back press first tries to close a WebViewHelper pop-out and consumes the event when one was
     * removed; otherwise BaseFragment handles it.
     */
    override fun onBackPressedInFragment(): Boolean {
        if (webViewHelper.tryRemovePopOut()) {
            return true
        }
        return super.onBackPressedInFragment()
    }

    /**
     * Stops the WebViewHelper timer when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        webViewHelper.cancelTimer()
    }

    /**
     * Tag used by this fragment's log calls.
     */
    override val TAG = "VisitorHomeFragment"

    /**
     * Lets this fragment receive back presses through onBackPressedInFragment.
     */
    override fun allowBackPressInFragment(): Boolean = true
}
