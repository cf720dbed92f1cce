/*
 * Copies intent extras into the public fields of CriticalScreeningQuestionIntroActivity, with the
 * same keys and defaults as the Done screen's injector.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CriticalScreeningQuestionIntroActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as CriticalScreeningQuestionIntroActivity

        // A missing int extra leaves the field at its current value, so for example backAction
        // stays 0.
        substitute.backAction = substitute.intent.getIntExtra("back_action", substitute.backAction)
        substitute.fromMatchConsultType = substitute.intent.getIntExtra("match_consult", substitute.fromMatchConsultType)
        // Null extras, or a missing key, keep the existing string.
        substitute.targetGroupId = substitute.intent.extras?.getString("id", substitute.targetGroupId) ?: substitute.targetGroupId
        substitute.type = substitute.intent.getIntExtra("TYPE", substitute.type)
        substitute.originPath = substitute.intent.extras?.getString("PATH", substitute.originPath) ?: substitute.originPath
    }
}
