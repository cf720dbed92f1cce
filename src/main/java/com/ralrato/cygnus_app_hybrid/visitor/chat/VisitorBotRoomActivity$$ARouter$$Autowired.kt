/*
 * Copies the launching intent's "chatInfo" extra into VisitorBotRoomActivity.mChatInfo when
 * ARouter runs injection on that activity.
 */
package com.ralrato.cygnus_app_hybrid.visitor.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

// Injector for the @Autowired fields of VisitorBotRoomActivity; ARouter finds it by class name.
class `VisitorBotRoomActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as VisitorBotRoomActivity
    // The nullable cast means a missing extra leaves mChatInfo null, while an extra of another
    // type throws ClassCastException.
    substitute.mChatInfo = substitute.intent.getSerializableExtra("chatInfo") as ChatInfo?
  }
}
