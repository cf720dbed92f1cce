/*
 * Copies the TYPE int extra from the launching intent into ConsultStepActivity.type, and keeps the
 * field's current value (0 by default) when the extra is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConsultStepActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ConsultStepActivity
        substitute.type = substitute.intent.getIntExtra("TYPE", substitute.type)
    }
}
