/*
 * Copies intent extras into the public fields of CriticalScreeningQuestionDoneActivity, using the
 * string keys below.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CriticalScreeningQuestionDoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as CriticalScreeningQuestionDoneActivity
        // Each field's current value is passed as the default, so a missing extra keeps the
        // initial value, such as -1 for fromMatchConsultType.
        substitute.backAction = substitute.intent.getIntExtra("back_action", substitute.backAction);
        substitute.fromMatchConsultType = substitute.intent.getIntExtra("match_consult", substitute.fromMatchConsultType)
        // The elvis fallback covers an intent that has no extras bundle at all.
        substitute.targetGroupId = substitute.intent.extras?.getString("id", substitute.targetGroupId) ?: substitute.targetGroupId
        substitute.type = substitute.intent.getIntExtra("TYPE", substitute.type)
        substitute.originPath = substitute.intent.extras?.getString("PATH", substitute.originPath) ?: substitute.originPath
    }


}
