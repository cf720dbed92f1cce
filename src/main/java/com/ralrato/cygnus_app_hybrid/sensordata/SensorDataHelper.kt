/*
 * Builds JSON property objects for analytics events and passes each one, with an event name, to
 * VisitorEventUploadManager.reportSensorData. The two enums supply the Chinese source-page labels
 * that go into the source_page property. Two reporters catch and print JSONException themselves,
 * while the recommended-consultant reporter lets it reach its caller. Event names come either as
 * string literals written here or from SensorEventConstant.
 */
package com.ralrato.cygnus_app_hybrid.sensordata

import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import org.json.JSONException
import org.json.JSONObject

object SensorDataHelper {
    /**
     * 查看匹配报告
     */
    fun reportViewMatchReport(sourcePage: ViewMatchReportEnum) {
        // A JSONException anywhere in this block, including the upload call, is printed and
        // swallowed; when put throws, the event is not sent.
        try {
            val properties = JSONObject()
            // The enum's label is sent, not its name: MATCH_RESULT sends 匹配问卷.
            properties.put("source_page", sourcePage.pageSource)
            VisitorEventUploadManager.reportSensorData("viewMatchResult", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 查看咨询服务方案列表
     *
     * @param sourcePage String
     */
    fun reportViewPlanListEvent(sourcePage: String) {
        try {
            val properties = JSONObject()
            // The string goes out unchanged, so the caller picks the label; nothing checks it
            // against ViewPlanListEnum.
            properties.put("source_page", sourcePage)
            VisitorEventUploadManager.reportSensorData("viewPlanList", properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the two reporters above, nothing is caught here, so a JSONException from put or from
     * the upload call reaches the caller.
     */
    @Throws(JSONException::class)
    fun reportHomepageRecommendConsultantView(index:Int,consultantInfo:RecommendConsultantModel){
        val jsonObject = JSONObject()
        jsonObject.put("consultant_id", consultantInfo.consultantId)
        // visitor_id is read from the cache on each call, so it reflects whatever id is stored at
        // that moment.
        jsonObject.put("visitor_id", CacheUtil.get().id)
        // The index is sent as given, with no offset: index 2 sends recommend_spot 2.
        jsonObject.put("recommend_spot", index)
        jsonObject.put("recommend_pool", consultantInfo.poolDesc)
        VisitorEventUploadManager.reportSensorData(SensorEventConstant.viewRecommendedConsultant, jsonObject)
    }

    /**
     * Each pageSource label becomes the source_page value sent by reportViewMatchReport.
     */
    enum class ViewMatchReportEnum(val pageSource: String) {
        PAY("付款页面"),
        CHANGE_CONSULTANT("更换咨询师"),
        MATCH_RESULT("匹配问卷"),
        ASSISTANT_ROOM("助理对话房间"),
        CONSULTANT_ROOM("咨询师对话房间"),
        HOMEPAGE_CONSULT_TAB("「咨询」主页"),
        HOMEPAGE_RECOMMEND("个人报告封面")
    }

    /**
     * Labels for plan-list sources; reportViewPlanListEvent takes a String, so a caller passes
     * sourcePage itself rather than the enum.
     */
    enum class ViewPlanListEnum(val sourcePage: String) {
        ASSISTANT_ROOM("助理对话房间"),
        CONSULTANT_ROOM("咨询师对话房间"),
        HOMEPAGE_CONSULT_TAB("咨询主页选购方案按钮"),
        MY_CONSULT_SERVICE("我的咨询服务页面"),
        COUPON_LIST("我的优惠券页面"),
        HOMEPAGE_CONSULT_TAB_RENEWAL("「咨询」主页续期"),
        FROM_H5_PERSONAL_REPORT("个人报告"),
        FROM_H5_HELP_CENTER("帮助中心"),
        FROM_H5_SURVEY_RESULT("测评结果页"),
        HOMEPAGE_RECOMMEND("首页推荐"),
        CONSULT_TAB_ENTRANCE("咨询室商城"),
        CONSULT_TAB_GUIDE("咨询室提醒"),
        SCHEDULE_TAB_ENTRANCE("计划页商城"),
        SCHEDULE_TAB_GUIDE("计划页提醒"),
        HOMEPAGE_PURCHASE_GUIDE("首页入口"),
        EXCHANGE_INVITE_CODE_SUCCESS("成功兑换邀请码去购买"),
        HOMEPAGE_SELECTED_CONSULTANT_CARD("首页已选咨询师卡片"),
        RECOMMEND_CONSULTANT_LIST_CARD("推荐咨询师列表选择咨询师"),
        FROM_H5_ORDER_DETAIL("订单详情页"),
        FROM_APPOINT_CONSULTATION("来访预约页面")
    }
}
