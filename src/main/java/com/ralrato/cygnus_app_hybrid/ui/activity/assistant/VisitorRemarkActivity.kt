/*
 * Edits a visitor's remark name for the group in groupId, starting from oldRemark. Save sends the
 * text to the view model. When visitorRemarkData emits, the cached group entry is updated and the
 * activity finishes with RESULT_OK. The new text is returned under the "user_name" extra.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.widget.input.TipEditText
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.VisitorProfileViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class VisitorRemarkActivity: BaseActivity<VisitorProfileViewModel, ViewBinding>() {
    /**
     * Filled from the "id" extra before initView runs. It stays empty when the extra is missing.
     */
    @JvmField @Autowired var groupId = ""
    @JvmField @Autowired var oldRemark = ""
    lateinit var etRemark: TipEditText
    lateinit var tvSave: TextView
    override fun getLayoutId(): Int {
        return R.layout.activity_visitor_remark
    }

    override fun initView() {
        setTitleStr("设置备注名")
        etRemark = findViewById(R.id.et_remark)
        tvSave = findViewById(R.id.tv_save)
        etRemark.setMaxLength(Int.MAX_VALUE)
        etRemark.setInputContent(oldRemark)
        getMViewModel()?.visitorRemarkData!!.observe(this, Observer {
            val intent = Intent()
            // Uses the same key the injector reads oldRemark from.
            intent.putExtra("user_name", etRemark.getInputContent())
            // Only an existing cache entry is updated. An unknown groupId leaves groupNameMap
            // untouched.
            if (CacheUtil.get().groupNameMap.containsKey(groupId)){
                val model = CacheUtil.get().groupNameMap[groupId]!!
                model.remark = etRemark.getInputContent()
                CacheUtil.get().groupNameMap[groupId] = model

            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        })


        tvSave.setOnClickListener { view ->
            getMViewModel()?.setVisitorRemark(groupId, etRemark.getInputContent())
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
