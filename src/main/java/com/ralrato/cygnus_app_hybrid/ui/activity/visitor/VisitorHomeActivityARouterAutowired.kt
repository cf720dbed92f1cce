/*
 * Copies the "user_birth" string extra into VisitorHomeActivity.birthday, keeping the current
 * value when there are no extras or the key is missing.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VisitorHomeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Throws ClassCastException for any target other than VisitorHomeActivity.
        val substitute = target as VisitorHomeActivity
        substitute.birthday =
            if (substitute.intent.extras == null) substitute.birthday else substitute.intent.extras!!.getString(
                "user_birth",
                substitute.birthday
            )

    }
}
