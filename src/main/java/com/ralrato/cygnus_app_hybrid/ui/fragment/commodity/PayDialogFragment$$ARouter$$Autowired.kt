/*
 * Copies route arguments into a PayDialogFragment. sku_id replaces skuId only when present, while
 * back_action always overwrites backAction. Arguments must be set before inject runs.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment.commodity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayDialogFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as PayDialogFragment).skuId = target.arguments!!.getString("sku_id") ?: target.skuId
        // A missing back_action reads as 0.
        target.backAction = target.arguments!!.getInt("back_action")
    }

}
