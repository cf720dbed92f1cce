/*
 * Sets VisitorTestActivity.examModel from the serializable intent extra "data" whenever the router
 * calls inject on that activity.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.ExamModel

class `VisitorTestActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    // Any target other than VisitorTestActivity fails this cast with a ClassCastException.
    val substitute = target as VisitorTestActivity
    
    substitute.examModel = substitute.intent.getSerializableExtra("data") as ExamModel?
  }
}
