/*
 * Copies the `"TYPE"` int extra from the activity's intent into `VisitorInterceptActivity.type`,
 * keeping the field's current value, 0 by default, when the extra is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VisitorInterceptActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast is unchecked, so `target` must be a `VisitorInterceptActivity` or this throws.
        val substitute = target as VisitorInterceptActivity
        substitute.type = substitute.intent.getIntExtra("TYPE", substitute.type)
    }
}
