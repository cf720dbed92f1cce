/*
 * Copies the intent extras "title" and "second_title" into a TipActivity's fields. A missing
 * bundle or key keeps the field's current value.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TipActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is not a TipActivity.
        val substitute = target as TipActivity
        substitute.title = if (substitute.intent.extras == null) substitute.title
        else substitute.intent.extras!!.getString("title", substitute.title)
        substitute.secondTitle = if (substitute.intent.extras == null) substitute.secondTitle
        else substitute.intent.extras!!.getString("second_title", substitute.secondTitle)
    }
}
