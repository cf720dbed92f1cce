/*
 * ARouter injector that sets AssignConsultantActivity.targetGroupId from the "id" string extra.
 * The field keeps its current value when the extras bundle is null, or when it has no "id" or maps
 * it to null.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** 从 Intent 中注入 AssignConsultantActivity 的参数 */
class `AssignConsultantActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AssignConsultantActivity
    substitute.targetGroupId  = if (null == substitute.getIntent().getExtras()) substitute.targetGroupId else substitute.getIntent().getExtras().getString("id", substitute.targetGroupId)
  }
}
