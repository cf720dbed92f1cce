/*
 * Copies the launching intent's "id" extra into a SearchTalkRoomActivity's searchKey and its
 * "data" extra into groupId. Each field keeps its current value when its key or the extras bundle
 * is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Model 注册路由支持的类型自动注入的类
 *
 */
class `SearchTalkRoomActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws for any other target.
        val substitute = target as SearchTalkRoomActivity
        substitute.searchKey = substitute.intent.extras?.getString("id", substitute.searchKey)?: substitute.searchKey
        substitute.groupId = substitute.intent.extras?.getString("data", substitute.groupId)?: substitute.groupId
    }
}
