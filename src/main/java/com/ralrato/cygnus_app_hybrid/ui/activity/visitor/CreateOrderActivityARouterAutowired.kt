/*
 * Copies the launch extras into CreateOrderActivity's fields: "sku_id" into skuId, "back_action"
 * into backAction and "planType" into productType. When an extra is missing, each field keeps its
 * current value.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreateOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The target must be a CreateOrderActivity or the cast throws. Order creation reads skuId,
        // so injection has to happen first.
        val substitute = target as CreateOrderActivity

        //sku唯一编码
        substitute.skuId =
            substitute.intent.extras?.getString("sku_id", substitute.skuId) ?: substitute.skuId

        //点击返回按钮动作
        substitute.backAction = substitute.intent.getIntExtra(
            "back_action", substitute.backAction)

        //方案类型
        substitute.productType =
            substitute.intent.extras?.getString("planType", substitute.productType) ?: substitute.productType
    }
}
