/*
 * Fills a HistoryConsultPlanDetailActivity's fields from its launching Intent when ARouter calls
 * inject: the "data" serializable extra becomes planData, and the "TYPE" int extra becomes type.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.MyPlanModel

// ARouter resolves this injector by the "$$ARouter$$Autowired" class name
class `HistoryConsultPlanDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as HistoryConsultPlanDetailActivity

        // A missing "data" extra leaves planData null, while a missing "TYPE" extra keeps the
        // field's current value as the default.
        substitute.planData = substitute.getIntent().getSerializableExtra("data") as MyPlanModel?

        substitute.type = substitute.getIntent().getIntExtra("TYPE", substitute.type)
    }
}
