/*
 * Holds the visitor side's shared constants and builds the URLs of the hybrid H5 pages the app
 * opens. The H5 host is read from isProd on each access, and isProd is set by comparing the
 * current API address once, when the object is first used. Most builders run their path through
 * appendRenlatorUserInfo before or after adding the host. The object also turns a MyPlanModel's
 * status and stored timestamps into display strings, and plan status codes into string resource
 * ids.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.net.Uri
import cn.renlator.base.network.CurrentApiAddress
import cn.renlator.base.tools.util.DateUtil
import cn.renlator.base.tools.util.appendRenlatorUserInfo
import com.ralrato.baselib.model.MyPlanModel
import com.ralrato.cygnus_app_hybrid.R

/**
 * 到访者常量
 */
object VisitorConstant {
    const val VERIFY_CODE_TIME = 60
    /**************微信支付用appid********************/
    const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
    /**
     * Payment channel codes: 0 for WeChat Pay, 1 for Alipay.
     */
    const val WECHAT_PAY = 0
    const val ALI_PAY = 1

    /*****************缓存信息******************************/
    const val CACHE_BG_INFO_QUESTION = "bg_info_question"
    /**********************************event***********************************/
    const val VISITOR_HOME_CHANGE_TAB = "visitor_home_change_tab"

    const val LIVE_EVENT_GALLERY_NEW = "new_gallery"

    const val LIVE_EVENT_THIRD_PAY_RESULT = "pay_result_event"//支付回调结果
    const val LIVE_EVENT_COUPON_CHANGE = "coupon_change"//可用优惠券改变事件
    const val LIVE_EVENT_IM_CONNECTED = "im_connected"

    const val LIVE_EVENT_IM_CONVERSATION = "im_conversation"

    const val CONSULT_PREFERENCES_ID = "1"

    /**
     * contains ignores case here, so the literal "prodRelease" matches "release" and this is true.
     */
    val isRELEASE = "prodRelease".contains("release", true)

    val H5_HOST_URL = "https://hybrid.app-host.example"
    val H5_HOST_URL_TEST = "https://testhybrid.app-host.example"

    /**
     * This is set once, when the object is initialised. Because it is a var, assigning it later
     * changes which host h5HostUrl and the isProd-based builders use from then on.
     */
    var isProd = "https://api.app-host.example" == CurrentApiAddress.getInstance().apiAddress

    /**
     * This is a getter rather than a stored value, so it reflects the current isProd each time a
     * URL is built.
     */
    @JvmStatic
    val h5HostUrl: String
        get() = if (isProd) H5_HOST_URL else H5_HOST_URL_TEST

    /**
     * The builders up to here pass the whole URL, host included, to appendRenlatorUserInfo. Those
     * from CONSULTANT_PREFRENCE_URL on pass only the path and prepend the host afterwards. The %s
     * slots are filled by the caller in order: here aimUserId, then answerId.
     */
    fun TEST_RESULT_URL() = appendRenlatorUserInfo(h5HostUrl + "/mobile/survey/answer/EvaluationHistory?aimUserId=%s&answerId=%s")//测评结果

    fun TEST_COVER_URL() = appendRenlatorUserInfo(h5HostUrl + "/survey/s/%s?aimGroupId=%s")

    fun PERSONAL_REPORT_DIMENSION_RESULT_PAGE() = appendRenlatorUserInfo(h5HostUrl + "/mobile/personalReport/result?answerId=%s&dimensionId=%s")

    fun CONSULTANT_PREFRENNCE_COVER_INTRO() = appendRenlatorUserInfo(h5HostUrl + "/mobile/survey/research?examType=MATCHING")

    fun FIRST_WEEK_FEEL_COVER_INTRO() = appendRenlatorUserInfo(h5HostUrl + "/mobile/survey/research?examType=FEEL")

    fun CONSULTANT_PREFRENCE_URL() = h5HostUrl + appendRenlatorUserInfo("/survey/s/%s")


    fun BG_INFO_COVER_INTRO() = h5HostUrl + appendRenlatorUserInfo("/mobile/survey/research?examType=BACKGROUND")


    fun BG_INFO_RESULT_INTRO() = h5HostUrl + appendRenlatorUserInfo("/mobile/survey/submitEnd/bgInfoEnd")


    fun BG_INFO_URL() = h5HostUrl + appendRenlatorUserInfo("/survey/s/31")

    fun CRITICALSCREENINGQUESTION_COVER_URL() = h5HostUrl + appendRenlatorUserInfo("/mobile/survey/research?examType=SEVERE_V2")


    fun CONSULTANT_PROFILE_DETAIL() = h5HostUrl + appendRenlatorUserInfo("/mobile/consultant/material/%s?needH5Transparent=1")

    fun PLAN_LIST_DETAIL() = h5HostUrl + appendRenlatorUserInfo("/mobileV2/planIntroduce")

    fun PLAN_LIST_DETAILV2() = h5HostUrl + appendRenlatorUserInfo("/mobileV2/planIntroduce/highlightIntroduce")

    fun CRITICALSCREENINGQUESTION_URL() = h5HostUrl + appendRenlatorUserInfo("/survey/s/32")

    val interpersonalCircleUrl get() = h5HostUrl + appendRenlatorUserInfo("/hybrid/relationCircle")

    val feedbackUrl get() = h5HostUrl + appendRenlatorUserInfo("/mobileV2/feedback")

    /**
     * Unlike its neighbours, this URL is not passed through appendRenlatorUserInfo.
     */
    val homePagePurchaseGuideUrl get() = h5HostUrl + "/mobileV2/recommendEntry"

    /**
     * code is put into the query string as given, without encoding.
     */
    fun getRiskUserInterceptPage(code: String) =
            h5HostUrl + appendRenlatorUserInfo("/mobileV2/intercept?code=$code")

    fun getRiskJudgementInterceptPage(entryScene: String) =
            h5HostUrl + appendRenlatorUserInfo("/mobileV2/riskJudgement?entryScene=$entryScene")

    fun getPhysicalGuidePage() = h5HostUrl + appendRenlatorUserInfo("/mobileV2/greateTableGuide")

    fun getConsultantReplacePage() = h5HostUrl + appendRenlatorUserInfo("/mobileV2/consultantReplace")

    fun getSurveySummaryPage() = h5HostUrl + appendRenlatorUserInfo("/mobileV2/surveySummary")

    /**
     * The id is chosen from isProd, and the two environments use different ids; the static data is
     * asked of the current API address (the backend it is set to).
     */
    fun getRecommendHelpCenterNews(): String {
        return if (isProd) {
            CurrentApiAddress.instance.apiAddress + "/mobile/api/mapStaticData?id=258"
        } else {
            CurrentApiAddress.instance.apiAddress + "/mobile/api/mapStaticData?id=257"
        }
    }

    fun getHistoryOrderDetail(orderId: String): String {
        return h5HostUrl + appendRenlatorUserInfo("/mobileV2/orderDetail?orderId=$orderId")
    }

    fun evaluateOrderPage(orderId: String): String {
        return h5HostUrl + appendRenlatorUserInfo("/mobileV2/orderAssess?orderId=$orderId")
    }

    //查看评价详情
    fun reviewEvaluateOrderPage(reviewAnswerId: String): String {
        return h5HostUrl + appendRenlatorUserInfo("/mobileV2/orderAssess?reviewAnswerId=$reviewAnswerId")
    }

    fun getMyEnjoyCodePage(): String {
        return h5HostUrl + appendRenlatorUserInfo("/mobileV2/myEnjoyCode")
    }

    fun getAdaIntro(): String {
        return h5HostUrl + appendRenlatorUserInfo("/mobileV2/adaIntroduction?needToolbar=0")
    }

    /**
     * This picks between the fixed H5 host constants rather than going through h5HostUrl or the
     * API address, and each environment has its own id.
     */
    fun getAIPrivacyContent(): String {
        return if (isProd) {
            H5_HOST_URL + "/mobile/api/mapStaticData?id=389"
        } else {
            H5_HOST_URL_TEST + "/mobile/api/mapStaticData?id=381"
        }
    }

    /**
     * Only chatName is percent-encoded with Uri.encode; entryScene and timUserId are inserted into
     * the query as they are.
     */
    fun getAIRiskJudgementInterceptPage(entryScene: String, timUserId: String, chatName: String) =
            h5HostUrl + appendRenlatorUserInfo("/mobileV2/riskJudgement?entryScene=$entryScene&timUserId=$timUserId&chatName=${Uri.encode(chatName)}")

    /**
     * 返回订单时间及对应状态（使用/赠送/购入/到期）
     */
    @JvmStatic
    fun translatePlanTime(item: MyPlanModel, isVideoChatPlan: Boolean): String {
        // For video chat plans, status 3 shows the use time, then a given plan shows its creation
        // time, else its payment time. For other plans, statuses 1 and 4 show the creation or
        // payment time, and anything else shows the end time. Every null time becomes 0. Each
        // value is divided by 1000 before being handed to DateUtil.getFormatTime, so
        // 1_700_000_000_000 is passed as 1_700_000_000.
        val result: String
        if (isVideoChatPlan) {
            result = when {
                item.useStatus == 3 -> "${DateUtil.getFormatTime((item.useTime
                        ?: 0L) / 1000, "yyyy年M月d日 HH:mm")} 使用"
                item.isGiven -> "${DateUtil.getFormatTime((item.createTime
                        ?: 0L) / 1000, "yyyy年M月d日 HH:mm")} 赠送"
                else -> "${DateUtil.getFormatTime((item.paymentTime
                        ?: 0L) / 1000, "yyyy年M月d日 HH:mm")} 购入"
            }
        } else if (item.useStatus == 1 || item.useStatus == 4) {
            result = if (item.isGiven) {
                "${DateUtil.getFormatTime((item.createTime ?: 0L) / 1000, "yyyy年M月d日 HH:mm")} 赠送"
            } else {
                "${DateUtil.getFormatTime((item.paymentTime
                        ?: 0L) / 1000, "yyyy年M月d日 HH:mm")} 购入"
            }
        } else {
            result = "${DateUtil.getFormatTime((item.endTime
                    ?: 0L) / 1000, "yyyy年M月d日 HH:mm")} 到期"
        }
        return result
    }

    /**
     * 返回时间，无对应时间时返回空串
     */
    @JvmStatic
    fun translatePlanTimeNoUnit(item: MyPlanModel, isVideoChatPlan: Boolean): String {
        // The when takes the first branch that matches, so order decides the result. Status 1
        // always returns the payment time. Any other status of a video chat plan enters the second
        // branch and returns the use time only for status 3; status 2 there falls through to "".
        // Other plans with status 2 or 3 get the end time with its suffix, and the rest get "".
        when {
            item.useStatus == 1 -> return DateUtil.getFormatTime((item.paymentTime
                    ?: 0L) / 1000, "yyyy年M月d日 HH:mm")
            isVideoChatPlan -> {
                if (item.useStatus == 3) {
                    return DateUtil.getFormatTime((item.useTime
                            ?: 0L) / 1000, "yyyy年M月d日 HH:mm")
                }
            }
            item.useStatus == 3 || item.useStatus == 2 -> return "${DateUtil.getFormatTime((item.endTime
                    ?: 0L) / 1000, "yyyy年M月d日 HH:mm")} 到期"
        }
        return ""
    }

    @JvmStatic
    fun translatePlanEndTimeNoUnit(item: MyPlanModel): String {
        // A null endTime is formatted as 0 after the same division by 1000.
        return DateUtil.getFormatTime((item.endTime ?: 0L) / 1000, "yyyy年M月d日 HH:mm")
    }


    @JvmStatic
    fun getVisitorTagFrom(from: String): String {
        // The match ignores case, so "SYSTEM" and "System" both give 系统; any other value,
        // including an empty string, gives 人工.
        return if ("system".equals(from, true)) {
            "系统"
        } else {
            "人工"
        }
    }

    /**
     * Each operation carries an int code from 0 to 7. The code is a var, so it can be reassigned
     * at runtime for the whole app.
     */
    enum class ConversationOperate private constructor(var value: Int) {

        DELETE(0), UPDATESINGLE(1), UPDATEALL(2), DELETE_MESSAGES_BY_BTNTYPE(3), SCROLL_END(4), UPDATE_MESSAGES_BY_BTNTYPE(5), UPDATE_MESSAGES_BY_MESSAGETYPE(6),//根据消息类型更新消息
        UPDATE_GROUP_INFO(7)//更新群组信息
    }

    /**
     * Each plan type maps to the string name in value, such as TEXT_PLAN for PURE_TEXT_PLAN.
     */
    enum class ConsultPlanType private constructor(val value: String) {
        STANDARD_CONSULT_PLAN("STANDARD_PLAN"), PURE_TEXT_PLAN("TEXT_PLAN"),
    }


    @JvmStatic
    @Suppress("unused")
    fun translatePlanStatus(useStatus: Int): Int = when (useStatus) {
        0 -> R.string.plan_order_unpaied
        1 -> R.string.plan_order_not_use
        2 -> R.string.plan_order_using
        3 -> R.string.plan_order_used
        4 -> R.string.plan_order_refund
        40 -> R.string.plan_order_part_refund
        41 -> R.string.plan_order_none_refund
        5 -> R.string.alread_reserve
        else -> R.string.unknow
    }
}
