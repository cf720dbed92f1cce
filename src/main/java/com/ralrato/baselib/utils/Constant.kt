/*
 * Holds app-wide constants: a release flag, the environment choice, H5 host URLs, codes for IM
 * conversation operations and a few cache and event keys. isProd is computed when the object is
 * first initialized by comparing the current API address with the production one, and getH5HostUrl
 * picks the H5 host from it.
 */
package com.ralrato.baselib.utils

import cn.renlator.base.network.CurrentApiAddress
import cn.renlator.base.tools.util.appendRenlatorUserInfo

object Constant {

    /**
     * 是否是正式版本
     */
    @JvmField
    val isRELEASE = true

    /**
     * 是否使用正式环境
     */
    var isProd = "https://api.example" == CurrentApiAddress.instance.apiAddress

    /**
     * H5地址
     */
    val H5_HOST_URL = "https://h5.example" //正式
    /**
     * H5地址 测试
     */
    val H5_HOST_URL_TEST = "https://h5-test.example" //测试

    @JvmStatic
    fun getH5HostUrl(): String {
        // isProd is read at each call, and since it is a var, a later change to it switches every
        // URL built from here afterwards, including getConsultServiceEvaluate.
        return if (isProd) H5_HOST_URL else H5_HOST_URL_TEST
    }


    /**
     * 通过IM发送消息的类型
     */
    enum class ConversationOperate(var value: Int) {
        /**
         * Each operation carries an int code in value.
         */
        DELETE(0),                   //删除会话
        UPDATESINGLE(1),             //更新单个会话
        UPDATEALL(2),                //更新所有会话
        DELETE_MESSAGES_BY_BTNTYPE(3),     //删除带按钮样式的消息
        SCROLL_END(4),               //消息滚动到底部
        UPDATE_MESSAGES_BY_BTNTYPE(5),   //改变带按钮样式的消息
        UPDATE_MESSAGES_BY_MESSAGETYPE(6), //改变对应消息类型的消息
        UPDATE_GROUP_INFO(7);              //更新群信息
    }

    const val CACHE_NAME_TALK_START_TARGET_ID = "talk_start_target_id"  // 记录当前联系人ID


    /**
     * 直播互动群组id key
     */
    @JvmField
    val LIVE_EVENT_GROUP = "group_info"

    /**
     * 咨询聊天页面评价
     */
    fun getConsultServiceEvaluate() = Constant.getH5HostUrl() + "/mobileV2/consult/assess?eventId=%s&callId=%s".appendRenlatorUserInfo()

}
