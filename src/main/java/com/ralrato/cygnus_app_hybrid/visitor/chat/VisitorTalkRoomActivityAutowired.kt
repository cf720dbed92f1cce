/*
 * Copies intent extras into the public fields of VisitorTalkRoomActivity; ARouter finds this class
 * by name and calls inject with the activity.
 */
package com.ralrato.cygnus_app_hybrid.visitor.chat

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo

/**
 * 由 ARouter 按类名查找，为 [VisitorTalkRoomActivity] 注入 intent 参数
 */
class `VisitorTalkRoomActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(
      SerializationService::class.java)
    val substitute = target as VisitorTalkRoomActivity
    // The current mGroupId is kept both when the extras bundle is null and when it has no group_id
    // key.
    substitute.mGroupId = substitute.intent.extras?.getString("group_id", substitute.mGroupId) ?: substitute.mGroupId
    substitute.mChatInfo = substitute.intent.getSerializableExtra("chatInfo") as GroupInfo?;
    // Without a back_action extra, backType keeps its current value.
    substitute.backType = substitute.intent.getIntExtra("back_action", substitute.backType)

  }
}
