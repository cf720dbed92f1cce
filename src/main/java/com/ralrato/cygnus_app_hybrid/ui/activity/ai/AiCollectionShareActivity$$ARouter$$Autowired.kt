/*
 * Copies the "data" intent extra into the activity's model field when ARouter injects this
 * activity, casting both the target and the extra directly.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.cygnus_app_hybrid.model.ai.AICollectionListItemInfo

// ARouter finds this class by name to inject the "data" extra
class `AiCollectionShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AiCollectionShareActivity
        // A missing extra gives null, which the nullable cast accepts, while an extra of any other
        // type throws ClassCastException.
        substitute.model = substitute.intent.getSerializableExtra("data") as AICollectionListItemInfo?
    }
}
