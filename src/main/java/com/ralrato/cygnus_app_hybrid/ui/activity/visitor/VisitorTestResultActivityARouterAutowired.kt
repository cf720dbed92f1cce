/*
 * Fills VisitorTestResultActivity's data and examModel from the serializable intent extras "data"
 * and "from". Unlike the record screen's injector, a missing extra sets the field to null, because
 * the cast is to a nullable type. An extra of another type throws ClassCastException.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.model.ExamModel
import com.ralrato.baselib.model.ExamResultModel

/**
 * ARouter 按类名查找此类，把 intent 参数注入 VisitorTestResultActivity。
 */
open class `VisitorTestResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val activity = target as VisitorTestResultActivity
        activity.data = activity.intent.getSerializableExtra("data") as ExamResultModel?
        activity.examModel = activity.intent.getSerializableExtra("from") as ExamModel?
    }
}
