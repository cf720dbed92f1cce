/*
 * Copies route extras into the loading activity's public fields, and every field keeps its current
 * default when its extra is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConsultantPreferenceIncepterLoadingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ConsultantPreferenceIncepterLoadingActivity
        // getString's default covers a missing key, and the Elvis fallback covers a null extras
        // bundle.
        substitute.fromMatchConsultType = substitute.intent.extras?.getString("match_consult", substitute.fromMatchConsultType) ?: substitute.fromMatchConsultType
        substitute.targetGroupId = substitute.intent.extras?.getString("id", substitute.targetGroupId) ?: substitute.targetGroupId
        // TYPE is read straight from the intent as an int, so no bundle null check is needed.
        substitute.type = substitute.intent.getIntExtra("TYPE", substitute.type)
        substitute.originPath = substitute.intent.extras?.getString("PATH", substitute.originPath) ?: substitute.originPath
    }

}
