/*
 * Copies launch extras into InformedConsentActivity's autowired fields: type from the "TYPE" int
 * extra and from from the "from" string extra. Each field keeps its current value when its extra
 * is missing. ARouter passes the activity in as the target.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InformedConsentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as InformedConsentActivity
        substitute.type = substitute.intent.getIntExtra("TYPE", substitute.type)
        // A null extras bundle leaves from unchanged instead of reaching the !! call.
        substitute.from =
            if (substitute.intent.extras != null) substitute.intent.extras!!
                .getString("from", substitute.from) else substitute.from
    }

}
