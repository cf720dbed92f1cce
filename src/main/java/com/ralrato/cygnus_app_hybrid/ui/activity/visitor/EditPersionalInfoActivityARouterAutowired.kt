/*
 * Fills EditPersionalInfoActivity.invoteCode from the launching intent's "invote_code" extra when
 * ARouter injects the activity. It keeps the field's current value when the intent has no extras
 * or lacks that key.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditPersionalInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as EditPersionalInfoActivity

        substitute.invoteCode = if (null == substitute.intent.extras) substitute.invoteCode
        else substitute.intent.extras!!.getString("invote_code", substitute.invoteCode)

    }

}
