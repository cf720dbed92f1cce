/*
 * Copies the launch intent's "TYPE" and "PHONE" extras into the activity's phoneHeader and
 * phoneNumber. When there are no extras, or a key is absent or null, each field keeps its current
 * value, which getString receives as its default.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EmailToVerifyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be an EmailToVerifyActivity, otherwise the cast throws.
        val substitute = target as EmailToVerifyActivity
        substitute.phoneHeader =
            if(substitute.intent.extras == null) substitute.phoneHeader else substitute.intent.extras!!.getString(
                "TYPE",
                substitute.phoneHeader
            )
        substitute.phoneNumber = if(substitute.intent.extras == null) substitute.phoneNumber else substitute.intent.extras!!.getString(
            "PHONE",
            substitute.phoneNumber
        )
    }
}
