/*
 * Shows one test result: the exam's name and alias, plus a summary, an explanation and optional
 * tips parsed from the result's JSON text. On init it logs an appear event. The share button logs
 * events, sends the result to the logged-in user's chat group, and shows a share dialog. The
 * retest button opens the test route with the same exam and closes this screen.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.ExamModel
import com.ralrato.baselib.model.ExamResultModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.ConstantEventTag
import com.ralrato.baselib.utils.EventUploadManager
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.ui.dialog.ShareTestResultDialog
import io.rong.imkit.utils.RongIMSendMsgHelper
import org.json.JSONObject

class VisitorTestResultActivity : BaseActivity<BaseViewModel, ViewBinding>() {

    lateinit var tvTestType: TextView
    lateinit var tv_test_type_en: TextView
    lateinit var tv_test_level: TextView
    lateinit var tv_test_desc: TextView
    lateinit var tv_tips: TextView
    lateinit var tv_test_again: TextView
    lateinit var groupTips: Group
    lateinit var tvShare: TextView

    /**
     * JvmField lets the injector assign this field from the serializable "data" extra; a null
     * value leaves the result texts as the layout sets them.
     */
    @JvmField
    var data: ExamResultModel? = null

    /**
     * Assigned from the "from" extra; it is needed again to restart the same test.
     */
    @JvmField
    var examModel: ExamModel? = null

    /**
     * Created on the first share tap and reused after that.
     */
    var shareResultDialog: ShareTestResultDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_test_result
    }

    override fun initView() {
        setTitleStr(R.string.test_result)

        EventUploadManager.sendEvent(ConstantEventTag.vis_home_test_result_didappear)

        tv_test_type_en = findViewById(R.id.tv_test_type_en)
        tvTestType = findViewById(R.id.tv_test_type)
        tv_test_level = findViewById(R.id.tv_test_level)
        tv_test_desc = findViewById(R.id.tv_test_desc)
        tv_tips = findViewById(R.id.tv_tips)
        tv_test_again = findViewById(R.id.tv_test_again)
        groupTips = findViewById(R.id.group_tips)
        tvShare = findViewById(R.id.tv_share)

        tvTestType.text = examModel?.name
        tv_test_type_en.text = examModel?.alias

        data?.also {
            var jb: JSONObject
            try {
                // getString throws when a key is missing, so the catch stops at that field: if
                // "结果说明" is absent, the summary is already shown, but the description and tips are
                // left unchanged.
                jb = JSONObject(it.result)
                tv_test_level.text = jb.getString("结果简述")
                tv_test_desc.text = jb.getString("结果说明")
                // Tips are optional, so the whole tips group is hidden when the key is absent.
                if (jb.has("小贴士")) {
                    groupTips.visibility = View.VISIBLE
                    tv_tips.text = jb.getString("小贴士")
                } else {
                    groupTips.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        }

        tvShare.setOnClickListener {
            EventUploadManager.sendEvent(ConstantEventTag.exam_result_share_result)
            EventUploadManager.reportSensorData(
                "sharePsychEvaluationResult",
                null
            )
            // The group id comes from the cached login info, so the message goes to the current
            // user's group.
            RongIMSendMsgHelper.sendTestResultMessage(
                CacheUtil.get().getLoginInfo().rongcloudGroupId, this@VisitorTestResultActivity.data, examModel
            )
            if (shareResultDialog == null) {
                shareResultDialog = ShareTestResultDialog(this)
            }
            shareResultDialog?.show()
        }

        tv_test_again.setOnClickListener {
            ARouter
                .getInstance()
                .build("/main/visitortestactivity")
                .withSerializable("data", examModel!!).navigation()
            // Finishing closes this result screen, so going back from the new test does not return
            // here.
            finish()
        }
    }
}
