/*
 * Copies the "from" string extra of the launching intent into a ConsultWaySettingActivity. It
 * keeps the field's current value when the intent has no extras or lacks that key.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConsultWaySettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other kind of object.
        val substitute = target as ConsultWaySettingActivity
        substitute.from = substitute.intent.run { 
            if (extras == null) {
              substitute.from
            }else {
              extras!!.getString("from", substitute.from)
            }
          }
    }
}
