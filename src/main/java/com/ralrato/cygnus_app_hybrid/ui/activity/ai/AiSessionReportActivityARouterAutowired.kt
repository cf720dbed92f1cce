/*
 * Copies intent extras into AiSessionReportActivity's fields: "id" into sessionID and "data" into
 * tabIndex. Each field keeps its current value when its extra is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name
public class `AiSessionReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an AiSessionReportActivity; any other type makes this cast throw.
        val substitute = target as AiSessionReportActivity
        // The elvis covers a null extras bundle or a null stored value, falling back to the
        // existing sessionID.
        substitute.sessionID =
            substitute.intent.extras?.getString("id", substitute.sessionID) ?: substitute.sessionID
        // With no "data" extra tabIndex keeps its default 1, so the report tab opens.
        substitute.tabIndex = substitute.intent.getIntExtra("data", substitute.tabIndex)
    }
}
