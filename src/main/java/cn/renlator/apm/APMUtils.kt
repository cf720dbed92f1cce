/*
 * Provides message constants for report categories and sends caught exceptions to the crash
 * monitor at three severity levels, passing low, medium or high as the level string.
 */
package cn.renlator.apm

object APMUtils {
    const val MESSAGE_JSON_FORMAT = "json解析"
    const val MESSAGE_BASIC = "基础配置获取异常"
    const val MESSAGE_CACHE = "缓存异常"
    const val MESSAGE_IM_STATUS = "im_connect"
    const val MESSAGE_PUSH = "push"
    const val MESSAGE_CHAT_MESSAGE = "消息格式解析异常"
    const val MESSAGE_CHAT_MESSAGE_UI = "消息UI展示异常"
    const val MESSAGE_CALENDAR = "calendar"

    private const val LOW = "low"
    private const val MEDIUM = "medium"
    private const val HIGH = "high"


    /**
     * 低风险上报自定义异常
     */
    @JvmStatic
    fun reportLowCustomException(message: String?=null,throwable: Throwable){
        // Goes through APMManager.get().monitorCrash, so APMManager.init must have run first or
        // the lateinit property throws, and a null message is passed on unchanged.
        APMManager.get().monitorCrash.reportCustomErr(message,"low",throwable)
    }

    /**
     * 中风险上报自定义异常
     */
    @JvmStatic
    fun reportMediumCustomException(message: String?=null,throwable: Throwable){
        APMManager.get().monitorCrash.reportCustomErr(message,"medium",throwable)
    }

    /**
     * 高风险上报自定义异常
     */
    @JvmStatic
    fun reportHighCustomException(message: String?=null,throwable: Throwable){
        APMManager.get().monitorCrash.reportCustomErr(message,"high",throwable)
    }

}
