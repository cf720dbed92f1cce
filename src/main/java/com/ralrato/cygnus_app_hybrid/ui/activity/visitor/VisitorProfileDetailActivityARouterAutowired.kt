/*
 * Injects route arguments into VisitorProfileDetailActivity; the target must be that activity or
 * the cast throws, and its groupId is set from the launching intent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by its name
class `VisitorProfileDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VisitorProfileDetailActivity
        // If the intent has no extras, or the bundle holds no "id" string, groupId keeps the value
        // it already had.
        substitute.groupId = if (substitute.intent.extras == null) substitute.groupId else substitute.intent.extras!!.getString("id", substitute.groupId)
    }

}
