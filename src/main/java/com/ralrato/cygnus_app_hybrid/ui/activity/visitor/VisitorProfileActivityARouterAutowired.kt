/*
 * Copies the "id" intent extra into VisitorProfileActivity.groupId, keeping the current value when
 * the intent has no extras or no such key.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `VisitorProfileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as VisitorProfileActivity
        substitute.groupId = if (substitute.intent.extras == null) substitute.groupId else substitute.intent.extras!!.getString("id", substitute.groupId)
    }
}
