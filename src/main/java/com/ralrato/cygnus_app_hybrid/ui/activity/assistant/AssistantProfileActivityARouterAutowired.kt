/*
 * Fills AssistantProfileActivity.id from the "id" string extra of the intent that launched it, and
 * looks up ARouter's SerializationService.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AssistantProfileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AssistantProfileActivity
        // The getString default and the elvis both keep the current id when there are no extras or
        // the key is absent.
        substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
    }
}
