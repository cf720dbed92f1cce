/*
 * Copies the launching intent's "id" extra into VisitorProfileActivity.groupId. If the extra is
 * absent, the current value is kept. The serialization service is fetched but not used for this
 * string field.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `VisitorProfileActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override public fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VisitorProfileActivity
    substitute.groupId = substitute.intent.extras?.getString("id") ?: substitute.groupId
  }
}
