/*
 * Copies search criteria from the launching intent into a SearchConsultantResultActivity's fields,
 * and fails on a cast if given any other object. The name strings keep their current values when
 * the extras or keys are absent. The lists come from serializable extras and stay null when
 * missing.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SearchConsultantResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as SearchConsultantResultActivity
        // The extra key is "real_name" but the field is relaName.
        substitute.relaName = substitute.intent.extras?.getString(
            "real_name",
            substitute.relaName
        ) ?: substitute.relaName
        substitute.enName = substitute.intent.extras?.getString("enname", substitute.enName)
            ?: substitute.enName
        substitute.cert = substitute.intent.getSerializableExtra("cert") as ArrayList<String>?
        substitute.area = substitute.intent.getSerializableExtra("area") as ArrayList<String>?
        substitute.therapies =
            substitute.intent.getSerializableExtra("therapies") as ArrayList<String>?
    }
}
