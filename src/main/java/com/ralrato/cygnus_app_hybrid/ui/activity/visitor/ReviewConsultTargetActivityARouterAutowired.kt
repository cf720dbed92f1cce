/*
 * Copies the "id" extra from the launching intent into ReviewConsultTargetActivity.id when ARouter
 * injects the activity.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ReviewConsultTargetActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Filed的自动注入

        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        target as ReviewConsultTargetActivity

        // If the key is missing, getString returns the current id; if extras are null, the elvis
        // operator keeps it.
        target.id = target.getIntent().getExtras()?.getString("id", target.id) ?: target.id

    }

}
