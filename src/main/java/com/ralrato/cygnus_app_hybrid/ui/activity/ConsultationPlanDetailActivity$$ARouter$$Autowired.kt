/*
 * Copies launch-intent extras into public fields of ConsultationPlanDetailActivity before it uses
 * them. For each field, the current value is kept when the intent has no extras bundle or lacks
 * the key, so the empty-string defaults survive. The "data" extra becomes productName.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the "sku_id" and "data" intent extras; ARouter finds this class by its name.
@Suppress("unchecked_cast", "DEPRECATION")
class `ConsultationPlanDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any other target type.
    val activity = target as ConsultationPlanDetailActivity
    activity.skuId = if (activity.intent.extras == null) activity.skuId
        else activity.intent.extras!!.getString("sku_id", activity.skuId)
    activity.productName = if (activity.intent.extras == null) activity.productName
        else activity.intent.extras!!.getString("data", activity.productName)
  }
}
