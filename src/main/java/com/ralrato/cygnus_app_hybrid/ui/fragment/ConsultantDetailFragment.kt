/*
 * Shows one consultant's profile as a web page inside the fragment, with a native button below it
 * for choosing that consultant. initView finds the button, registers the LiveData observers and
 * builds the web manager. initData then asks ConsultViewModel for the consultant's selectable
 * status and, unless a detail model came in the arguments, for the detail itself, and loads the
 * profile URL. Detail and status can arrive in either order, so both paths end in
 * refreshSelectButtonStatus. A click runs chooseConfirm, directly or after a confirmation dialog,
 * and the choiceConsultant result drives chooseSuccess, which routes on the fromMatchConsultType
 * argument and the cached consultant group id.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.renlator.base.tools.Logger
import com.alibaba.android.arouter.launcher.ARouter
import com.renlator.timkit.TIMRoomManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.common.webview.bean.NavigationMethodExtraBean
import com.ralrato.common.webview.callback.RenlatorJsRouterApi
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ConsultViewModel
import com.ralrato.cygnus_app_hybrid.arch.VisitorChatViewModel
import com.ralrato.cygnus_app_hybrid.body.ChoiceConsultantBody
import com.ralrato.cygnus_app_hybrid.databinding.FragmentConsultantDetailBinding
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.cygnus_app_hybrid.ui.activity.consult.ConsultantDetailActivity
import com.ralrato.cygnus_app_hybrid.ui.dialog.ChangeConsultantConfirmDialog
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorNavigationUtils
import com.ralrato.cygnus_app_hybrid.utils.VisitorSensorDataConstant
import com.ralrato.tell.utils.ext.finishActivitySaveHome
import com.ralrato.tell.utils.ext.finishToActivity
import org.json.JSONException
import org.json.JSONObject

class ConsultantDetailFragment :
    BaseFragment<ConsultViewModel, FragmentConsultantDetailBinding>() {
    private var tvChoose: TextView? = null
    /**
     * Detail model passed in through the "consultInfo" argument; null when the caller passed only
     * an id.
     */
    private var consultInfo: ConsultDetailModel? = null
    /**
     * Last consultant id loaded; updateConsultInfo compares against it to skip reloading the same
     * consultant.
     */
    private var consultantId: String? = null
    /**
     * The detail currently shown, whether it came from the arguments or from the view model;
     * button text, analytics and the choice request all read it.
     */
    private var consultDetailModel: ConsultDetailModel? = null
    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentConsultantDetailBinding {
        return FragmentConsultantDetailBinding::inflate
    }

    /**
     * Scoped to the host activity, so it is shared with the activity and with any other fragment
     * that requests the same class there.
     */
    private val chatViewModel: VisitorChatViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VisitorChatViewModel::class.java)
    }

    override fun initView() {
        tvChoose = findViewById(R.id.tv_choose) as TextView?
        initObserver()
        // The click goes straight to the choice request when no consultant group id is cached, and
        // through the confirmation dialog otherwise.
        tvChoose?.setOnClickListener {
            // 是否已匹配其他咨询师
            if (VisitorCacheUtils.consultantGroupId.isNullOrEmpty()) {
                chooseConfirm()
            } else {
                checkConsultPlan()
            }
        }
        // Builds the web view once the view binding exists; updateConsultInfo later loads the URL
        // into it.
        webManager.build()
    }

    private val webviewMarginTop by lazy { arguments?.getString("webview_margin_top", "20") }
    /**
     * Falls back to "-1" both when the key is missing and when the fragment has no arguments, so
     * the string comparisons below never see null.
     */
    private val fromMatchConsultType by lazy {
        arguments?.getString(
            "fromMatchConsultType",
            "-1"
        ) ?: "-1"
    }
    private val sourcePageName by lazy { arguments?.getString("sourcePageName", "") ?: "" }
    private val matchRank by lazy { arguments?.getInt("matchRank", -1) }

    /**
     * Reads the consultant id again from the arguments, so it can be called after they change; on
     * the first call the stored id is null, so even an empty id goes through.
     */
    fun updateConsultInfo() {
        val newConsultantId = arguments?.getString("consultantId", null) ?: ""
        if (newConsultantId == consultantId) {
            return
        }
        consultantId = newConsultantId
        // The stored id was just set to a non-null string, so the assertion cannot fail here.
        mViewModel?.getConsultantIsSelectable(consultantId!!)
        consultInfo = arguments?.getSerializable("consultInfo") as? ConsultDetailModel
        // Without a passed model the detail is fetched and arrives later through the
        // consultantDetail observer; with one it is shown at once and the view action is reported.
        if (consultInfo == null) {
            consultantId?.let { id ->
                mViewModel?.getConsultantDetailInfo(id)
            }
        } else {
            setNewData(consultInfo)
            mViewModel?.reportAction(consultInfo!!.id)
        }
        // The profile page is reloaded only when the id changes, because the early return above
        // skips all of this.
        RenlatorWebManager.loadUrl(webManager, getConsultDetailUrl(VisitorConstant.CONSULTANT_PROFILE_DETAIL()))
    }

    override fun initData() {
        updateConsultInfo()
        // Prefetches the start-consult info that chooseSuccess reads for this entry type to decide
        // between the plan list and the home tab.
        if (fromMatchConsultType == "3") {
            chatViewModel.getChooseConsultAndPlan(CacheUtil.get().id)
        }
    }

    /**
     * Forwards page navigation requests from the web view's script bridge to the app router; the
     * extra variant copies the bean's values onto the postcard.
     */
    private val listener = object : RenlatorJsRouterApi {
        override fun navigation(path: String) {
            VisitorNavigationUtils.navigation(requireContext(), path)
        }

        override fun navigationWithExtra(
            path: String,
            extraBean: NavigationMethodExtraBean
        ) {
            VisitorNavigationUtils.navigation(requireContext(), path) { postcard ->
                VisitorNavigationUtils.withNavigationExtraBean(postcard, extraBean)
            }
        }
    }

    /**
     * The host activity must be a ComponentActivity; the same container holds both the web view
     * and its error view.
     */
    private val webManager by lazy {
        RenlatorWebManager.Builder(requireActivity() as ComponentActivity)
            .setWebViewContainer(viewBinding.webviewContainer)
            .setTransparent(true)
            .setJSNavigationListener(listener)
            .setErrorViewContainer(viewBinding.webviewContainer)
            .setRegisterOriginData()
    }

    /**
     * Format arguments are consumed in order: consultantId fills the first placeholder already in
     * the base URL and webviewMarginTop the appended margintop one. For example "x?id=%s" with id
     * 42 and the default margin becomes "x?id=42&margintop=20".
     */
    private fun getConsultDetailUrl(url: String?): String {
        return if (url?.contains("?") == true) {
            String.format(url + "&margintop=%s", consultantId, webviewMarginTop)
        } else {
            String.format(url + "?margintop=%s", consultantId, webviewMarginTop)
        }
    }

    private val selectable by lazy { arguments?.getBoolean("selectable", false) }

    /**
     * A null model is ignored, leaving any earlier detail in place.
     */
    private fun setNewData(data: ConsultDetailModel?) {
        if (data == null) {
            return
        }
        consultDetailModel = data
        // a selectable status that came before the detail is shown now
        mViewModel?.consultantSelectableStatus?.value?.let { refreshSelectButtonStatus(it.selectableResult, it.denialMs) }
        // The home recommendation source is reported under the recommended consultant list name.
        var realSourcePageName = sourcePageName
        if (sourcePageName == "首页推荐页") {
            realSourcePageName = "推荐咨询师列表"
        }
        // The profile view event is sent only when the caller named a source page; match_rank is
        // added only when a rank other than -1 was passed.
        if (sourcePageName.isNotEmpty()) {
            val property = JSONObject()
            property.put("consultant_id", data.id)
            property.put("consultant_name", data.realName)
            property.put("source_page", realSourcePageName)
            if (matchRank != -1) {
                property.put("match_rank", matchRank)
            }
            VisitorEventUploadManager.reportSensorData(
                "viewConsultantProfile",
                property
            )
        }
    }

    /**
     * Created once and reused; confirming reports the change event and then runs the same choice
     * path as a first selection.
     */
    private val confirmDialog by lazy {
        ChangeConsultantConfirmDialog(requireContext()) {
            VisitorEventUploadManager.reportSensorData(
                "clickConfirmToChangeConsultant",
                null
            )
            chooseConfirm()
        }
    }

    private fun checkConsultPlan() {
        confirmDialog.setDialogContent(getString(R.string.change_consult_dialog_tips))
        confirmDialog.show()
    }

    /**
     * Each call sends the analytics event, but the choice request needs a loaded detail model, so
     * a click before the detail arrives only reports the event.
     */
    fun chooseConfirm() {
        try {
            val property = JSONObject()
            property.put("consultant_id", consultantId)
            property.put("consultant_name", consultDetailModel?.realName)
            property.put("source_page", sourcePageName)
            if (matchRank != -1) {
                property.put("match_rank", matchRank)
            }
            // 咨询师详情 点击选择该咨询师
            VisitorEventUploadManager.reportSensorData(
                "selectConsultant",
                property
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        consultDetailModel?.let { data ->
            val body = ChoiceConsultantBody(
                consultantId = data.id,
                consultantName = data.realName
            )
            mViewModel?.choiceConsultant(body)
        }
    }

    private fun initObserver() {
        // Any choice result, whatever its value, leads to chooseSuccess.
        mViewModel?.choiceConsultantResult?.observe(this) {
            chooseSuccess()
        }
        mViewModel?.consultantDetail?.observe(this) {
            setNewData(it)
        }
        mViewModel?.consultantSelectableStatus?.observe(this) {
            refreshSelectButtonStatus(it?.selectableResult, it?.denialMs)
        }
    }

    /**
     * Status strings come from the selectable check; the "selectable" argument forces the
     * choosable look whatever the server returned.
     */
    private fun refreshSelectButtonStatus(selectableResult: String?, denialMs: String?) {
        // Re-enabled first so a button disabled by an earlier UNSELECTABLE status does not stay
        // disabled; a null or unknown status with selectable not true changes nothing else.
        tvChoose?.isEnabled = true
        if (selectableResult == "SELECTABLE" || selectable == true) {
            tvChoose?.visibility = View.VISIBLE
            // Sex 0 and 1 pick the gendered wording; any other value, including a missing detail,
            // uses the string resource.
            when (consultDetailModel?.sex) {
                0 -> { // 男
                    tvChoose?.text = "选择他做我的咨询师"
                }
                1 -> { // 女
                    tvChoose?.text = "选择她做我的咨询师"
                }
                else -> { // 未知
                    tvChoose?.setText(R.string.choose_he_be_my_consultant)
                }
            }
            tvChoose?.setBackgroundResource(R.drawable.selector_main_button_status)
            tvChoose?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color171717
                )
            )
        } else if (selectableResult == "SELECTED") {
            tvChoose?.visibility = View.GONE
        } else if (selectableResult == "UNSELECTABLE") {
            // Inside ConsultantDetailActivity, when this is the consultant of the cached current
            // consultation, a warning banner is shown instead and the button keeps its previous
            // look.
            if (requireActivity() is ConsultantDetailActivity) {
                val model = CacheUtil.get().startConsultInfoModel
                if (model?.consultant?.id == consultantId) {
                    showWarningNotification()
                    return
                }
            }
            // Otherwise the button stays visible but disabled, with the unavailable text and grey
            // styling.
            tvChoose?.visibility = View.VISIBLE
            tvChoose?.text = getString(R.string.consultant_status_6)
            tvChoose?.isEnabled = false
            tvChoose?.setBackgroundResource(R.drawable.shape_8_radius_f1f1f1_back)
            tvChoose?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorc2))
        }
    }

    /**
     * Each call shows the banner, reattaches its click handler and reports another show event; a
     * click reports the click event and opens the consultant chooser with match_consult set to
     * "1".
     */
    private fun showWarningNotification() {
        viewBinding.llInclude.llNotification.visibility = View.VISIBLE
        viewBinding.llInclude.llNotification.setOnClickListener {
            VisitorEventUploadManager.reportNotificationSensorData(
                VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_10,
                VisitorSensorDataConstant.NotificationPosition.NotificationPosition_6,
                true
            )
            ARouter.getInstance()
                .build("/visitor/chooseconsultantactivity")
                .withString("match_consult", "1")
                .navigation()
        }

        VisitorEventUploadManager.reportNotificationShowSensorData(
            VisitorSensorDataConstant.NotificationTriggerEvent.NotificationTriggerEvent_10,
            VisitorSensorDataConstant.NotificationPosition.NotificationPosition_6
        )
    }

    /**
     * Writes the chosen detail into the cached start-consult model before navigating, so later
     * readers of the cache see the new consultant.
     */
    private fun chooseSuccess() {
        val model = CacheUtil.get().startConsultInfoModel
        model?.consultant = consultDetailModel
        if (fromMatchConsultType == "3") {
            val info = chatViewModel.visitorStartConsultInfo.value
            // A null info counts the same as a null product, so missing prefetched data also leads
            // to the plan list.
            if (info?.product === null) {
                // 未选购方案
                Logger.i(TAG, "未开启咨询，跳转到选购方案")
                ARouter.getInstance()
                    .build("/visitor/recommendconsultingplanlistactivity")
                    .withString(
                        "sourcePage",
                        SensorDataHelper.ViewPlanListEnum.RECOMMEND_CONSULTANT_LIST_CARD.sourcePage
                    )
                    .navigation()
            } else {
                Logger.i(TAG, "已选购方案，跳转到咨询主页")
                finishActivitySaveHome()
                LiveEventBus.get<Int>("visitor_home_change_tab").post(2)
            }
        } else {
            // Without a cached group id the host activity finishes with RESULT_OK so its caller
            // can react to the choice.
            if (VisitorCacheUtils.consultantGroupId.isNullOrEmpty()) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                // Type "2" returns to the order creation screen; any other type returns home,
                // switches to tab 2 and opens the chat for the cached group id.
                if (fromMatchConsultType == "2") {
                    finishToActivity("/visitor/CREATE_ORDER_ACTIVITY", false)
                } else {
                    finishActivitySaveHome()
                    LiveEventBus.get<Int>("visitor_home_change_tab").post(2)
                    TIMRoomManager.arouteToConversationActivityOnly(
                        "/visitor/CHAT_ACTIVITY",
                        VisitorCacheUtils.consultantGroupId
                    )
                }
            }
        }
    }

    /**
     * Releases the web view before the base class tears the fragment down.
     */
    override fun onDestroy() {
        RenlatorWebManager.release(webManager)
        super.onDestroy()
    }
}
