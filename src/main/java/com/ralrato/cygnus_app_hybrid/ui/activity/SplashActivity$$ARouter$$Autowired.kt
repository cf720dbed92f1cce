/*
 * Copies the launching intent's "ext" extra into a SplashActivity's offlinePushExtKey, keeping the
 * current value when the key or the extras bundle is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Model 注册路由支持的类型自动注入的类
 *
 */
class `SplashActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws for any other target.
        val substitute = target as SplashActivity
        substitute.offlinePushExtKey = substitute.intent.extras?.getString("ext", substitute.offlinePushExtKey)?: substitute.offlinePushExtKey
    }
}
