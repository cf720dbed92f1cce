/*
 * Fills BuyPlanActivity's routed fields from its launch intent, using "id" for the plan id,
 * "from", "buy_plan" for payFrom, "TYPE" and "back_action".
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BuyPlanActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BuyPlanActivity
        // Each field keeps its current default when its extra is absent, so the plan id stays
        // empty and from stays -1.
        substitute.recommandPlanId = substitute.intent.extras?.getString("id")
                ?: substitute.recommandPlanId
        substitute.from = substitute.intent.getIntExtra("from", substitute.from)
        substitute.payFrom = substitute.intent.getIntExtra("buy_plan", substitute.payFrom)
        substitute.type = substitute.intent.getIntExtra("TYPE", substitute.type)
        substitute.backAction = substitute.intent.getIntExtra("back_action", substitute.backAction)
    }
}
