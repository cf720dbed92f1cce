/*
 * Copies the launch intent's extras into the activity: "data" goes to mVisitorProfileData as a
 * serialized model, and "from" goes to mForcePosition, which keeps its -1 default when the extra
 * is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel

class `VisitorProfileCompleteActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target that is not this activity throws ClassCastException here.
    val substitute = target as VisitorProfileCompleteActivity
    substitute.mVisitorProfileData = substitute.intent.getSerializableExtra("data") as UserAnswerConsultPreferencesModel?
    substitute.mForcePosition = substitute.intent.getIntExtra("from", substitute.mForcePosition)
  }
}
