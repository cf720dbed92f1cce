/*
 * Shows a consultation plan screen whose body is a GaiaX template filled with JSON from the view
 * model. initView sets the title from the injected productName and adds the lazily built template
 * view to frameView. initData requests the plan for skuId, parses each result string into a JSON
 * object and binds it to that template view.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater
import cn.renlator.gaiax.GaiaxEngine
import com.alibaba.fastjson.JSON
import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.arch.StartConsultationViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityConsultationPlanDetailBinding

class ConsultationPlanDetailActivity :
    BaseActivity<StartConsultationViewModel, ActivityConsultationPlanDetailBinding>() {
    @JvmField
    var skuId = ""

    @JvmField
    var productName = ""

    private val gaiaView by lazy {
        GaiaxEngine.buildTemplate(this, "consulting_plan_root")
    }

    override fun getInflater(): (LayoutInflater) -> ActivityConsultationPlanDetailBinding {
        return ActivityConsultationPlanDetailBinding::inflate
    }

    override fun initView() {
        viewBinding.titleBarRoot.getLeftIcon {
            it.setOnClickListener { view ->
                Tracker.onClick(view)
                finish()
            }
        }
        viewBinding.titleBarRoot.getMainTitle {
            it.text = productName
        }
        viewBinding.frameView.addView(gaiaView)

    }

    override fun initData() {
        // skuId is still empty when the launch intent had no sku_id extra, and the request is sent
        // with that value anyway.
        mViewModel?.getConsultingPlanDetail(skuId)
        mViewModel?.result?.observe(this) {
            gaiaView?.let { it1 -> GaiaxEngine.bindData(it1, JSON.parseObject(it)) }
        }
    }

}
