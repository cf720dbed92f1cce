/*
 * Builds a risk report screen where the user picks one reportable risk tag, writes an explanation
 * and attaches screenshots, then submits it through RiskReportViewModel. initView wires the views,
 * the picture grid adapter and a confirmation dialog, and initData subscribes to the view model's
 * LiveData before requesting the tag list. The done button either submits directly or, for a
 * consultant with an existing visitor, first fetches consult plans, whose observer decides between
 * the dialog and submitting. Picked gallery images are uploaded one at a time in onActivityResult,
 * and the values returned are collected by the adapter for the report body.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.ralrato.baselib.adapter.ChoosePicAdapter
import com.ralrato.cygnus_app_hybrid.body.RiskReportBody
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.VisitorRiskTagModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.utils.RoleType
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.widget.SingleCheckButton
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.RiskReportViewModel
import com.tbruyelle.rxpermissions2.RxPermissions

import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.picture.PictureSelector
import io.rong.imkit.picture.config.PictureMimeType

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Screen state lives in the lateinit view fields and the selection fields below, shared between
 * the tag list builder, the done button and submitRiskReport.
 */
class RiskReportActivity : BaseActivity<RiskReportViewModel, ViewBinding>() {

    lateinit var riskTypeGroup: LinearLayout
    lateinit var etSituationExplanation: EditText
    lateinit var rvScreenshots: RecyclerView
    lateinit var tvDone: TextView

    lateinit var adapter: ChoosePicAdapter

    lateinit var rxPermissions: RxPermissions

    lateinit var mFinishConsultDialog: BaseYNCenterDialog

    /**
     * Assigns every lateinit field; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        setTitleStr(R.string.risk_report)
        riskTypeGroup = findViewById(R.id.linear_risk_type)
        etSituationExplanation = findViewById(R.id.et_situation_explanation)
        rvScreenshots = findViewById(R.id.rv_screenshots)
        tvDone = findViewById(R.id.tv_done)

        rxPermissions = RxPermissions(this)
        adapter = object : ChoosePicAdapter(3) {
            // Removing a thumbnail drops its path from the adapter, so it is no longer sent by
            // submitRiskReport.
            override fun onDelete(pos: Int) {
                adapter.removeLocalPath(pos)
            }

            override fun onAdd(pos: Int) {
                // The gallery opens only when both storage permissions are granted; on denial
                // nothing happens and no message is shown.
                rxPermissions
                    .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .subscribe { granted ->
                        if (granted) {
                            // The selection count is capped at adapter.getRemainSize(), and the
                            // chosen images come back through onActivityResult.
                            PictureSelector.create(this@RiskReportActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(RongConfigCenter.featureConfig().kitImageEngine)
                                // 多选
                                .selectionMode(2)
                                .maxSelectNum(adapter.getRemainSize())
                                .previewImage(false)
                                .imageSpanCount(3)
                                .isGif(false)
                                .forResult(100)
                        }
                    }
            }
        }
        rvScreenshots.adapter = adapter
        rvScreenshots.layoutManager = GridLayoutManager(this, 3)
        adapter.updateData()

        // Only the confirm button (isY true) submits the report; the cancel path does nothing in
        // this callback.
        mFinishConsultDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(isY: Boolean) {
                if (isY) {
                    submitRiskReport()
                }
            }
        }

        mFinishConsultDialog.setInfo(
            "需要终止咨询",
            "发现风险来访者，上报风险后需立即终止咨询。",
            "取消上报",
            "终止咨询"
        )
    }

    override fun initData() {
        // Each tag list emission rebuilds the whole tag button row.
        mViewModel?.visitorUnBindRiskTagData!!.observe(this) {
            initRiskTagList(it)
        }

        // Any emission here counts as success: the caller gets RESULT_OK and the screen closes,
        // whatever the value holds.
        mViewModel?.riskReportResult!!.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Loads the tags for the cached target visitor; the result arrives through the observer
        // above.
        mViewModel?.getVisitorUnbindRiskTag(CacheUtil.get().targetId)

        // Reached only after the done button calls getMyConsultPlan. Every plan's itemType is
        // reset to 0, and a plan with useStatus 1 or 2 forces the confirmation dialog. For
        // example, statuses [0, 2] show the dialog, while [0, 3] or an empty list submit at once.
        mViewModel?.consultPlanData!!.observe(this, {
            var hasCurrentPlan = false
            if (it.isNotEmpty()) {
                for (item in it) {
                    item.itemType = 0
                    if (item.useStatus == 1 || item.useStatus == 2) {
                        //存在当前计划
                        hasCurrentPlan = true
                        //不能提前结束循环，所有的计划还要初始化
                    }
                }
            }
            if (hasCurrentPlan) {
                mFinishConsultDialog.show()
            } else {
                submitRiskReport()
            }
        })
    }

    /**
     * Becomes true once any loaded tag is reportable, which enables the done button.
     */
    var mCanReportRisk = false
    var mChooseTagModel: VisitorRiskTagModel? = null

    /**
     * Holds only the reportable buttons, so the click listener's reset loop never touches disabled
     * ones.
     */
    var singleCbList = mutableListOf<SingleCheckButton>()

    /**
     * Clears and rebuilds the buttons, so repeated emissions do not stack duplicate rows.
     */
    fun initRiskTagList(riskList: List<VisitorRiskTagModel>) {
        riskTypeGroup.removeAllViews()
        singleCbList.clear()

        // Gives radio-button behaviour: every reportable button goes back to state 1, then the
        // tapped one goes to state 2.
        val listener = View.OnClickListener { v ->
            val btn = v as SingleCheckButton
            for (item in singleCbList) {
                // 未选中
                item.setState(1)
            }
            // 选中
            btn.setState(2)
            // position indexes the full riskList, not singleCbList. With tags [A not reportable, B
            // reportable], B has position 1 and riskList[1] is B.
            mChooseTagModel = riskList[btn.position]
            Logger.d("initRiskTagList", btn.position.toString())
        }

        for (risk in riskList) {
            val btn = SingleCheckButton(this)
            btn.setText(risk.tagName)
            btn.position = riskList.indexOf(risk)
            //判断是否不允许上报
            if (risk.reportable) {
                // A reportable tag starts unselected and clickable, while state 0 buttons get no
                // listener.
                btn.setState(1)
                mCanReportRisk = true
                btn.setOnClickListener(listener)
                singleCbList.add(btn)
            } else {
                // 不可选
                btn.setState(0)
            }
            riskTypeGroup.addView(btn)
        }

        if (mCanReportRisk) {
            tvDone.setTextColor(ContextCompat.getColor(this, R.color.color1f))
            tvDone.setBackgroundResource(R.drawable.select_8_yello_radius_button)
            //可以上报
            tvDone.setOnClickListener {
                // A consultant with an existing visitor must check consult plans first, and the
                // consultPlanData observer continues the flow. Everyone else submits directly.
                if (CacheUtil.get().visitorInfo != null && CacheUtil.get().visitorInfo.isExist &&
                    RoleType.Consultant.type.equals(CacheUtil.get().loginInfo.defaultRole)
                ) {
                    //请求当前计划
                    mViewModel?.getMyConsultPlan(CacheUtil.get().visitorInfo.id)
                } else {
                    submitRiskReport()
                }
            }
        } else {
            // Without reportable tags the button is grayed and has no click listener, so tapping
            // it does nothing.
            tvDone.setTextColor(ContextCompat.getColor(this, R.color.colorc2))
            tvDone.setBackgroundResource(R.drawable.shape_8_radius_gray_back)
            //不能上报
        }
    }

    fun submitRiskReport() {
        val reportBody = RiskReportBody()
        // A report cannot go out without a chosen tag: the user gets a toast and no request is
        // made.
        if (mChooseTagModel == null) {
            ToastUtils.showLong(R.string.plz_choose_risk)
            return
        }
        reportBody.tagCode = mChooseTagModel!!.tagCode
        reportBody.reason = etSituationExplanation.text.toString()
        reportBody.visitorId = CacheUtil.get().targetId
        // toList builds a new list, so later adapter changes do not alter the body already built.
        reportBody.images = adapter.listLocalPath.toList()

        mViewModel?.riskReport(reportBody)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored, and only items whose MIME type starts with image are
        // uploaded.
        if (resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            selectList?.let {
                val isOriginal = it[0].isOriginal
                for (item in it) {
                    val mimeType = item.mimeType

                    if (mimeType.startsWith("image")) {
                        var pathStr = item.path
                        //头部加file://
                        if (!pathStr.startsWith("content://") && !pathStr.startsWith("file://")) {
                            pathStr = "file://$pathStr"
                        }
                        val realUrl = Uri.parse(pathStr)
                        var fl = File(item.path)
                        // The compressed copy is uploaded when compressPath is non-empty, and the
                        // original path is used otherwise.
                        if(!TextUtils.isEmpty(item.compressPath)) fl = File(item.compressPath)
                        val requestBody =
                            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), fl)
                        // Each image goes in its own multipart request under the form field name
                        // file.
                        val part = MultipartBody.Part.createFormData(
                            "file",
                            fl.name,
                            requestBody
                        )
                        // Each upload result adds one entry to the adapter, and submitRiskReport
                        // sends those entries as the report images.
                        mViewModel?.uploadImage(part)!!.observe(this) {
                            adapter.addPathSingle(it)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_risk_report
    }
}
