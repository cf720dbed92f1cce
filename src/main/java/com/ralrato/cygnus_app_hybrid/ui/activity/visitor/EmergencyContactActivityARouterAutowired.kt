/*
 * Copies the optional "from" string extra from the launching intent into
 * EmergencyContactActivity.from, keeping the current value when there are no extras or the key is
 * missing.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EmergencyContactActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? =
        null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is any other type.
        val target = `object` as EmergencyContactActivity
        val bundle = target.intent.extras
        target.from = bundle?.getString("from", target.from) ?: target.from
    }
}
