/*
 * Copies the "sku_id", "back_action" and "sourcePage" intent extras into the activity's @JvmField
 * fields, and keeps each field's current value when its extra is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecommendConsultingPlanListV2Activity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The target must be this activity; any other type fails the cast.
    val substitute = target as RecommendConsultingPlanListV2Activity
    // When there are no extras at all, the elvis operator keeps the current skuId.
    substitute.skuId = substitute.intent.extras?.getString(("sku_id"), substitute.skuId) ?: substitute.skuId
    substitute.backAction = substitute.intent.getIntExtra(("back_action"), substitute.backAction)
    substitute.sourcePage = substitute.intent.extras?.getString(("sourcePage"), substitute.sourcePage) ?: substitute.sourcePage
  }
}
