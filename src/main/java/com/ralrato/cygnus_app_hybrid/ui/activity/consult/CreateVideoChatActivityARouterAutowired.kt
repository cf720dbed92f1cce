/*
 * Copies the launching intent's TYPE int extra into createVideoType, keeping the field's current
 * value when the extra is missing.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreateVideoChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        // The serialization service is looked up again on every inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CreateVideoChatActivity
        substitute.createVideoType = substitute.intent.getIntExtra("TYPE", substitute.createVideoType)
    }
}
