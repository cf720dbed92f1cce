/*
 * Copies the launch intent's "title" and "second_title" string extras into a
 * CustomServiceActivity's title and reason fields when ARouter calls inject. If the intent has no
 * extras, or a key is absent, the field keeps its current value.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `CustomServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if ARouter hands in any other type.
        val substitute = `object` as CustomServiceActivity
        substitute.title = (if (substitute.intent.extras == null) substitute.title else (substitute
            .intent.extras!!.getString("title", substitute.title)))
        // The extra key "second_title" fills reason, not a field of that name.
        substitute.reason = (if (substitute.intent.extras == null) substitute.reason else (substitute
            .intent.extras!!.getString("second_title", substitute.reason)))
    }
}
