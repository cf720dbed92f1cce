/*
 * Copies intent extras into a RenlatorBaseWebViewActivity's Autowired fields by the keys in their
 * annotations, using each field's current value as the fallback, so the initializers there act as
 * defaults. The url is read only when the extras bundle is non-null, while the boolean reads go
 * through getBooleanExtra. Any other target type fails the cast with ClassCastException.
 */
package com.ralrato.common.webview.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RenlatorBaseWebViewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RenlatorBaseWebViewActivity
    substitute.privacyMode = substitute.intent.getBooleanExtra("privacyMode", substitute.privacyMode)
    substitute.url = if (null == substitute.intent.extras) substitute.url else substitute.intent.extras!!.getString("data", substitute.url)
    substitute.needWindowTransparent = substitute.intent.getBooleanExtra("need_window_transparent", substitute.needWindowTransparent)
    substitute.needLoading = substitute.intent.getBooleanExtra("if_need_show_loading", substitute.needLoading)
    substitute.pureMode = substitute.intent.getBooleanExtra("pureMode", substitute.pureMode)
  }
}
