/*
 * Shows a bottom sheet that asks the user to grant content authorization, with button texts and
 * analytics event names chosen by whether calendarEventId is null or empty. initView fills the
 * labels and the clickable protocol text, then calls initData to observe the view model's
 * actionResult and initEvent to wire the buttons. Each button reports an analytics event. Every
 * button except the skip/cancel group without a calendarEventId then sends an update body to the
 * view model. The observer then may show a toast, passes calendarEventId to actionResult and
 * dismisses the dialog.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.ui.BaseBottomSheetDialogFragment
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.SpannableStringUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.utils.setAllOnClickListener
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ContentAuthorizationViewModel
import com.ralrato.cygnus_app_hybrid.databinding.DialogContentAuthorizationLayoutBinding
import com.ralrato.cygnus_app_hybrid.model.UpdateAdvisoryAuthorizationBody
import com.ralrato.cygnus_app_hybrid.model.UpdateLongTermAuthorizationBody
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import org.json.JSONObject

/**
 * 内容授权选择弹窗。
 * @param calendarEventId 为空时视为咨询师发起的授权请求，否则为本次咨询的授权请求
 * @param actionResult 授权结果返回后回调，参数为 calendarEventId
 */
class ContentAuthorizationDialog(
    private val calendarEventId: String? = null,
    private val actionResult: (id: String?) -> Unit,
) :
    BaseBottomSheetDialogFragment<ContentAuthorizationViewModel, DialogContentAuthorizationLayoutBinding>() {
    /**
     * Hands the base class the generated binding's inflate function reference, so it can create
     * viewBinding itself.
     */
    override fun getInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ) -> DialogContentAuthorizationLayoutBinding {
        return DialogContentAuthorizationLayoutBinding::inflate
    }

    /**
     * The sheet opens at the same height getMaxHeight returns, so it starts fully at its limit.
     */
    override fun getPeekHeight(): Int {
        return getMaxHeight()
    }

    /**
     * Scales the screen height by 0.8 and truncates; for example, a 2400 px screen gives 1920.
     * requireContext throws if the fragment is not attached.
     */
    private fun getMaxHeight(): Int {
        return (QMUIDisplayHelper.getScreenHeight(requireContext()) * 0.80f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches no longer close the sheet, so it closes only through the
        // dismiss calls in initData and the skip handler.
        isCancelable = false
    }

    override fun initView(dialogHandler: Dialog) {
        // An empty string counts the same as null here and in initEvent, so both take the
        // consultant-request branch.
        if (calendarEventId.isNullOrEmpty()) {
            viewBinding.gbNavigation.setButtonText(getString(R.string.content_authorization_dialog_action_next))
            viewBinding.tvAction.setText(R.string.content_authorization_dialog_cancel)
            VisitorEventUploadManager.reportSensorData("triggerAuthorizationRequestFromConsultant", null)
        } else {
            viewBinding.gbNavigation.setButtonText(getString(R.string.content_authorization_dialog_action_current))
            viewBinding.tvAction.setText(R.string.content_authorization_dialog_skip)
            VisitorEventUploadManager.reportSensorData("triggerAuthorizationRequestFromRenlator", null)
        }
        val protocol = getString(R.string.content_authorization_dialog_protocal)
        // Characters 10 up to 20 of the protocol string get the click handler, bold style and
        // colour; the three ranges must stay equal and inside the string's length.
        val span = SpannableStringUtil.Builder(protocol)
            .clickSpan(false,
                10, 20, object : SpannableStringUtil.OnSpanClickListener {
                    override fun onSpanClick(view: View) {
                        VisitorEventUploadManager.reportSensorData("viewAuthorizationConsent", null)
                        // Opens the common web view route, passing the consultation authorization
                        // resource under the "data" extra.
                        ARouter.getInstance().build("/common/RenlatorCommonWebView")
                            .withString("data", HtmlResourceConfig.consultationAuthorization)
                            .navigation()
                    }
                })
            .styleSpan(Typeface.BOLD, 10, 20)
            .frontColorSpan(ContextCompat.getColor(requireContext(), R.color.yellow07), 10, 20)
            .build()
        viewBinding.tvContentProtocol.text = span
        // Without LinkMovementMethod the click span on this TextView would not react to taps.
        viewBinding.tvContentProtocol.movementMethod = LinkMovementMethod.getInstance()
        // The observer is registered before the buttons are wired, so a result from any click
        // reaches it.
        initData()
        initEvent()
    }

    override fun initData() {
        // If mViewModel is null, nothing is observed and no click can close the dialog except the
        // cancel path.
        mViewModel?.actionResult?.observe(this) {
            // Any advisory result shows the toast, but a long-term result does so only for
            // LONG_TERM_AUTHORIZATION; the refusal sent by skip closes silently.
            if (it is UpdateAdvisoryAuthorizationBody) {
                ToastUtils.showShort(getString(R.string.content_authorization_dialog_action_result))
            } else if (it is UpdateLongTermAuthorizationBody) {
                if (it.authorizationStatus == "LONG_TERM_AUTHORIZATION") {
                    ToastUtils.showShort(getString(R.string.content_authorization_dialog_action_result))
                }
            }
            // Runs for every emitted value whatever its type, returning calendarEventId (possibly
            // null) before the dialog closes.
            actionResult.invoke(calendarEventId)
            dismiss()
        }
    }

    override fun initEvent() {
        // Without a calendarEventId this only reports the cancel and closes, so actionResult is
        // never invoked. With one, it sends a refusal whose result closes the dialog through
        // initData.
        viewBinding.groupSkip.setAllOnClickListener {
            if (calendarEventId.isNullOrEmpty()) {
                val data = JSONObject()
                data.put("authorize_result", "取消")
                VisitorEventUploadManager.reportSensorData("consultantRequestAuthorizeResult", data)
                dismiss()
            } else {
                val data = JSONObject()
                data.put("authorize_result", "跳过")
                VisitorEventUploadManager.reportSensorData("renlatorRequestAuthorizeResult", data)
                mViewModel?.updateLongTimeAuthorization(
                    UpdateLongTermAuthorizationBody("REFUSE_AUTHORIZATION", true)
                )
            }
        }
        viewBinding.gbNavigation.clickWithTrigger {
            if (calendarEventId.isNullOrEmpty()) {
                val data = JSONObject()
                data.put("authorize_result", "授权下次")
                VisitorEventUploadManager.reportSensorData("consultantRequestAuthorizeResult", data)
            } else {
                val data = JSONObject()
                data.put("authorize_result", "授权本次")
                VisitorEventUploadManager.reportSensorData("renlatorRequestAuthorizeResult", data)
            }
            // Both branches send the same advisory body; in the consultant branch its id is null
            // or empty.
            mViewModel?.changeAdvisoryAuthorizationStatus(UpdateAdvisoryAuthorizationBody(calendarEventId, true))
        }
        // Unlike the other handlers, this one builds a single data object, and only the event name
        // depends on calendarEventId.
        viewBinding.gbPositive.clickWithTrigger {
            val data = JSONObject()
            data.put("authorize_result", "长期授权")
            if (calendarEventId.isNullOrEmpty()) {
                VisitorEventUploadManager.reportSensorData("consultantRequestAuthorizeResult", data)
            } else {
                VisitorEventUploadManager.reportSensorData("renlatorRequestAuthorizeResult", data)
            }
            mViewModel?.updateLongTimeAuthorization(
                UpdateLongTermAuthorizationBody("LONG_TERM_AUTHORIZATION", true)
            )
        }
    }
}
