/*
 * Copies the "user_birth" string extra from the target activity's intent into its birthday field.
 * When the extras or the key are missing, the field keeps its current value, because that value is
 * used as the fallback twice.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the route extras into the autowired fields of [BindInvoteCodeSuccessActivity].
 */
class `BindInvoteCodeSuccessActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException at this cast.
        val substitute = target as com.ralrato.cygnus_app_hybrid.ui.activity.visitor.BindInvoteCodeSuccessActivity

        substitute.birthday = substitute.intent.extras?.getString("user_birth", substitute.birthday) ?: substitute.birthday
    }
}
