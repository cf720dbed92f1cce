/*
 * Copies the launching intent's "sourcePage" and "from" string extras into a
 * PersonalPhysicalGuideActivity's sourcePage and appendInfo fields. Each field keeps its current
 * value when its key or the whole extras bundle is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Model 注册路由支持的类型自动注入的类
 *
 */
class `PersonalPhysicalGuideActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if handed any other object.
        val substitute = target as PersonalPhysicalGuideActivity
        substitute.sourcePage = substitute.intent.extras?.getString("sourcePage", substitute.sourcePage)?: substitute.sourcePage
        substitute.appendInfo = substitute.intent.extras?.getString("from", substitute.appendInfo)?: substitute.appendInfo
    }
}
