/*
 * ARouter injector that copies launch-Intent extras into WebViewActivity: the "title" string into
 * title, the "data" string into url, and the "TYPE" int into loadType. Each field keeps its
 * current value when its extra is absent, and the two strings also keep theirs when the extras
 * bundle is null.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** 从 Intent 中注入 WebViewActivity 的参数 */
class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as WebViewActivity
    substitute.title  = if (null == substitute.getIntent().getExtras()) substitute.title else substitute.getIntent().getExtras().getString("title", substitute.title)
    substitute.url  = if (null == substitute.getIntent().getExtras()) substitute.url else substitute.getIntent().getExtras().getString("data", substitute.url)
    substitute.loadType   = substitute.getIntent().getIntExtra("TYPE", substitute.loadType)
  }
}
