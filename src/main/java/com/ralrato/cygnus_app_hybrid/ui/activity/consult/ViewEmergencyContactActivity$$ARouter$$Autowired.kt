/*
 * Copies the "id" string extra from the launching intent into the activity's groupId.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ViewEmergencyContactActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ViewEmergencyContactActivity

        // When the activity has no extras, or no "id" string under that key, groupId keeps its
        // current value.
        substitute.groupId = substitute.intent.extras?.getString("id", substitute.groupId) ?: substitute.groupId

    }
}
