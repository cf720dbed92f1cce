package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name and uses it to fill targetGroupId from the "id" extra
class `SearchConsultantActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as SearchConsultantActivity
        // Keeps the current value when the intent has no extras or no "id" key, so the field's
        // default of an empty string stays.
        substitute.targetGroupId = substitute.intent.extras?.getString("id", substitute.targetGroupId) ?:
            substitute.targetGroupId
    }
}
