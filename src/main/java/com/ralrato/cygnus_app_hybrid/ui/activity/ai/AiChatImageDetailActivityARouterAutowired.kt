/*
 * Copies the "id" intent extra into AiChatImageDetailActivity.sessionID when ARouter injects into
 * that activity.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AiChatImageDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as AiChatImageDetailActivity
        // If the extras are absent or the key is missing, sessionID keeps its current value; a
        // target of any other type fails the cast above.
        substitute.sessionID = substitute.intent.extras?.getString("id", substitute.sessionID) ?: substitute.sessionID
    }
}
