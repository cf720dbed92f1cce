/*
 * Turns a route URL into an in-app navigation. Native-scheme URLs, and URLs whose host contains
 * the brand domain and whose path names a route key, become ARouter postcards for a mapped
 * activity path; other http URLs open in the common web view. The route key is the host of a
 * rebuilt native URI. RouteMap gives the key's activity path, RouteMapDefaultParameter adds fixed
 * extras, RouteSourcePageMobReplaceRule rewrites sourcePage values for tracking, and the force,
 * needReturnEntrance and launchMode query parameters adjust the postcard. AI keys, video_preview
 * and makeAppointment take their own branches first, and the companion entry point hands an
 * intent's data URI to an IRouteNavigation found through ServiceLoader.
 */
package com.ralrato.cygnus_app_hybrid.arouter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.cache.LoginInfoCache
import cn.renlator.base.tools.util.appendRenlatorUserInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.route.IRouteNavigation
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.sensordata.SensorDataHelper
import com.ralrato.rtc.trtc_manager.TRTCVideoEntry
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import java.util.ServiceLoader

/**
 * 外部跳转路由
 */
class ExternalRouteMap : IRouteNavigation {

    /**
     * Route keys, used both as the host of native URIs and as RouteMap keys; several keys share
     * one activity path and differ only by their RouteMapDefaultParameter extras, e.g. calendar
     * reaches the home activity with tab_index 2.
     */
    object Path {
        const val visitor_home = "visitor_home" //用户端-首页
        const val visitor_ai = "visitor_ai" //用户端-首页-AI陪聊 tab
        const val consulting = "consulting"  //用户端-首页-我的咨询 tab
        const val consulationSetup = "consulationSetup"  //用户端-咨询设置页面
        const val makeAppointment= "makeAppointment"  //用户端-咨询预约
        const val match_consultant = "match_consultant"  //用户端-匹配咨询师
        const val chat_consultant = "chat_consultant" //用户端-咨询师聊天页面
        const val chat_assistant = "chat_assistant" //用户端-助理聊天页面
        const val informedConsentFrom = "informedConsentFrom" //用户端-知情同意书表单填写页面
        const val publicHistoryMessage = "publicHistoryMessage" //用户端-公共历史消息页面
        const val consulationGuide = "consulationGuide" //用户端-咨询指导页面
        const val targetDetail = "targetDetail" //用户端-查看咨询目标
        const val memoList = "memoList" //用户端-查看咨询备忘录
        const val calendar = "calendar"  //用户端-日历页面
        const val calendarEvent = "calendarEvent"  //用户端-单个日程页面
        const val userCenter = "userCenter"  //用户端-个人中心
        const val userProfile = "userProfile"  //用户端-个人资料
        const val emergencyContact = "emergencyContact"  //用户端-紧急联系人
        const val userConsultingServices = "userConsultingServices"  //用户端-我的咨询服务
        const val invitation_code = "invitation_code"  //用户端-我的邀请码
        const val coupon_list = "coupon_list"  //用户端-我的优惠券
        const val aboutRenlator = "aboutRenlator"  //用户端-关于我们
        const val accountSecurity = "accountSecurity"  //用户端-账号与安全
        const val video_preview = "video_preview"  //用户端-视频预览
        const val videotalk = "videotalk"  //用户端-跨过度页直接进入视频
        const val speedTest = "speedTest" //网络测试页面
        const val buy_plan = "buy_plan" //购买咨询套餐。
        const val buy_video = "buy_video" //购买咨询视频。
        const val ai_credits_history = "ai_credits_history" //AI Credits 记录页面。
        const val ai_pay = "ai_pay" //AI Credits 充值入口。
        const val chat_ai = "chat_ai" //AI 会话入口。
        const val ai_image = "ai_image" //AI 图片详情入口。
        const val ai_report = "ai_report" //AI 会话报告入口。
    }

    /**
     * Query parameter names read from a native URI; launchMode and needReturnEntrance are looked
     * up through these constants, while the force check uses the same literal string.
     */
    object QueryParameterKey {
        const val sourceFrom = "sourceFrom"
        const val transition = "transition"
        const val launchMode = "launchMode"
        const val force = "force"
        const val needReturnEntrance = "needReturnEntrance"

        object LaunchMode {
            const val standard = "standard"
            const val singleTask = "singleTask"
        }
    }

    /**
     * Fixed extras per route key, built once when this object is constructed, so the chat group
     * ids are those held by VisitorCacheUtils at that time, not at navigation time.
     */
    val RouteMapDefaultParameter = mapOf(
        Pair(Path.visitor_home, Bundle().apply { putInt("tab_index", 0) }),
        Pair(Path.visitor_ai, Bundle().apply { putInt("tab_index", 0) }),
        Pair(Path.consulting, Bundle().apply { putInt("tab_index", 1) }),
        Pair(Path.chat_consultant, Bundle().apply {
            val chatInfo = GroupInfo()
            chatInfo.id = VisitorCacheUtils.consultantGroupId
            putSerializable("chatInfo", chatInfo)
            putString("group_id", VisitorCacheUtils.consultantGroupId)
        }),
        Pair(Path.chat_assistant, Bundle().apply {
            val chatInfo = GroupInfo()
            chatInfo.id = VisitorCacheUtils.assistantGroupId
            putSerializable("chatInfo", chatInfo)
            putString("group_id", VisitorCacheUtils.assistantGroupId)
        }),
        Pair(Path.informedConsentFrom, Bundle().apply {
            putString("groupId", VisitorCacheUtils.consultantGroupId)
        }),
        Pair(Path.calendar, Bundle().apply { putInt("tab_index", 2) }),
        Pair(Path.userCenter, Bundle().apply { putInt("tab_index", 3) })
    )

    /**
     * Per route key, maps an incoming sourcePage value to the tracking source page sent instead;
     * for buy_plan, sourcePage=helpCenter becomes FROM_H5_HELP_CENTER.sourcePage, and unlisted
     * values pass through unchanged.
     */
    val RouteSourcePageMobReplaceRule = mapOf(
        Path.buy_plan to mapOf(
            "personalReport" to SensorDataHelper.ViewPlanListEnum.FROM_H5_PERSONAL_REPORT.sourcePage,
            "helpCenter" to SensorDataHelper.ViewPlanListEnum.FROM_H5_HELP_CENTER.sourcePage,
            "surveyResult" to SensorDataHelper.ViewPlanListEnum.FROM_H5_SURVEY_RESULT.sourcePage,
            "orderDetail" to SensorDataHelper.ViewPlanListEnum.FROM_H5_ORDER_DETAIL.sourcePage
        )
    )

    //路由 key 与 ARouter 路径的映射
    val RouteMap = mapOf(
        Pair(Path.visitor_home, "/visitor/visitorhomeactivity"),
        Pair(Path.visitor_ai, "/visitor/visitorhomeactivity"),
        Pair(Path.consulting, "/visitor/visitorhomeactivity"),
        Pair(Path.consulationSetup, "/visitor/myconsultinfoactivity"),
        Pair(Path.makeAppointment, "/visitor/myconsultantscheduleactivity"),
        Pair(Path.match_consultant, "/visitor/chooseconsultantactivity"),
        Pair(Path.chat_consultant, "/visitor/CHAT_ACTIVITY"),
        Pair(Path.chat_assistant, "/visitor/CHAT_ACTIVITY"),
        Pair(Path.informedConsentFrom, "/visitor/informedconsentactivity"),
        Pair(Path.publicHistoryMessage, "/visitor/messagehistoryopenactivity"),
        Pair(Path.consulationGuide, "/visitor/consultprocesssuggestactivity"),
        Pair(Path.targetDetail, "/visitor/VIEWCONSULTTARGETACTIVITY"),
        Pair(Path.memoList, "/visitor/VIEWMEMOLISTACTIVITY"),
        Pair(Path.calendar, "/visitor/visitorhomeactivity"),
        Pair(Path.calendarEvent, "/common/VIDEOCHATSCHEDULEACTIVITY"),
        Pair(Path.userCenter, "/visitor/visitorhomeactivity"),
        Pair(Path.userProfile, "/visitor/personalinfoactivity"),
        Pair(Path.emergencyContact, "/visitor/emergencycontactactivity"),
        Pair(Path.userConsultingServices, "/visitor/consulting_services_activity"),
        Pair(Path.invitation_code, "/visitor/myinvotecodeactivity"),
        Pair(Path.coupon_list, "/visitor/mycouponlistactivity"),
        Pair(Path.aboutRenlator, "/visitor/aboutusactivity"),
        Pair(Path.accountSecurity, "/visitor/ACCOUNTSECURITYACTIVITY"),
        Pair(Path.video_preview, "/trtc/videopreviewactivity"),
        Pair(Path.videotalk, "/trtc/videochatactivity"),
        Pair(Path.speedTest, "/trtc/networkspeedtestactivity"),
        Pair(Path.buy_plan, "/visitor/recommendconsultingplanlistactivity"),
        Pair(Path.buy_video, "/visitor/recommendconsultingplanlistactivity"),
        Pair(Path.ai_credits_history, "/visitor/AI_CREDITS_LIST_ACTIVITY"),
        Pair(Path.ai_pay, "/visitor/AI_CREDITS_LIST_ACTIVITY"),
        Pair(Path.chat_ai, "/visitor/AI_CREDITS_LIST_ACTIVITY"),
        Pair(Path.ai_image, "/visitor/AI_CHAT_IMAGE_DETAIL_ACTIVITY"),
        Pair(Path.ai_report, "/visitor/AI_SESSION_REPORT_ACTIVITY"),
        )

    /**
     * Returns false when the URL is empty, the rebuilt key is not in RouteMap, video_preview lacks
     * callId, or the scheme contains neither native nor http; every other branch returns true,
     * including a video preview that stops for missing login data.
     */
    override fun navigation(routeUrl: String): Boolean {
        Logger.d(TAG, "navigation " + routeUrl)
        if (TextUtils.isEmpty(routeUrl)) {
            return false
        }
        val uri = Uri.parse(routeUrl)

        // && binds tighter than ||, so this branch handles any native-scheme URL, or a
        // brand-domain host whose path with every slash removed is a route key; e.g. path
        // /calendar checks the key calendar.
        if (
            RouteMap.containsKey(uri.path?.replace("/", ""))
            && uri.host?.contains("brand.example") == true
            || uri.scheme?.contains("native") == true
        ) {  //内部页面
            val builder = StringBuilder()
            if (uri.scheme?.contains("native") == true) { //原跳转为完整地址——直接使用
                builder.append(uri.toString())
            } else { //补充
                builder.append("native:/").append(uri.path)
                if (!TextUtils.isEmpty(uri.query)) {
                    builder.append("?").append(uri.query)
                }
            }
            Logger.e(TAG, "origin uri = ${uri} transform after = ${builder}")
            val nativeUri = Uri.parse(builder.toString())
            // For both native and rebuilt URIs the host is the route key, and an unknown host
            // falls to the return false below.
            val routeMapKey = nativeUri.host
            if (RouteMap.containsKey(routeMapKey)) {
                // AI keys open the home activity at tab 0 before any query parameter is read, so
                // sourcePage, force or launchMode on these URLs have no effect.
                if (DisabledAiRoutePolicy.shouldOpenHomepage(routeMapKey)) {
                    ARouter.getInstance().build("/visitor/visitorhomeactivity")
                        .withInt("tab_index", 0)
                        .navigation()
                    return true
                }
                // video_preview builds no postcard; it requires a callId parameter, and a null
                // value is passed on as an empty string.
                if (routeMapKey == Path.video_preview) {
                    if (nativeUri.queryParameterNames.contains("callId")) {
                        val callId = nativeUri.getQueryParameter("callId")
                        startPreviewVideo(callId ?: "")
                        return true
                    } else {
                        APMUtils.reportHighCustomException(
                            TAG,
                            Throwable("缺少必要参数 callId：$nativeUri")
                        )
                        return false
                    }
                } else if (routeMapKey == Path.makeAppointment) {
                    //预约选时间时需要使用到
                    val consultantId = if (nativeUri.queryParameterNames.contains("consultantId")) {
                        nativeUri.getQueryParameter("consultantId")
                    } else {
                        CacheUtil.get().consultantId
                    }
                    val selectTime = if (nativeUri.queryParameterNames.contains("selectTime")) {
                        nativeUri.getQueryParameter("selectTime")
                    } else {
                        null
                    }
                    // makeAppointment goes straight to the schedule activity with only id and
                    // selectTime, so force, needReturnEntrance and launchMode are ignored;
                    // consultantId falls back to the cached value and selectTime stays null when
                    // absent.
                    ARouter.getInstance().build("/visitor/myconsultantscheduleactivity")
                        .withString("id", consultantId).withString("selectTime", selectTime)
                        .navigation()
                    return true
                }
                val routePath = RouteMap.get(routeMapKey)
                val postcard = ARouter.getInstance().build(routePath)
                if (!nativeUri.queryParameterNames.isEmpty()) {
                    val needDarkSourceFrom =
                        RouteSourcePageMobReplaceRule.containsKey(routeMapKey)  //是否需要根据跳转来源进行埋点替换
                    // Every query parameter is copied as a string extra, including control keys
                    // such as force and launchMode, unless a sourcePage value is rewritten below.
                    nativeUri.queryParameterNames.forEach {
                        val value = nativeUri.getQueryParameter(it)
                        if (needDarkSourceFrom && it == "sourcePage") {
                            // Only a value listed for this key is rewritten, and return@forEach
                            // skips the plain copy; e.g. buy_plan with sourcePage=orderDetail
                            // sends FROM_H5_ORDER_DETAIL.sourcePage.
                            if (RouteSourcePageMobReplaceRule.get(routeMapKey)!!
                                    .containsKey(value)
                            ) {  //有匹配的来源进行替换
                                postcard.withString(
                                    it,
                                    RouteSourcePageMobReplaceRule.get(routeMapKey)!!.get(value)
                                )
                                return@forEach
                            }
                        }
                        postcard.withString(it, value)
                    }
                }

                // Applied after the query parameters, so chat keys carry the group id captured at
                // construction.
                if (RouteMapDefaultParameter.containsKey(routeMapKey)) {//部分现用参数需要进行添加
                    postcard.with(RouteMapDefaultParameter.get(routeMapKey))
                }

                // getBooleanQueryParameter treats every value except false or 0 as true, so
                // force=1 or force=yes also sets the green channel, which
                // MatchConsultantInterceptor passes through without its redirect.
                if (nativeUri.queryParameterNames.contains("force")) {
                    if (nativeUri.getBooleanQueryParameter("force", false)) {
                        postcard.greenChannel()
                    }
                }
                // back_action is set only when needReturnEntrance is present: 1 for a true value
                // such as 1, 0 for false or 0; without the parameter the extra is omitted.
                if (nativeUri.queryParameterNames.contains("needReturnEntrance")) {
                    if (nativeUri.getBooleanQueryParameter(
                            QueryParameterKey.needReturnEntrance,
                            false
                        )
                    ) {
                        postcard.withInt("back_action", 1)
                    } else {
                        postcard.withInt("back_action", 0)
                    }
                }
                //singleTask 启动模式：清除栈顶并在新任务中启动
                if (nativeUri.queryParameterNames.contains(QueryParameterKey.launchMode) && QueryParameterKey.LaunchMode.singleTask == nativeUri.getQueryParameter(
                        QueryParameterKey.launchMode
                    )
                ) {
                    // Only the exact value singleTask adds flags; standard or any other value
                    // leaves the flags untouched.
                    postcard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                postcard.navigation()
                return true
            }
            return false
        } else if (uri.scheme?.contains("http") == true) { //h5页面
            // User info is appended only for the brand domain itself or its subdomains, a stricter
            // host test than the contains check used for native routing.
            var url = if (uri.host?.let { it == "brand.example" || it.endsWith(".brand.example") } == true) {
                uri.toString().appendRenlatorUserInfo()
            } else {
                uri.toString()
            }
            // needToolbar defaults to 1 when the parameter is missing or parsing fails, and only
            // the exact value 1 shows the toolbar; needToolbar=0 or needToolbar=true hides it.
            val needToolbar = try {
                val uri = Uri.parse(url)
                if (uri.queryParameterNames.contains("needToolbar")) {
                    uri.getQueryParameter("needToolbar") ?: "1"
                } else {
                    "1"
                }
            } catch (e: Exception) {
                "1"
            }


            Logger.d(TAG, "load URL\t" + url)
            ARouter.getInstance()
                .build("/common/RenlatorCommonWebView")
                .withString("data", url)
                .withBoolean("need_show_toolbar", needToolbar == "1")
                .navigation()
            return true
        }

        return false

    }

    /**
     * Builds the video entry only when both a user id and a TRTC token are cached; otherwise it
     * reports an exception carrying the user id and only whether the token is empty, then returns.
     */
    private fun startPreviewVideo(callId: String) {
        Logger.e(TAG, "origin startPreviewVideo callId = ${callId}")
        if (LoginInfoCache.getUserId()
                .isNullOrEmpty() || LoginInfoCache.getTRTCToken().isNullOrEmpty()
        ) {
            APMUtils.reportHighCustomException(
                TAG,
                Throwable("userId:${LoginInfoCache.getUserId()} , token:${LoginInfoCache.getTRTCToken().isNullOrEmpty()}")
            )
            return
        }

        // callId serves as both the call id and the final order item id; checkNotNull relies on
        // the emptiness check above, and the built entry is not kept.
        TRTCVideoEntry.Builder().setRoomManager(false).setCallId(callId)
            .setUserId(checkNotNull(LoginInfoCache.getUserId())) //当前需要是创建者用户Id
            .setRtcToken(checkNotNull(LoginInfoCache.getTRTCToken()))
            .setNeedPreview(true)
            .setFinalOrderItemId(callId)
            .build()
    }
    companion object {
        const val TAG = "ExternalRouteMap"
        /**
         * Ignores a null intent or one without a data URI; otherwise the first IRouteNavigation
         * provider that ServiceLoader finds with this companion's class loader receives the URI
         * string.
         */
        fun navigation(intent: Intent?){
            if (intent != null) {
                val data = intent.data
                if (data != null) {
                    val navigation = javaClass.classLoader
                    val navigations = ServiceLoader.load(IRouteNavigation::class.java, navigation)
                    navigations.first().navigation(data.toString())
                }
            }
        }
    }
}
