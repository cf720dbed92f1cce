/*
 * Reads two intent extras into the activity. "id" becomes consultantId, and the current value is
 * kept when either the extra or the whole extras bundle is missing. "data" is cast to the
 * consultant list and sets it to null when the extra is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel

// Fills the activity's fields from the launching intent's extras.
class `RecommendConsultantActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as RecommendConsultantActivity
        target.consultantId =
            target.intent.extras?.getString("id", target.consultantId) ?: target.consultantId
        target.consultants =
            target.intent.getSerializableExtra("data") as ArrayList<RecommendConsultantModel>?
    }
}
