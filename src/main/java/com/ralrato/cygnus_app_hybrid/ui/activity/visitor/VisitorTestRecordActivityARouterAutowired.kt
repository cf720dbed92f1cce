/*
 * Copies the launching intent's extras into VisitorTestRecordActivity: "title" goes into title and
 * "data" goes into examPagerId. When the intent has no extras, or a key is missing, the field
 * keeps its current value, because that value is passed as getString's default.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 按类名查找此类，把 intent 参数注入 VisitorTestRecordActivity。
 */
open class `VisitorTestRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val activity = target as VisitorTestRecordActivity
        activity.title = if (activity.intent.extras == null) activity.title else activity.intent.extras!!.getString("title", activity.title)
        activity.examPagerId = if (activity.intent.extras == null) activity.examPagerId else activity.intent.extras!!.getString("data", activity.examPagerId)
    }
}
