/*
 * Drives the visitor's consult tab by switching among three layouts on the integer viewStatus.
 * Status 0 shows a guide for picking a consultant and plan. Status 1 shows a manual-start panel
 * under a mask, and status 2 shows the consultant group's conversation entry and an event list.
 * The status is derived in observers of the activity-scoped home view model, and each layout is
 * inflated from its ViewStub on first use and afterwards only toggled by visibility. While status
 * is 2 and the fragment is resumed, a main-looper handler polls the latest schedule, and that
 * result decides whether the notification-permission bar appears; IM conversation updates reach
 * the room views through bindConversation.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.AppUtil
import cn.renlator.base.tools.util.DateUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.TIMConversationManager
import com.renlator.timkit.TIMRoomManager
import com.renlator.timkit.bean.RenlatorConversation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.StartConsultInfoModel
import com.ralrato.baselib.model.visitor.VisitorGroupListBean
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.FastClickCheckUtil
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.QMUIStatusBarHelper
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.utils.initBackgroundAndPressedStyle
import com.ralrato.baselib.utils.setAllOnClickListener
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.baselib.widget.DefaultItemDecoration
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.baselib.widget.RenlatorNotification
import com.ralrato.baselib.widget.RenlatorUIBaseItem
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.ConsultTabEventAdapter
import com.ralrato.cygnus_app_hybrid.databinding.FragmentConsultTabBinding
import com.ralrato.cygnus_app_hybrid.model.ManualStartConsultGuideModel
import com.ralrato.cygnus_app_hybrid.model.NotificationEventModel
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.ui.WebViewHelper
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorSensorDataConstant
import com.ralrato.cygnus_app_hybrid.visitor.VisitorHomeActivity
import com.ralrato.cygnus_app_hybrid.visitor.viewmodel.VisitorConsultTabViewModel
import com.ralrato.cygnus_app_hybrid.visitor.viewmodel.VisitorHomeViewModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * 访客端 - 首页 - 咨询 tab
 */
class VisitorConsultTabFragment : BaseFragment<VisitorConsultTabViewModel, FragmentConsultTabBinding>() {
    /**
     * Created on first use; it serves the popup guide in initData, back-press handling and timer
     * cancellation in onDestroy.
     */
    private val webViewHelper: WebViewHelper by lazy {
        WebViewHelper()
    }
    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentConsultTabBinding {
        return FragmentConsultTabBinding::inflate
    }
    /**
     * View model scoped to the host activity; groupListResult and consultantAndPlanModel are read
     * from it by most methods here, so its values are shared with the home activity rather than
     * owned by this fragment.
     */
    private val mVisitorHomeViewModel: VisitorHomeViewModel? by lazy {
        getActivityViewModel(VisitorHomeViewModel::class.java)
    }
    /**
     * Roots of the three ViewStubs, null until first inflated; the null checks in the show methods
     * keep each stub inflated at most once, since a ViewStub can be inflated only once.
     */
    private var guideLayout: View? = null
    private var clManualStartConsult: View? = null
    private var conversationLayout: View? = null

    // 未开启咨询
    private lateinit var clGuideMatch: ConstraintLayout
    /**
     * Assigned only in showGuideConsultLayout; refreshGuideConsultLayout reaches them only inside
     * guideLayout?.let, so they are never read before assignment.
     */
    private lateinit var clGuidePlan: ConstraintLayout
    private lateinit var ivConsultPhoto: ImageView
    private lateinit var tvPlanName: TextView
    private lateinit var itvStep2: IconFontTextView

    // 手动开启咨询弹窗
    private lateinit var conConsultantInfo: ConstraintLayout
    /**
     * Assigned only in showManualStartMask; setManualConsultMaskData dereferences them, so the
     * status 1 branch must call showManualStartMask before it.
     */
    private lateinit var ivConsultantAvatar: ShapeableImageView
    private lateinit var renlatorPlan: RenlatorUIBaseItem
    private lateinit var renlatorHowToDo: RenlatorUIBaseItem
    private lateinit var btnManualConsult: RenlatorButton
    private lateinit var tvRetryChoose: TextView
    private lateinit var tvConsultantError: TextView
    private lateinit var groupConsultantError: Group

    /**
     * Root of the manual-start mask stub, null until its first inflation.
     */
    private var clManualStartConsultMask: View? = null

    // 房间
    private var clRoomEntry: ConstraintLayout? = null
    /**
     * Assigned when the room stub is inflated; onResume also treats a null rvConsultEvent as
     * meaning the room layout does not exist yet.
     */
    private var ivRoomPhoto: ImageView? = null
    private var tvRoomRole: TextView? = null
    private var tvRoomName: TextView? = null
    private var tvRoomMsgTime: TextView? = null
    private var tvRoomMsg: TextView? = null
    private var tvRoomMsgCount: TextView? = null
    private var tvPlanInfo: TextView? = null
    private var tvPlanTime: TextView? = null
    private var rvConsultEvent: RecyclerView? = null
    /**
     * Single adapter instance; the remindList observer replaces its data with setNewInstance.
     */
    private val eventAdapter: ConsultTabEventAdapter by lazy {
        ConsultTabEventAdapter()
    }

    /**
     * Looked up from conversationLayout on the first non-null bottom-guide data after the room
     * layout exists, and stay null until then.
     */
    private var ivHowTodoBetter: ImageView? = null
    private var tvHowTodoBetter: TextView? = null
    private var tvView: TextView? = null
    private var bgView: ImageView? = null
    private var groupHowTodoBetter: Group? = null

    /**
     * Polls the latest schedule every 10,000 ms (1000 * 10). Clearing message 0 before re-posting
     * keeps at most one pending poll, so extra sendEmptyMessage calls never stack into parallel
     * loops. onPause stops the loop, and onResume or the status 2 branch restarts it.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            removeMessages(0)
            mViewModel?.getVisitorLatestSchedule()
            sendEmptyMessageDelayed(0, (1000 * 10).toLong())
        }
    }

    /**
     * Set to null once the user hides the bar, after which showNotification's safe calls do
     * nothing for the rest of this fragment's life.
     */
    var renlatorNotification: RenlatorNotification? = null

    /**
     * Created in initView; needShowRequestNotification dereferences it from onResume, so it must
     * be set before the first onResume.
     */
    private lateinit var requestNotificationDialog: BaseYNCenterDialog

    /**
     * Bottom sheet created on first click of the bottom guide and shown with the guide title as
     * its tag.
     */
    internal val fragment: BottomSheetDialogFragment by lazy {
        BottomSheetDialogFragment()
    }
    /**
     * Every observer uses the fragment itself as lifecycle owner, so they stay active until the
     * fragment, not its view, is destroyed.
     */
    override fun initData() {
        // A null schedule counts as nothing to remind about and hides the permission bar.
        mViewModel?.todayLatestSchedule?.observe(this) {
            val needShow = it != null
            showNotification(needShow)
        }

        mViewModel?.popupStatus?.observe(this) {
            // The unchecked cast requires the host activity to be a ComponentActivity and throws
            // otherwise.
            webViewHelper.tryShowPopupGuide(requireActivity() as ComponentActivity, it)
        }

        // Any group list result while a consultant group id is cached forces status 2; with a null
        // or empty id the result is ignored.
        mVisitorHomeViewModel?.groupListResult?.observe(this) {
            if (VisitorCacheUtils.consultantGroupId.isNullOrEmpty()) {
                return@observe
            }
            mViewModel?.viewStatus!!.setValue(2)
            Logger.d(TAG, " mViewModel?.viewStatus 2")
        }
        // Status decision table: a cached group id gives 2; otherwise a model with both consultant
        // and product gives 1, else 0. Status 2 is never lowered here, and a null model changes
        // nothing. For example, with no group id, consultant present, product null and status 0,
        // status is set to 0 again.
        mVisitorHomeViewModel?.consultantAndPlanModel?.observe(this) {
            if (!VisitorCacheUtils.consultantGroupId.isNullOrEmpty()) {
                // Writing only when the value differs avoids a second dispatch, since LiveData
                // notifies observers on every setValue, even with an equal value.
                if (mViewModel?.viewStatus!!.value != 2) {
                    mViewModel?.viewStatus!!.value = 2
                    Logger.d(TAG, " mViewModel?.viewStatus 2")
                }
                return@observe
            }
            it?.let {
                if (it.consultant != null && it.product != null) {
                    if (mViewModel?.viewStatus!!.value == 2) {
                        return@observe
                    }
                    Logger.d(TAG, " mViewModel?.viewStatus 1")
                    mViewModel?.viewStatus!!.value = 1
                } else {
                    if (mViewModel?.viewStatus!!.value == 2) {
                        return@observe
                    }
                    mViewModel?.viewStatus!!.value = 0
                }
            }
        }

        // A non-empty list shows the recycler and replaces the adapter data; a null or empty list
        // only hides it, so the adapter keeps its previous items.
        mViewModel?.remindList!!.observe(this) {
            if (it.isNullOrEmpty().not()) {
                rvConsultEvent?.visibility = View.VISIBLE
                val dataList = ArrayList<NotificationEventModel>()
                // Every reminder is kept whatever its type; the type only selects which tracking
                // event is reported for it.
                it.forEach { model ->
                    when (model.type) {
                        "COUPON_UNUSE" -> {
                            dataList.add(model)
                            VisitorEventUploadManager.reportNotificationShowSensorData(
                                "营销活动",
                                VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1,
                                model.title
                            )
                        }
                        "CONFIRM_APPOINTMENT" -> {
                            dataList.add(model)
                            VisitorEventUploadManager.reportNotificationShowSensorData(
                                VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_2,
                                VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1
                            )
                        }
                        "CALENDAR_APPOINTMENT" -> {
                            dataList.add(model)
                            VisitorEventUploadManager.reportNotificationShowSensorData(
                                VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_1,
                                VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1
                            )
                        }
                        "CONSULTING_STOP" -> {
                            dataList.add(model)
                            // The title is compared with a fixed literal to pick trigger event 4;
                            // any other title under this type reports trigger event 3.
                            if (model.title == "咨询已到期") {
                                VisitorEventUploadManager.reportNotificationShowSensorData(
                                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_4,
                                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1
                                )
                            } else {
                                VisitorEventUploadManager.reportNotificationShowSensorData(
                                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_3,
                                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1
                                )
                            }
                        }
                        else -> {
                            // Unrecognised types are reported with their raw type string as the
                            // trigger and their title.
                            dataList.add(model)
                            VisitorEventUploadManager.reportNotificationShowSensorData(
                                model.type,
                                VisitorSensorDataConstant.NotificationPosition.NotificationPosition_1,
                                model.title
                            )
                        }
                    }
                }
                eventAdapter.setNewInstance(dataList)
            } else {
                rvConsultEvent?.visibility = View.GONE
            }
        }

        // Each status first hides the guide, manual-start and mask views, then shows the layout
        // for that status.
        mViewModel?.viewStatus!!.observe(this) {
            when (it) {
                0 -> {
                    Logger.d(TAG, "onResume:咨询师群组为空，未选择咨询师")
                    hideGuideConsultLayout()
                    showGuideConsultLayout()
                }
                1 -> {
                    hideGuideConsultLayout()
                    showManualStartMask()
                    showManualStartConsultView()
                    // In this file status 1 is set only from the consultantAndPlanModel observer
                    // with a non-null model, which is what makes the double-bang here hold.
                    setManualConsultMaskData(mVisitorHomeViewModel!!.consultantAndPlanModel.value!!)
                }
                2 -> {
                    // Polling starts only if no poll is pending and the fragment is resumed; if
                    // status 2 arrives while paused, onResume starts the loop instead.
                    if (!mHandler.hasMessages(0) && isResumed) {
                        mHandler.sendEmptyMessage(0)
                    }
                    Logger.d(TAG, "onResume:咨询师群组${VisitorCacheUtils.consultantGroupId}，已经选择咨询师")
                    hideGuideConsultLayout()
                    showConsultListLayout()
                }
            }
        }

        // Builds a group bean that keeps the cached assistant group id, caches it and publishes it
        // to groupListResult, whose observer then sets status 2. It then reloads consultant, plan
        // and guide data. A null result or null consultantGroupId throws at the double-bangs.
        mViewModel?.visitorgroupList!!.observe(this) {
            val groupListBean = VisitorGroupListBean(VisitorCacheUtils.assistantGroupId, it!!.consultantGroupId!!, it.consultant, null)
            VisitorCacheUtils.setGroupListInfo(groupListBean)
            mVisitorHomeViewModel!!.groupListResult.value = groupListBean
            mVisitorHomeViewModel!!.getConsultantAndPlanInfo()
            mViewModel?.getConsultationGuide()
        }

        mViewModel?.bottomGuideData!!.observe(this) {
            showBottomGuideView(it)
        }
    }

    /**
     * The first call inflates the mask stub, binds the lateinit views and installs the two
     * navigation listeners; later calls only reapply the pressed style and make the mask visible.
     */
    private fun showManualStartMask() {
        Logger.d(TAG, "手动开启咨询 - 引导步骤2")
        if (clManualStartConsultMask == null) {
            clManualStartConsultMask = viewBinding.viewStubManualStartMask.inflate()
            clManualStartConsultMask?.let {
                tvRetryChoose = it.findViewById(R.id.tv_retry_choose)
                ivConsultantAvatar = it.findViewById(R.id.iv_consultant_avatar)
                conConsultantInfo = it.findViewById(R.id.con_consultant_info)
                tvConsultantError = it.findViewById(R.id.tv_consultant_error)
                groupConsultantError = it.findViewById(R.id.group_consultant_error)
                renlatorPlan = it.findViewById(R.id.renlator_plan)
                renlatorHowToDo = it.findViewById(R.id.renlator_how_to_do)
                btnManualConsult = it.findViewById(R.id.btn_manual_consult)

                renlatorPlan.setOnClickListener {
                    val map = JSONObject()
                    map.put("source_page", "开启咨询弹窗")
                    VisitorEventUploadManager.reportSensorData(
                        "viewPlanIntro",
                        map
                    )
                    // The product is read when the click happens, so navigation uses the latest
                    // model rather than the one present at inflation.
                    val product = mVisitorHomeViewModel?.consultantAndPlanModel?.value?.product
                    ARouter.getInstance().build("/visitor/HOW_TODO_FIRST_CONSULT_PLAN_INFO")
                        .withString("sku_id", product?.productId)
                        .withString("data", product?.productName)
                        .navigation()
                }
                renlatorHowToDo.setOnClickListener {
                    val map = JSONObject()
                    map.put("source_page", "开启咨询弹窗")
                    VisitorEventUploadManager.reportSensorData(
                        "viewCounselingGuide",
                        map
                    )
                    ARouter.getInstance().build("/visitor/FirstConsultBetterActivity").navigation()
                }
            }
        }
        viewBinding.titlebarConsultantTab.getRightIcon { }
        // Reapplied on every show with a white base colour.
        conConsultantInfo.initBackgroundAndPressedStyle(color = requireContext().getColor(R.color.white))
        clManualStartConsultMask?.visibility = View.VISIBLE
    }

    /**
     * Restarts polling if status is already 2, because onPause removed any pending poll.
     */
    override fun onResume() {
        super.onResume()
        needShowRequestNotification()
        mViewModel?.checkEvaluationReport()
        if (mViewModel?.viewStatus?.value == 2 && !mHandler.hasMessages(0)) {
            mHandler.sendEmptyMessage(0)
        }
        // With no group id, or before the room layout exists, consultant and plan info is
        // reloaded, which drives the status observers; otherwise only the events and the bottom
        // guide are refreshed.
        if (VisitorCacheUtils.consultantGroupId.isNullOrEmpty() || rvConsultEvent == null) {
            // 未开启咨询
            mVisitorHomeViewModel?.getConsultantAndPlanInfo()
        } else {
            mViewModel?.getEventNotification()
            mViewModel?.getConsultationGuide()
        }
    }

    /**
     * When the host VisitorHomeActivity reports that it wants it, the title bar is pushed below
     * the status bar by setting its top margin to the status bar height.
     */
    override fun initView() {
        // 设置状态栏
        if (activity is VisitorHomeActivity) {
            val setStatusBar = (activity as VisitorHomeActivity).setStatusBarHeight()
            if (setStatusBar) {
                val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(requireContext())
                (viewBinding.titlebarConsultantTab.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                    statusBarHeight
            }
        }

        viewBinding.titlebarConsultantTab.getRightIcon { }

        // 请求通知权限弹窗
        requestNotificationDialog = object : BaseYNCenterDialog(requireContext()) {}
        initNotification()
    }

    /**
     * Builds the permission bar from its layout using the screen width minus 40 dp and 40 dp,
     * attaches it to this fragment, wires its two buttons, and sets position arguments 1 and 70 dp
     * and a 200 ms animation.
     */
    private fun initNotification() {
        // 通知权限提示条
        renlatorNotification = RenlatorNotification(
            requireContext(),
            R.layout.layout_request_notification_permission_dialog,
            QMUIDisplayHelper.getScreenWidth(requireContext()) -
                QMUIDisplayHelper.dpToPx(40),
            QMUIDisplayHelper.dpToPx(40)
        ).showInFragment(this).run {
            // Hiding reports both tracking events, dismisses the bar for good and nulls the field,
            // then stores a device-level flag that showNotification checks, so the bar is not
            // offered again on this device.
            bindViewClick(R.id.tv_hide_notification_bar) {
                VisitorEventUploadManager.reportNotificationSensorData(
                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_8,
                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_4,
                    false
                )
                VisitorEventUploadManager.reportPushByElementEvent(
                    "closeAskForPushElement",
                    VisitorSensorDataConstant.PushByElementPosition.HOMEPAGE_CONSULT_TAB
                )

                renlatorNotification?.finalDismiss()
                renlatorNotification = null

                MMKVUtils.deviceMMKV.encode("consult_tab_tinyfication", true)
            }.bindViewClick(R.id.tv_open_permission) {
                VisitorEventUploadManager.reportNotificationSensorData(
                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_8,
                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_4,
                    true
                )
                VisitorEventUploadManager.reportPushByElementEvent(
                    "turnOnPushByElement",
                    VisitorSensorDataConstant.PushByElementPosition.HOMEPAGE_CONSULT_TAB
                )

                // After sending the user to the system notification settings only dismiss is
                // called, so the bar can appear again on a later schedule update if permission is
                // still off.
                AppUtil.jumpNotificationPermission()
                renlatorNotification!!.dismiss()
            }
        }.position(
            1, QMUIDisplayHelper.dpToPx(70)
        ).animationDuration(((200).toLong()))
    }

    /**
     * The bar is shown only when notification permission is missing, the user has not hidden it
     * and a schedule exists; every other combination dismisses it. For example, permission
     * missing, flag unset and a null schedule give a dismiss.
     */
    private fun showNotification(needShow: Boolean) {
        val isShow = MMKVUtils.deviceMMKV.decodeBool("consult_tab_tinyfication", false)
        if (!AppUtil.checkNotificationPermission() && !isShow && needShow) {
            renlatorNotification?.run {
                make()
                VisitorEventUploadManager.reportPushByElementEvent(
                    "askForPushByElement",
                    VisitorSensorDataConstant.PushByElementPosition.HOMEPAGE_CONSULT_TAB
                )
                VisitorEventUploadManager.reportNotificationShowSensorData(
                    VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_8,
                    VisitorSensorDataConstant.NotificationPosition.NotificationPosition_4
                )
            }
        } else {
            renlatorNotification?.dismiss()
        }
    }

    /**
     * One-time dialog: it shows only if the go_consult_room flag is set, permission is missing and
     * it has not been shown before; the shown flag is written right after show, so later resumes
     * skip it.
     */
    private fun needShowRequestNotification() {
        val isClickConsultRoom = MMKV.defaultMMKV().decodeBool("go_consult_room", false)
        val isShow = MMKV.defaultMMKV().decodeBool("show_dialog_go_consult_room", false)
        if (isClickConsultRoom && !AppUtil.checkNotificationPermission() && !isShow) {
            requestNotificationDialog.setInfo("及时收到咨询师的消息", "开启推送，在咨询师回复时收到通知", "以后再说", "去开启")
            requestNotificationDialog.showImg(R.drawable.dialog_notification_permission_open)
            requestNotificationDialog.show()
            MMKV.defaultMMKV().encode("show_dialog_go_consult_room", true)
        }
    }

    /**
     * The first call inflates the room stub, binds the room views and configures the event
     * recycler with a 10 decoration, the edge effect, a vertical layout manager and the shared
     * adapter. Every call then shows the layout, reloads event notifications and rebinds the
     * conversation.
     */
    private fun showConsultListLayout() {
        Logger.d(TAG, "已经完成咨询步骤 - 展示咨询会话列表")
        if (conversationLayout == null) {
            conversationLayout = viewBinding.viewStubRoom.inflate()
            conversationLayout?.run {
                clRoomEntry = findViewById(R.id.cl_room_entry)
                ivRoomPhoto = findViewById(R.id.iv_room_base_photo)
                tvRoomRole = findViewById(R.id.tv_room_role)
                tvRoomName = findViewById(R.id.tv_room_name)
                tvRoomMsgTime = findViewById(R.id.tv_room_msg_time)
                tvRoomMsg = findViewById(R.id.tv_room_msg)
                tvRoomMsgCount = findViewById(R.id.tv_msg_count)
                tvPlanInfo = findViewById(R.id.tv_plan_name)
                tvPlanTime = findViewById(R.id.tv_plan_time)

                rvConsultEvent = findViewById(R.id.rv_consult_event)
                rvConsultEvent?.run {
                    addItemDecoration(DefaultItemDecoration(10))
                    edgeEffectFactory = DefaultEdgeEffectFactory()
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = eventAdapter
                }
                // Posted so that heights and tops are measured before they are read. With a
                // container top margin of 16, a logo height of 120 and an entry top of 40,
                // logoHeightMargin is 120 - (40 + 16) = 64 and the new margin is 16 + 64 = 80,
                // which equals logo height minus entry top. If the container is missing, nothing
                // changes.
                post {
                    val topHeight =
                        this.findViewById<ConstraintLayout>(R.id.cl_room_info_container)
                    val roomIcon =
                        this.findViewById<ImageView>(R.id.iv_consult_logo)

                    val topHeightMargin = topHeight?.run {
                        val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
                        layoutParams?.topMargin ?: 0
                    }
                    val logoHeightMargin = roomIcon?.run {
                        this.height.minus(clRoomEntry?.let { entry ->
                            entry.top + (topHeight?.run {
                                val layoutParams = this.layoutParams as? ViewGroup.MarginLayoutParams
                                layoutParams?.topMargin ?: 0
                            } ?: 0)
                        } ?: 0)
                    }

                    val topMargin = topHeightMargin?.plus((logoHeightMargin ?: 0))
                    if (topMargin != null && topHeight != null) {
                        val layoutParams = topHeight.layoutParams as? ConstraintLayout.LayoutParams
                        layoutParams?.topMargin = topMargin
                    }
                }
            }
        }
        conversationLayout?.visibility = View.VISIBLE
        viewBinding.titlebarConsultantTab.getRightIcon { }
        mViewModel?.getEventNotification()
        initConversation()
    }

    /**
     * Returns early when no consultant group id is cached. Otherwise it fetches the group
     * conversation once, and on failure binds an empty conversation built from the id so the entry
     * still gets its click handler and consultant info. It then registers a listener that rebinds
     * on every change, which onDestroy removes.
     */
    private fun initConversation() {
        if (VisitorCacheUtils.consultantGroupId == null) {
            Log.e(TAG, "initConversation: consultantGroupId is null")
            return
        }
        TIMConversationManager.getConversation(
            VisitorCacheUtils.consultantGroupId!!,
            { conversation ->
                Log.d(
                    TAG,
                    "checkConversation init in ConsultTab: " + "lastMessageSummary=${conversation.lastMessageSummary} & unreadMessageCount=${conversation.unreadMessageCount}"
                )
                bindConversation(conversation)
            },
            { errorCode, errorMsg ->
                val conversation = RenlatorConversation(
                    "group_${VisitorCacheUtils.consultantGroupId!!}",
                    VisitorCacheUtils.consultantGroupId!!
                )
                bindConversation(conversation)
            }
        )

        TIMConversationManager.addConversationListenerForGroup(VisitorCacheUtils.consultantGroupId!!) {
            Log.d(
                TAG,
                "checkConversation changed in ConsultTab: " + "lastMessageSummary=${it.lastMessageSummary} & unreadMessageCount=${it.unreadMessageCount}"
            )
            bindConversation(it)
        }
    }

    /**
     * Returns while the fragment is detached from a context. Otherwise the entry click, debounced
     * to 2000 ms, clears the group's unread state and opens the chat. It then refreshes consultant
     * info, time and summary, sets the activity's red dot for index 2, and shows the count badge
     * only when the unread count is above zero.
     */
    private fun bindConversation(conversation: RenlatorConversation) {
        if (context == null) return
        clRoomEntry?.setOnClickListener {
            if (!FastClickCheckUtil.isFastClick(
                    it,
                    2000
                )
            ) {
                TIMConversationManager.clearConversationUnreadState(
                    "group_${VisitorCacheUtils.consultantGroupId!!}",
                    0L,
                    0L
                )
                TIMRoomManager.arouteToConversationActivityOnly(
                    "/visitor/CHAT_ACTIVITY",
                    VisitorCacheUtils.consultantGroupId
                )
            }
        }
        refreshConsultantInfo()
        tvRoomMsgTime?.text = conversation.displayTime
        tvRoomMsg?.text = conversation.lastMessageSummary
        Logger.d(TAG, "咨询师群组消息未读数： IM会话 :" + conversation.unreadMessageCount + " ")
        (requireActivity() as? VisitorHomeActivity)?.showRedDot(conversation.unreadMessageCount > 0, 2)
        if (conversation.unreadMessageCount > 0) {
            tvRoomMsgCount?.visibility = View.VISIBLE
            tvRoomMsgCount?.text = conversation.unreadMessageCount.toString()
        } else {
            tvRoomMsgCount?.visibility = View.GONE
        }
        refreshProductInfo()
    }

    /**
     * Consultant details come from groupListResult, not from the conversation; a null avatar is
     * passed as an empty string, and the image is loaded only while a context exists.
     */
    private fun refreshConsultantInfo() {
        val consultant = mVisitorHomeViewModel?.groupListResult?.value?.consultant
        ivRoomPhoto?.let {
            if (context != null)
                GlideUtil.loadSquareImage(requireContext(), consultant?.avatar ?: "", it)
        }
        tvRoomName?.text = consultant?.realName
        tvRoomRole?.text = getString(R.string.consultant)
    }

    private fun refreshProductInfo() {
        val product = mVisitorHomeViewModel?.consultantAndPlanModel?.value?.product
        // Each end is formatted as "M月d日" and a missing end becomes empty; for example, only a
        // start time gives "3月5日 - ".
        val planTime = (
            (mVisitorHomeViewModel?.consultantAndPlanModel?.value?.productUseTime?.let {
                DateUtil.timestampToString(it, "M月d日")
            } ?: "") + " - " + (mVisitorHomeViewModel?.consultantAndPlanModel?.value?.productEndTime?.let {
                DateUtil.timestampToString(it, "M月d日")
            } ?: "")
            )
        // A null product leaves the plan text null.
        tvPlanInfo?.text = product?.run {
            // The short name is used unless it is null or blank, in which case the full name is
            // used.
            this.productShortName.let { if (it.isNullOrBlank()) this.productName else it }
        }
        tvPlanTime?.text = planTime
        // The listener is installed only when a product exists, but the click reads the product
        // again so it routes with the current value.
        product?.run {
            tvPlanInfo?.setOnClickListener {
                val map = JSONObject()
                map.put("source_page", "咨询入口卡片")
                VisitorEventUploadManager.reportSensorData(
                    "viewPlanIntro",
                    map
                )
                val planModel = mVisitorHomeViewModel?.consultantAndPlanModel?.value?.product
                ARouter.getInstance().build("/visitor/HOW_TODO_FIRST_CONSULT_PLAN_INFO")
                    .withString("sku_id", planModel?.productId)
                    .withString("data", planModel?.productName)
                    .navigation()
            }
        }
    }

    /**
     * The first call inflates the guide stub, binds its views and installs the match, plan and
     * "more" listeners; every call shows the layout and refreshes it from the current consultant
     * and plan model.
     */
    private fun showGuideConsultLayout() {
        Logger.d(TAG, "未开启咨询 - 引导步骤")
        if (guideLayout == null) {
            guideLayout = viewBinding.viewStubGuide.inflate()
            guideLayout?.run {
                clGuideMatch = findViewById(R.id.cl_guide_match)
                clGuidePlan = findViewById(R.id.cl_guide_plan)
                ivConsultPhoto = findViewById(R.id.iv_step1_consultant)
                tvPlanName = findViewById(R.id.tv_step2_content)
                itvStep2 = findViewById(R.id.itv_step2)

                clGuideMatch.setOnClickListener {
                    CacheUtil.get().leaveGroup("")
                    VisitorEventUploadManager.reportSensorData(
                        "clickMatchConsultantConsultingHP",
                        null
                    )
                    // The match-report event is sent only when the model says a questionnaire
                    // history exists.
                    val existsMatchHistory =
                        mVisitorHomeViewModel?.consultantAndPlanModel?.value?.existsQuestionnaireHistory == true
                    if (existsMatchHistory) {
                        SensorDataHelper.reportViewMatchReport(SensorDataHelper.ViewMatchReportEnum.HOMEPAGE_CONSULT_TAB)
                    }
                    ARouter.getInstance().build("/visitor/chooseconsultantactivity")
                        .withString("match_consult", "1")
                        .navigation()
                }
                clGuidePlan.setOnClickListener {
                    // 已有方案时不再跳转
                    if (!tvPlanName.text.isNullOrEmpty()) return@setOnClickListener
                    ARouter.getInstance().build("/visitor/recommendconsultingplanlistactivity")
                        .withString("sourcePage", SensorDataHelper.ViewPlanListEnum.HOMEPAGE_CONSULT_TAB.sourcePage)
                        .navigation()
                }
                // Opens the chat for the cached assistant group, not the consultant group.
                findViewById<TextView>(R.id.tv_more).setOnClickListener {
                    routeToAssistantRoom()
                }
            }
        }
        guideLayout?.visibility = View.VISIBLE
        viewBinding.titlebarConsultantTab.getRightIcon { }
        refreshGuideConsultLayout()
    }

    /**
     * Returns while no context is attached. An explicit false from startConsultationCheck shows
     * the advice, hides the avatar, disables the button and sends consultant clicks to the
     * chooser. A null check or a true result takes the enabled branch. The plan name is set in
     * both branches.
     */
    private fun setManualConsultMaskData(data: StartConsultInfoModel) {
        context?.run {
            if (data.startConsultationCheck?.startConsultation == false) {
                groupConsultantError.visibility = View.VISIBLE
                tvConsultantError.text = data.startConsultationCheck?.advice
                ivConsultantAvatar.visibility = View.GONE
                btnManualConsult.isEnabled = false
                conConsultantInfo.setOnClickListener {
                    ARouter.getInstance().build("/visitor/chooseconsultantactivity")
                        .withString("match_consult", "1")
                        .navigation()
                }
            } else {
                groupConsultantError.visibility = View.GONE
                // Without a consultant, the avatar's visibility and the info click listener from
                // an earlier call are left unchanged.
                if (data.consultant != null) {
                    ivConsultantAvatar.visibility = View.VISIBLE
                    GlideUtil.loadSquareImage(this, data.consultant!!.avatar, ivConsultantAvatar)
                    conConsultantInfo.setOnClickListener {
                        ARouter.getInstance()
                            .build("/visitor/consultantdetailactivity")
                            .withString("id", data.consultant!!.id).navigation()
                    }
                }
                btnManualConsult.isEnabled = true

                btnManualConsult.clickWithTrigger {
                    VisitorEventUploadManager.reportSensorData("clickStartConsulting", null)
                    // Starting consultation is delegated to the view model; the tab changes only
                    // when its results reach the observers above.
                    mViewModel?.startConsultation()
                }
            }
            renlatorPlan.setRightContent(data.product?.productName)
        }
    }

    /**
     * A consultant only restyles step 1 and loads the avatar; a null consultant leaves step 1
     * unchanged. A product fills step 2's text, which also makes the plan click return early,
     * while no product clears the text and restores the highlighted style and icon.
     */
    private fun refreshGuideConsultLayout() {
        guideLayout?.let {
            val value = mVisitorHomeViewModel?.consultantAndPlanModel?.value
            val consultant = value?.consultant
            if (consultant != null) {
                clGuideMatch.setBackgroundResource(R.drawable.shape_8_radius_f1f1f1_back)
                GlideUtil.loadSquareImage(requireContext(), consultant.avatar ?: "", ivConsultPhoto)
            }
            val product = value?.product
            if (product != null) {
                clGuidePlan.setBackgroundResource(R.drawable.shape_8_radius_f1f1f1_back)
                tvPlanName.text = product.productName
                itvStep2.visibility = View.GONE
            } else {
                clGuidePlan.setBackgroundResource(R.drawable.select_8_yello_radius_button)
                tvPlanName.text = ""
                itvStep2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inflates the manual-start stub once and shows it on every call.
     */
    private fun showManualStartConsultView() {
        Logger.d(TAG, "手动开启咨询 - 引导步骤")
        if (clManualStartConsult == null) {
            clManualStartConsult = viewBinding.viewStubManualStart.inflate()
        }
        clManualStartConsult?.visibility = View.VISIBLE
    }

    /**
     * Only the pre-consult views are hidden; the conversation layout's visibility is not touched
     * here.
     */
    private fun hideGuideConsultLayout() {
        guideLayout?.visibility = View.GONE
        clManualStartConsult?.visibility = View.GONE
        clManualStartConsultMask?.visibility = View.GONE
    }

    /**
     * Non-null data fills and shows the bottom guide group; the views are resolved only once
     * conversationLayout exists. Null data hides the group.
     */
    private fun showBottomGuideView(data: ManualStartConsultGuideModel?) {
        if (data != null) {
            if (groupHowTodoBetter == null && conversationLayout != null) {
                conversationLayout?.run {
                    groupHowTodoBetter =
                        this.findViewById(R.id.group_how_todo_better)
                    bgView = this.findViewById<ImageView>(R.id.bg_view)
                    tvView = this.findViewById<TextView>(R.id.tv_view)
                    tvHowTodoBetter =
                        this.findViewById(R.id.tv_how_todo_better)
                    ivHowTodoBetter =
                        this.findViewById(R.id.iv_how_todo_better)
                }
            }

            groupHowTodoBetter?.visibility = View.VISIBLE
            // 使用Glide加载图片到ImageView中
            GlideUtil.loadSquareImage(requireContext(), data.barImage, bgView!!)
            GlideUtil.loadSquareImage(requireContext(), data.iconImage, ivHowTodoBetter!!)
            tvView?.text = data.actionTitle
            tvHowTodoBetter?.text = data.title
            groupHowTodoBetter?.setAllOnClickListener(1000) {
                // The bottom sheet is shown in the child fragment manager with the guide title as
                // its tag.
                fragment.show(childFragmentManager, data.title)
            }
        } else {
            groupHowTodoBetter?.visibility = View.GONE
        }
    }

    override fun initEvent() {
    }

    /**
     * Opens the chat for the cached assistant group id.
     */
    private fun routeToAssistantRoom() {
        TIMRoomManager.arouteToConversationActivityOnly(
            "/visitor/CHAT_ACTIVITY",
            VisitorCacheUtils.assistantGroupId
        )
    }

    /**
     * Removing the pending message stops the poll loop while the tab is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mHandler.removeMessages(0)
    }

    /**
     * Back is consumed when webViewHelper removes a popup; otherwise the base class decides.
     */
    override fun onBackPressedInFragment(): Boolean {
        if (webViewHelper.tryRemovePopOut()) {
            return true
        }
        return super.onBackPressedInFragment()
    }

    /**
     * Cancels the helper's timer and removes the group listener registered in initConversation,
     * using whatever consultant group id is cached at destruction time.
     */
    override fun onDestroy() {
        super.onDestroy()
        webViewHelper.cancelTimer()

        VisitorCacheUtils.consultantGroupId?.let {
            TIMConversationManager.removeConversationListenerForGroup(it)
        }
    }

    override fun allowBackPressInFragment(): Boolean {
        return true
    }

    /**
     * Tag used by every log call in this fragment.
     */
    override val TAG: String
        get() = "VisitorConsultTabFragment"
}
