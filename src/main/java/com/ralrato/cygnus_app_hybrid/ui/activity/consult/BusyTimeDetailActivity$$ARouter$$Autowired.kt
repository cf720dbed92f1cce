/*
 * ARouter injector for BusyTimeDetailActivity: inject looks up SerializationService, casts the
 * target, and copies the "data" string extra into scheduleId.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BusyTimeDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
    val substitute = target as BusyTimeDetailActivity
    // The current scheduleId is kept when there are no extras or no "data" key.
    substitute.scheduleId =
        if (substitute.intent.getExtras() == null) substitute.scheduleId else
            substitute.intent.getExtras()!!.getString("data", substitute.scheduleId)
  }
}
