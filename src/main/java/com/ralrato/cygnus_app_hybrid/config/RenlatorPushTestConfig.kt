/*
 * Supplies the test-environment push credentials and business IDs for seven vendors and packs them
 * into an OfflinePushParamBean through getOfflinePushParamBean. The vendor constants are private,
 * so that method is the only way the bean gets filled from here.
 */
package com.ralrato.cygnus_app_hybrid.config

import com.renlator.timkit.push.OfflinePushParamBean

/**
 * Test vendor push settings, built the same way as RenlatorPushProdConfig. Only the business IDs
 * differ, so a field added to one belongs in both.
 */
object RenlatorPushTestConfig {
    /*
    ** 小米厂商（XiaoMi）
    */
    private const val xiaomiPushAppId = "YOUR_XIAOMI_APP_ID"
    private const val xiaomiPushAppKey = "YOUR_XIAOMI_APP_KEY"
    /**
     * Stored as Long, like every business ID here, and turned into a string when written to the
     * bean.
     */
    private const val xiaomiPushBizId = 29957L

    /*
    ** 荣耀厂商（Honor）
    */
    private const val honorPushBizId = 30171L

    /*
    ** 华为厂商（HuaWei）
    */
    private const val huaweiBadgeClassName = "com.ralrato.cygnus_app_hybrid.ui.activity.SplashActivity"
    private const val huaweiPushBizId = 29959L

    /*
    ** OPPO厂商（OPPO）
    */
    private const val oppoPushAppKey = "YOUR_OPPO_APP_KEY" //app_key
    private const val oppoPushAppSecret = "YOUR_OPPO_APP_SECRET"
    private const val oppoPushBizId = 29964L

    /*
    ** vivo厂商（vivo）
    */
    private const val vivoPushBizId = 29965L

    /*
    ** 魅族厂商（MeiZu）
    */
    private const val meizuPushAppId = "YOUR_MEIZU_APP_ID"
    private const val meizuPushAppKey = "YOUR_MEIZU_APP_KEY"
    private const val meizuPushBizId = 29960L

    /*
    ** Google厂商（Google）
    */
    private const val fcmPushBizId = 30186L
    /**
     * Empty and public, and getOfflinePushParamBean does not put them into the bean.
     */
    const val fcmPushChannelId = ""
    const val fcmPushChannelSoundName = ""

    /**
     * Returns a fresh bean per call; OPPO is the only vendor that also gets an app secret, and
     * Huawei the only one given a badge class name.
     */
    fun getOfflinePushParamBean(): OfflinePushParamBean {
        return OfflinePushParamBean().apply {
            huaweiPushBussinessId = huaweiPushBizId.toString()
            // The object name is needed because the bean's property of the same name shadows this
            // constant inside apply.
            huaweiBadgeClassName = RenlatorPushTestConfig.huaweiBadgeClassName

            xiaomiPushAppId = RenlatorPushTestConfig.xiaomiPushAppId
            xiaomiPushAppKey = RenlatorPushTestConfig.xiaomiPushAppKey
            xiaomiPushBussinessId = xiaomiPushBizId.toString()

            vivoPushBussinessId = vivoPushBizId.toString()

            fcmPushBussinessId = fcmPushBizId.toString()

            meizuPushAppId = RenlatorPushTestConfig.meizuPushAppId
            meizuPushAppKey = RenlatorPushTestConfig.meizuPushAppKey
            meizuPushBussinessId = meizuPushBizId.toString()

            oppoPushAppKey = RenlatorPushTestConfig.oppoPushAppKey
            // The business-ID assignments need no qualifier, since the bean spells its properties
            // Bussiness and the constants use Biz.
            oppoPushBussinessId = oppoPushBizId.toString()
            oppoPushAppSecret = RenlatorPushTestConfig.oppoPushAppSecret
            honorPushBussinessId = honorPushBizId.toString()
        }
    }
}
