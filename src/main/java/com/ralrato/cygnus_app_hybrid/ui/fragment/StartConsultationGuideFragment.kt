/*
 * Shows a consultation guide built from three GaiaX templates (a list of action steps, a reading
 * section and an end line) stacked with blank spacers in a scrolling container. Each time the
 * fragment resumes it asks the view model for the to-do state. When that state changes, the action
 * steps are re-marked as done or not done, sorted so unfinished ones come first, and rebound. The
 * container is then rebuilt, and once every required step is done the view scrolls to the bottom.
 * Taps on action items come back as JSON strings and open the matching screen.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import cn.renlator.base.tools.util.AppUtil
import cn.renlator.gaiax.GaiaxEngine
import cn.renlator.gaiax.config.GaiaXDataConfig

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.arch.TodoViewModel
import com.ralrato.cygnus_app_hybrid.databinding.FragmentStartConsultationGuideBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.FirstConsultBetterActivity
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

class StartConsultationGuideFragment :
    BaseFragment<TodoViewModel, FragmentStartConsultationGuideBinding>() {

    /**
     * Set in initView before any template is bound; the Int argument is ignored and only the JSON
     * payload string is used.
     */
    private var clickEvent: ((Int?, String) -> Unit)? = null
    /**
     * Counts observed state changes, so the first change makes it 1; a value above 1 means a later
     * refresh changed the state again.
     */
    private var requestCount = 0
    private var agreementStatus = false
    private var emergencyStatus = false
    private var appointFirstConsultation = false
    private var notificationStatus = false
    /**
     * Each template is built once and reused on every rebuild; buildTemplate may return null, in
     * which case that section is skipped.
     */
    private val actionView by lazy {
        GaiaxEngine.buildTemplate(
            requireContext(),
            "sub_template_how_2_start_consulting_action"
        )
    }
    private val endView by lazy {
        GaiaxEngine.buildTemplate(
            requireContext(),
            "sub_template_page_dead_line"
        )
    }
    private val readingView by lazy {
        GaiaxEngine.buildTemplate(
            requireContext(),
            "sub_template_how_2_start_consulting"
        )
    }

    /**
     * 0 inside FirstConsultBetterActivity, where booking an appointment is not a required step; 1
     * everywhere else.
     */
    private val appointEnable by lazy {
        if (activity is FirstConsultBetterActivity) {
            0
        } else {
            1
        }
    }

    private val actionData by lazy { GaiaXDataConfig.startConsultationAction }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStartConsultationGuideBinding =
        FragmentStartConsultationGuideBinding::inflate

    override fun initView() {
        clickEvent = { _, it ->
            handleClickEvent(it)
        }
        // With smooth scrolling off, fullScroll jumps straight to the bottom instead of animating.
        viewBinding.scrollLayout.isSmoothScrollingEnabled = false
        initGaiaTemplate()
    }


    private fun initGaiaTemplate() {
        // The cached template views are re-added on each rebuild; clearing first detaches them,
        // since adding a view that still has a parent throws.
        viewBinding.llContainer.removeAllViews()
        addActionListView()
        viewBinding.llContainer.addView(
            getDividerView(
                QMUIDisplayHelper.dp2px(
                    requireContext(),
                    16
                )
            )
        )
        addReadingListView()
        viewBinding.llContainer.addView(
            getDividerView(
                QMUIDisplayHelper.dp2px(
                    requireContext(),
                    30
                )
            )
        )
        addEndLineView()
        viewBinding.llContainer.addView(
            getDividerView(
                QMUIDisplayHelper.dp2px(
                    requireContext(),
                    30
                )
            )
        )
        // Scrolls only when all required steps are done. A first completion (requestCount 1) jumps
        // at once; completion seen on a later change (count 2 or more) animates. Heights are known
        // only after layout, so the listener removes itself and runs once.
        if (agreementStatus && emergencyStatus && notificationStatus && requestCount > 1 && (appointEnable == 0 || appointFirstConsultation)) {
            viewBinding.scrollLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewBinding.scrollLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    scrollToBottomWithAnimation()
                }
            })
        } else if (agreementStatus && emergencyStatus && notificationStatus && (appointEnable == 0 || appointFirstConsultation)) {
            viewBinding.scrollLayout.fullScroll(View.FOCUS_DOWN)

        }
    }

    /**
     * Scrolls to child height minus viewport height: a 2000px child in an 800px viewport animates
     * scrollY to 1200 over 500 ms.
     */
    private fun scrollToBottomWithAnimation() {
        val childHeight =
            viewBinding.scrollLayout.getChildAt(0).height
        val scrollViewHeight = viewBinding.scrollLayout.height
        val maxScrollY = childHeight - scrollViewHeight

        val animator = ObjectAnimator.ofInt(viewBinding.scrollLayout, "scrollY", maxScrollY)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 500
        animator.start()
    }

    private fun addEndLineView() {
        if (endView != null) {
            // requireNotNull is needed because a lazy property is not smart-cast after the null
            // check.
            GaiaxEngine.bindData(requireNotNull(endView), GaiaXDataConfig.endLine)
            viewBinding.llContainer.addView(endView)
        }
    }


    private fun addActionListView() {
        if (actionView != null) {
            // Relies on initView having set clickEvent, which happens before the first
            // initGaiaTemplate call.
            GaiaxEngine.bindData(requireNotNull(actionView), actionData, clickEvent!!)
            viewBinding.llContainer.addView(actionView)
        }
    }

    private fun addReadingListView() {
        if (readingView != null) {
            GaiaxEngine.bindData(requireNotNull(readingView), GaiaXDataConfig.startConsultationReading)
            viewBinding.llContainer.addView(readingView)
        }
    }

    /**
     * Returns an empty view used as a vertical spacer whose height is the given value in pixels,
     * spanning the full width.
     */
    private fun getDividerView(divider: Int): View {
        return View(context).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    divider
                )
        }
    }

    private fun handleClickEvent(it: String) {
        // Payloads whose "clickEvent" value is not one of the four handled types fall through and
        // do nothing.
        val data = JSON.parseObject(it).get("clickEvent")
        if (data == "agreement") {
            ARouter.getInstance().build("/visitor/informedconsentactivity")
                .withString("from", "咨询指南")
                .navigation()
        } else if (data == "notification") {
            VisitorEventUploadManager.reportSensorData(
                "clickOpenNotificationAtCounselingGuide",
                org.json.JSONObject()
            )
            // Sends the user to the system notification settings; the new permission state is
            // picked up by the refresh in onResume.
            AppUtil.jumpNotificationPermission()
        } else if (data == "emergency") {
            ARouter.getInstance().build("/visitor/emergencycontactactivity")
                .withString("from", "咨询指南")
                .navigation()
        } else if (data == "appoint") {
            VisitorEventUploadManager.reportSensorData("clickReserveConsultingAtCounselingGuide", null)
            ARouter.getInstance().build("/visitor/myconsultantscheduleactivity")
                .withString(
                    "data",
                    VisitorEventUploadManager.ViewReservePageSourcePageEnum.ConsultGuide.valueName
                )
                .navigation()
        }
    }

    override fun initData() {
        // Each emission ends in a full rebuild, but the action data is only re-sorted and rebound
        // when one of the four tracked states differs from the stored value.
        mViewModel?.todoData?.observe(this@StartConsultationGuideFragment) {
            if (agreementStatus != it.informedConsent || emergencyStatus != it.contact ||
                notificationStatus != AppUtil.checkNotificationPermission() || appointFirstConsultation != it.appointFirstConsultation
            ) {
                // The initial values are all false, so a first emission that is also all false
                // leaves requestCount at 0.
                requestCount++
                agreementStatus = it.informedConsent
                emergencyStatus = it.contact
                notificationStatus = AppUtil.checkNotificationPermission()
                appointFirstConsultation = it.appointFirstConsultation
                // This is the same array held by actionData, so sorting it reorders actionData's
                // nodes directly.
                val sortedJson = actionData.getJSONArray("nodes")
                val jsonList: MutableList<Any?> = sortedJson
                // Sorted in place by completion state: unfinished actions come first
                if (jsonList.size > 1) {
                    // The comparator also writes each node's "actionStatus", so statuses are
                    // refreshed only while sorting; with
                    // a single node none of this runs. compareValues puts false before true, so
                    // unfinished actions come first.
                    jsonList.sortWith { first, second ->
                        val o1 = first as JSONObject
                        // A node whose type matches none of these cases keeps whatever
                        // actionStatus it already had.
                        when (o1.getString("type")) {
                            "appoint" -> {
                                // In the first-consultation activity (appointEnable 0) the
                                // appointment step is not required, so it always counts as done.
                                o1["actionStatus"] = appointFirstConsultation || appointEnable == 0
                            }

                            "notification" -> {
                                o1["actionStatus"] = notificationStatus
                            }

                            "agreement" -> {
                                o1["actionStatus"] = agreementStatus
                            }

                            "emergency" -> {
                                o1["actionStatus"] = emergencyStatus
                            }
                        }
                        val o2 = second as JSONObject
                        when (o2.getString("type")) {
                            "appoint" -> {
                                o2["actionStatus"] = appointFirstConsultation || appointEnable == 0
                            }

                            "notification" -> {
                                o2["actionStatus"] = notificationStatus
                            }

                            "agreement" -> {
                                o2["actionStatus"] = agreementStatus
                            }

                            "emergency" -> {
                                o2["actionStatus"] = emergencyStatus
                            }
                        }

                        compareValues(o1.getBoolean("actionStatus"), o2.getBoolean("actionStatus"))
                    }
                }
                actionData["nodes"] = sortedJson
                // Passed to the template along with the nodes, so the action view can see whether
                // booking applies in this activity.
                actionData["appointEnable"] = appointEnable
                actionView?.let {
                    GaiaxEngine.bindData(
                        it,
                        actionData,
                        clickEvent!!
                    )
                }
            }
            initGaiaTemplate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume lets changes made on other screens or in system settings show
        // up when the user comes back.
        mViewModel?.getTodoList()
    }
}
