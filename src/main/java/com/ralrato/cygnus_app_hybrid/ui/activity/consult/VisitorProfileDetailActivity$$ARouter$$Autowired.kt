package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by its class name: the group whose visitor the screen shows comes as "id"
class `VisitorProfileDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as VisitorProfileDetailActivity
        substitute.groupId = substitute.intent.extras?.getString("id", substitute.groupId) ?: substitute.groupId
    }
}
