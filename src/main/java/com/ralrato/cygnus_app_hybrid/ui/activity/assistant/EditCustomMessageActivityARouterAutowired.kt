/*
 * Fills the activity's data field from its launching intent when ARouter calls inject, which
 * decides whether that screen adds or edits.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.body.CustomMessageBody

// Injects the "data" intent extra into the activity.
class `EditCustomMessageActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as EditCustomMessageActivity

    // A missing extra leaves data null and so selects add mode; an extra of another type fails the
    // cast.
    substitute.data = substitute.intent.getSerializableExtra("data") as CustomMessageBody?
  }
}
