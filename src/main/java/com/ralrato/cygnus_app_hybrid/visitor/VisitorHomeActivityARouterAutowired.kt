/*
 * Copies the tab_index, id and data extras from the launching intent into VisitorHomeActivity's
 * fields, keeping each field's current value when its extra is missing.
 */
package com.ralrato.cygnus_app_hybrid.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VisitorHomeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService : SerializationService? = null
    /**
     * getIntExtra returns the default when the key is missing, and the string reads also fall back
     * to the current field value when the extras bundle is null.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as VisitorHomeActivity).tabIndex = target.getIntent().getIntExtra("tab_index", target.tabIndex)
        (target as VisitorHomeActivity).id = target.getIntent().getExtras()?.getString("id", target.id) ?: target.id
        (target as VisitorHomeActivity).chatname = target.getIntent().getExtras()?.getString("data", target.chatname) ?: target.chatname
    }
}
