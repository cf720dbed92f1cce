/*
 * Copies the "from" extra into MessageHistoryOpenActivity when ARouter calls inject on it.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `MessageHistoryOpenActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MessageHistoryOpenActivity
        // If the extras or the key are absent, the field keeps its current value, which defaults
        // to empty.
        substitute.from = substitute.intent.extras?.getString(
            "from", substitute.from
        ) ?: substitute.from
    }
}
