/*
 * Fills RenlatorHtmlViewActivity's title, url and needWindowTransparent from the extras "title",
 * "data" and "need_window_transparent". Each keeps its current value when the extra is absent, and
 * the two strings are read only when the extras bundle exists, since getString is called on it
 * directly.
 */
package com.ralrato.common.webview.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RenlatorHtmlViewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RenlatorHtmlViewActivity
    substitute.title = if (null == substitute.intent.extras) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)
    substitute.url = if (null == substitute.intent.extras) substitute.url else substitute.intent.extras!!.getString("data", substitute.url)
    substitute.needWindowTransparent = substitute.intent.getBooleanExtra("need_window_transparent", substitute.needWindowTransparent)
  }
}
