/*
 * Reads the "back_action" int extra into BuySuccessActivity.backAction, using the field's current
 * value as the default when the extra is missing.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route extras into the autowired fields of [BuySuccessActivity].
 */
class `BuySuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException at this cast.
        val substitute = target as BuySuccessActivity

        substitute.backAction = substitute.intent.getIntExtra("back_action", substitute.backAction)
    }
}
