/*
 * Fills the activity's questionId from the launch Intent's "data" extra and fetches ARouter's
 * SerializationService before doing so.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WriteBgInfoQuestionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WriteBgInfoQuestionActivity
    // Keeps the current questionId when there are no extras or no "data" key.
    substitute.questionId = substitute.intent.extras?.getString("data", substitute.questionId) ?: substitute.questionId
  }
}
