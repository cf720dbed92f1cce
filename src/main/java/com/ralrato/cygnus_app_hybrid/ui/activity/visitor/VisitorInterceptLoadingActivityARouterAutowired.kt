/*
 * Copies the `"PATH"` string extra into `VisitorInterceptLoadingActivity.originPath`. It falls
 * back to the field's current value, empty by default, when the intent has no extras, no such key
 * or a null value.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VisitorInterceptLoadingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast is unchecked, so `target` must be a `VisitorInterceptLoadingActivity`.
        val substitute = target as VisitorInterceptLoadingActivity
        substitute.originPath =
            substitute.intent.extras?.getString("PATH", substitute.originPath) ?: substitute.originPath
    }
}
