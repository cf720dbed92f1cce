/*
 * Shows the current user's short-term and long-term targets as read-only text, with a help link
 * that opens a routed web page. initView binds the views, registers an observer on the view
 * model's target data, and then requests that data using the cached id. When a result arrives, the
 * observer fills in the short-term text, and either fills in the long-term text or hides the whole
 * long-term row.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ConsultTargetOperateViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityViewConsultTargetBinding

// 查看访客目标
class ViewConsultTargetActivity : BaseActivity<ConsultTargetOperateViewModel, ActivityViewConsultTargetBinding>() {
    private lateinit var tvConsultTargetIntro: TextView
    private lateinit var tvShortTarget: TextView
    private lateinit var tvLongTarget: TextView
    private lateinit var llLongTarget: LinearLayout

    override fun getInflater(): (LayoutInflater) -> ActivityViewConsultTargetBinding {
        return ActivityViewConsultTargetBinding::inflate
    }

    override fun initView() {

        setTitleStr(R.string.target)

        tvConsultTargetIntro = findViewById(R.id.tv_consult_target_intro)
        tvShortTarget = findViewById(R.id.tv_short_target)
        tvLongTarget = findViewById(R.id.tv_long_target)
        llLongTarget = findViewById(R.id.ll_long_target)

        tvConsultTargetIntro.setOnClickListener {
            Tracker.onClick(it)
            // Opens the shared web view route with an empty title and the visitor-goals help
            // content as its data.
            ARouter.getInstance().build("/common/RenlatorCommonWebView").withString("title", "").withString("data", HtmlResourceConfig.visitorGoalsHelp).navigation()
        }

        mViewModel?.mGetConsultTargetModel!!.observe(this, Observer {
            // A null emission is skipped, so the views keep whatever they showed before.
            it?.let { data ->
                tvShortTarget.text = data.shortTerm
                // An empty or null long-term target hides the row instead of showing a blank,
                // while the short-term text is set as it comes.
                if (!TextUtils.isEmpty(data.longTerm)) {
                    tvLongTarget.text = data.longTerm
                } else {
                    llLongTarget.visibility = View.GONE
                }
            }
        })

        // The result comes back through the observer registered above, not from this call.
        mViewModel?.getConsultTarget(CacheUtil.get().getId())
    }
}
