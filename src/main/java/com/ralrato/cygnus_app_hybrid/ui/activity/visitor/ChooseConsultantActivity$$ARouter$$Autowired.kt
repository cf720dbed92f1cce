/*
 * Copies the "back_action" and "match_consult" int extras from the launch intent into a
 * ChooseConsultantActivity. When an extra is missing, the field's current value stays, because it
 * is passed as the default.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChooseConsultantActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a ChooseConsultantActivity. Any other object fails this cast with a
        // ClassCastException.
        val substitute = target as ChooseConsultantActivity
        substitute.backAction = substitute.intent.getIntExtra("back_action", substitute.backAction)
        substitute.fromMatchConsultType = substitute.intent.getIntExtra("match_consult", substitute.fromMatchConsultType)
    }
}
