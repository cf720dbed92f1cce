/*
 * Handles taps on a test record's "more" control by building one popup per adapter on first use,
 * binding its share row to this row's item and showing it below tvMore. Tapping share sends two
 * analytics events and a RongIM test-result message to the logged-in user's group, then dismisses
 * the popup and shows a share dialog. The popup and the dialog are stored on the adapter, so every
 * row's listener shares them. Because the share listener is bound again on each open, share acts
 * on whichever item opened the popup most recently.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.ralrato.baselib.model.ExamResultModel
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.ConstantEventTag
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.dialog.ShareTestResultDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.rong.imkit.utils.RongIMSendMsgHelper

class TestRecordMoreClickListener(
    private val adapter: VisitorTestRecordAdapter,
    private val item: ExamResultModel,
    private val tvMore: IconFontTextView
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The popup is built only once and kept on the adapter, so later clicks reuse it; its
        // share listener is set again on every click.
        if (adapter.popWindow == null) {
            val view = LayoutInflater.from(adapter.context).inflate(
                R.layout.pop_share_test_result,
                null, false
            )

            adapter.popWindow = PopupWindow(adapter.context)
            adapter.popWindow!!.contentView = view
            // ColorDrawable(0) is fully transparent, so the popup shows only its inflated layout
            // while still allowing outside touches to dismiss it.
            adapter.popWindow!!.setBackgroundDrawable(ColorDrawable(0))
            adapter.popWindow!!.isOutsideTouchable = true
        }

        adapter.popWindow!!.contentView.findViewById<LinearLayout>(R.id.linear_share).let { linearShare ->
            linearShare.setOnClickListener { shareView ->
                val paramsMap = HashMap<String, String>(1)
                paramsMap["exam_id"] = item.examPaperId.toString()

                EventUploadManager.sendEvent(ConstantEventTag.exam_history_share_click, paramsMap)
                EventUploadManager.reportSensorData("sharePsychEvaluationResult", null)

                // getValue throws NoSuchElementException when the paper id has no entry, so
                // examMap must hold every listed item's examPaperId before share is tapped.
                RongIMSendMsgHelper.sendTestResultMessage(
                    CacheUtil.get().loginInfo.rongcloudGroupId, item,
                    adapter.examMap.getValue(item.examPaperId.toString())
                )
                adapter.popWindow?.dismiss()
                // Like the popup, the share dialog is created once per adapter and reused on later
                // shares.
                if (adapter.shareResultDialog == null) {
                    adapter.shareResultDialog = ShareTestResultDialog(adapter.context)
                }
                adapter.shareResultDialog?.show()
                SensorsDataAutoTrackHelper.trackViewOnClick(shareView)
            }
        }

        // Anchored below tvMore, not below the clicked view.
        adapter.popWindow?.run { this.showAsDropDown(tvMore) }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
