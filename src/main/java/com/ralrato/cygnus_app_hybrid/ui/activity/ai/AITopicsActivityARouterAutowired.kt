/*
 * Fills an AITopicsActivity's fields from the intent that started it.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 为 [AITopicsActivity] 注入 intent 中 key 为 "data" 的 selectTime
 */
public class `AITopicsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target: AITopicsActivity = `object` as AITopicsActivity
    // The current field value, -1 unless changed, is the default, so a missing "data" extra leaves
    // selectTime unset.
    target.selectTime = target.intent.getLongExtra("data", target.selectTime)
  }
}
