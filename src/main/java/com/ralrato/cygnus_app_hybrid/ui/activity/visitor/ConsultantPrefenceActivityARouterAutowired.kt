/*
 * Copies launch extras into ConsultantPrefenceActivity's injectable fields: "from", "back_action"
 * and "match_consult". Each field keeps its current value when its extra is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConsultantPrefenceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Expects the target to be a ConsultantPrefenceActivity. Any other target makes the cast
     * throw.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute: ConsultantPrefenceActivity = target as ConsultantPrefenceActivity
        // 注入字段值
        substitute.from = substitute.intent.extras?.getString(("from"), substitute.from) ?: substitute.from

        substitute.backAction = substitute.intent.getIntExtra("back_action", substitute.backAction)

        substitute.fromMatchConsultType = substitute.intent.getIntExtra(
            "match_consult",
            substitute.fromMatchConsultType
        )
    }
}
