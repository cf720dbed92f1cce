/*
 * Copies the launching intent's "id" and "user_name" extras into VisitorRemarkActivity's groupId
 * and oldRemark. The current field values are kept whenever the extras bundle or a key is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VisitorRemarkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws ClassCastException for any other target.
        val substitute = target as VisitorRemarkActivity
        substitute.groupId =
            substitute.getIntent().getExtras()?.getString("id", substitute.groupId) ?: substitute.groupId
        substitute.oldRemark =
            substitute.getIntent().getExtras()?.getString("user_name", substitute.oldRemark) ?: substitute.oldRemark
    }

}
