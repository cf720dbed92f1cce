/*
 * Copies the "match_consult" string extra from the intent of the
 * ShowConsultantDetailHistoryActivity passed to inject into its fromMatchConsultType field.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShowConsultantDetailHistoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as ShowConsultantDetailHistoryActivity
        // With no extras bundle, or no "match_consult" key in it, the field keeps its current
        // value, such as the default "1".
        target.fromMatchConsultType =
            if (target.getIntent().getExtras() == null) target.fromMatchConsultType else target.getIntent()
                .getExtras()!!.getString("match_consult", target.fromMatchConsultType)
    }
}
