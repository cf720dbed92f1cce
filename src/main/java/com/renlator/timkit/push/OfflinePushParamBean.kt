/*
 * Holds the ids, keys and secrets each vendor's offline push service needs. Every field starts as
 * an empty string until the caller sets it.
 */
package com.renlator.timkit.push

/**
 * 厂商离线推送参数
 */
class OfflinePushParamBean {
    var huaweiPushBussinessId = ""
    var huaweiBadgeClassName = ""
    var xiaomiPushAppId = ""
    var xiaomiPushAppKey = ""
    var xiaomiPushBussinessId = ""
    var vivoPushBussinessId = ""
    var fcmPushBussinessId = ""
    var meizuPushAppId = ""
    var meizuPushAppKey = ""
    var meizuPushBussinessId = ""
    var oppoPushAppKey = ""
    var oppoPushBussinessId = ""
    var oppoPushAppSecret = ""
    var honorPushBussinessId = ""
}
