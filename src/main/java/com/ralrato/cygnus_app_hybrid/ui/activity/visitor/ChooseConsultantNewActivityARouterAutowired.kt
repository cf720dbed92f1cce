/*
 * An ARouter autowiring injector that copies the sku_id and match_consult intent extras into the
 * activity's fields, keeping their current values when extras are missing.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

@Suppress("RedundantModalityModifier", "RedundantVisibilityModifier", "RedundantSuppression")
class `ChooseConsultantNewActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws a ClassCastException if the target is not a ChooseConsultantNewActivity.
    val substitute = target as ChooseConsultantNewActivity
    
        substitute.skuId = substitute.intent.extras?.getString("sku_id", substitute.skuId) ?: substitute.skuId

        substitute.fromMatchConsultType = substitute.intent.extras?.getString("match_consult", substitute.fromMatchConsultType) ?: substitute.fromMatchConsultType

}
}
