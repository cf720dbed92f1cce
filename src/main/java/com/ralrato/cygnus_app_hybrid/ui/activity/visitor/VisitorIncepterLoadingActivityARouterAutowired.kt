/*
 * Copies intent extras into the @JvmField fields of VisitorIncepterLoadingActivity when ARouter
 * injects it. "match_consult", "id" and "PATH" are read as strings, and "TYPE" as an int. When a
 * key is absent, or the extras are null, each field keeps its declared default.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Autowired generated code. Do not modify!
 */
class `VisitorIncepterLoadingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VisitorIncepterLoadingActivity
    // Without a "match_consult" extra, fromMatchConsultType stays "-1".
    substitute.fromMatchConsultType = substitute.intent.extras?.getString("match_consult", substitute.fromMatchConsultType) ?: substitute.fromMatchConsultType
    substitute.targetGroupId = substitute.intent.extras?.getString("id", substitute.targetGroupId) ?: substitute.targetGroupId
    // Read straight from the intent, so a missing "TYPE" leaves type at 0.
    substitute.type = substitute.intent.getIntExtra("TYPE", substitute.type)
    substitute.originPath = substitute.intent.extras?.getString("PATH", substitute.originPath) ?: substitute.originPath
  }
}
