/*
 * Copies launch-intent extras onto a RecommendConsultingPlanListActivity's public fields when
 * inject is called, with each field's current value used as the default when its key is missing.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecommendConsultingPlanListActivity$$ARouter$$Autowired` : ISyringe{
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if target is any other type.
    val substitute = target as RecommendConsultingPlanListActivity
    // String keys are read through extras, which is null when the intent carries no extras, so the
    // field keeps its value; int keys use getIntExtra, which takes the default directly.
    substitute.targetGroupId = if (null == substitute.intent.extras) substitute.targetGroupId else substitute.intent.extras!!.getString("id", substitute.targetGroupId)
    substitute.type = substitute.intent.getIntExtra("TYPE", substitute.type)
    substitute.skuId = if (null == substitute.intent.extras) substitute.skuId else substitute.intent.extras!!.getString("sku_id", substitute.skuId)
    substitute.productType = if (null == substitute.intent.extras) substitute.productType else substitute.intent.extras!!.getString("planType", substitute.productType)
    substitute.backAction = substitute.intent.getIntExtra("back_action", substitute.backAction)
  }
}
