/*
 * An OkHttp interceptor that adds device, app and user headers to every outgoing request, then
 * rewrites one kind of response. Header values are read afresh for each request, so a changed
 * token or user id shows up on the next call. The Authorization header is added when a token
 * exists and removed again for ad-report URLs. A response whose body is exactly the two bytes "ok"
 * is swapped for a JSON envelope with code 200, so parsers that expect code, message and data can
 * read it.
 */
package cn.renlator.base.network

import android.os.Build
import android.text.TextUtils
import cn.renlator.base.tools.cache.LoginInfoCache
import cn.renlator.base.tools.util.AppUtil
import cn.renlator.base.tools.util.CalendarUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addHeader appends to any value the caller already set, so a header present on the
        // original request can be sent twice.
        val builder = request.newBuilder()
            .addHeader("platform", "android")
            .addHeader("app_version_num", AppUtil.getVersionSum(AppUtil.getAppVersionName()))
            .addHeader("device_brand", Build.BRAND)
            .addHeader("device_model", Build.MODEL)
            .addHeader("device_id", LoginInfoCache.getOAID())
            .addHeader("timezone", CalendarUtil.getTimeZoneId())
            .addHeader("System_version", Build.VERSION.SDK_INT.toString() + "")
            .addHeader("x_u_id", (LoginInfoCache.getUserId() ?: ""))
            .addHeader("ua", AppUtil.getWebViewUserAgent())
        // A null package name fails the check and falls through to the plain appversion header.
        if (AppUtil.getPackageName()?.contains("consultant") == true) builder.addHeader("consultant-appversion", AppUtil.getAppVersionName())
        else builder.addHeader("appversion", AppUtil.getAppVersionName())
        if (!TextUtils.isEmpty(LoginInfoCache.getToken())) {
            builder.addHeader("Authorization", LoginInfoCache.getToken()!!)
        }
        // removeHeader drops every Authorization value, including one set by the caller, so
        // ad-report requests always go out without credentials.
        if (request.url.toString().contains("/ad/report/")) {
            builder.removeHeader("Authorization")
        }
        var response = chain.proceed(builder.build())
        // 两个字节的 "ok" 响应体替换为标准 JSON 结构
        if ((response.body?.contentLength() ?: 0L) == 2L && "ok".equals(
                response.peekBody(2).string(),
                ignoreCase = true
            )
        ) {
            // The original body is closed before it is replaced, so its connection is released.
            response.body?.close()
            response = response.newBuilder()
                .body("{\"code\":200,\"message\":\"发送成功\",\"data\":null}".toResponseBody("text/plain;charset=UTF-8".toMediaType()))
                .build()
        }
        return response
    }
}
