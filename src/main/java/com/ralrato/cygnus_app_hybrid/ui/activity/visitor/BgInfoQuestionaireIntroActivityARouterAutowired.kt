/*
 * Sets BgInfoQuestionaireIntroActivity.examPagerId from the "data" string extra. When the intent
 * has no extras, or the bundle has no "data" string, it keeps the field's current value, which is
 * empty by default.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BgInfoQuestionaireIntroActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BgInfoQuestionaireIntroActivity
        substitute.examPagerId = if (substitute.intent.extras == null) substitute.examPagerId else substitute.intent.extras!!.getString("data", substitute.examPagerId)
    }
}
