/*
 * Holds production push credentials and business IDs for Xiaomi, Honor, Huawei, OPPO, vivo, Meizu
 * and FCM, and copies them into an OfflinePushParamBean on request. Apart from
 * getOfflinePushParamBean, only the two FCM channel fields are public.
 */
package com.ralrato.cygnus_app_hybrid.config

import com.renlator.timkit.push.OfflinePushParamBean

/**
 * Production vendor push settings; RenlatorPushTestConfig has the same fields with different business
 * IDs.
 */
object RenlatorPushProdConfig {
    /*
    ** 小米厂商（XiaoMi）
    */
    private const val xiaomiPushAppId = "YOUR_XIAOMI_APP_ID"
    private const val xiaomiPushAppKey = "YOUR_XIAOMI_APP_KEY"
    /**
     * Business IDs are kept as Long and become strings only when copied into the bean.
     */
    private const val xiaomiPushBizId = 30173L

    /*
    ** 荣耀厂商（Honor）
    */
    private const val honorPushBizId = 30182L

    /*
    ** 华为厂商（HuaWei）
    */
    private const val huaweiBadgeClassName = "com.ralrato.cygnus_app_hybrid.ui.activity.SplashActivity"
    private const val huaweiPushBizId = 30175L

    /*
    ** OPPO厂商（OPPO）
    */
    private const val oppoPushAppKey = "YOUR_OPPO_APP_KEY" //app_key
    private const val oppoPushAppSecret = "YOUR_OPPO_APP_SECRET"
    private const val oppoPushBizId = 30180L

    /*
    ** vivo厂商（vivo）
    */
    private const val vivoPushBizId = 30178L

    /*
    ** 魅族厂商（MeiZu）
    */
    private const val meizuPushAppId = "YOUR_MEIZU_APP_ID"
    private const val meizuPushAppKey = "YOUR_MEIZU_APP_KEY"
    private const val meizuPushBizId = 30177L

    /*
    ** Google厂商（Google）
    */
    private const val fcmPushBizId = 30187L
    /**
     * These are public and not copied into the bean, so any use reads them from this object
     * directly.
     */
    const val fcmPushChannelId = ""
    const val fcmPushChannelSoundName = ""

    /**
     * Builds a new bean on each call; Honor and vivo receive only a business ID, while the other
     * vendors also get app IDs, keys, a secret or the badge class name.
     */
    fun getOfflinePushParamBean(): OfflinePushParamBean {
        return OfflinePushParamBean().apply {
            huaweiPushBussinessId = huaweiPushBizId.toString()
            // Qualified with the object name because inside apply the bean's property of the same
            // name shadows this constant; the app ID, key and secret lines below need it for the
            // same reason.
            huaweiBadgeClassName = RenlatorPushProdConfig.huaweiBadgeClassName

            xiaomiPushAppId = RenlatorPushProdConfig.xiaomiPushAppId
            xiaomiPushAppKey = RenlatorPushProdConfig.xiaomiPushAppKey
            xiaomiPushBussinessId = xiaomiPushBizId.toString()

            vivoPushBussinessId = vivoPushBizId.toString()

            fcmPushBussinessId = fcmPushBizId.toString()

            meizuPushAppId = RenlatorPushProdConfig.meizuPushAppId
            meizuPushAppKey = RenlatorPushProdConfig.meizuPushAppKey
            meizuPushBussinessId = meizuPushBizId.toString()

            oppoPushAppKey = RenlatorPushProdConfig.oppoPushAppKey
            oppoPushBussinessId = oppoPushBizId.toString()
            oppoPushAppSecret = RenlatorPushProdConfig.oppoPushAppSecret
            honorPushBussinessId = honorPushBizId.toString()
        }
    }
}
