/*
 * Turns any Throwable from a request into a LocalException that carries a category code and a
 * message for the user, and triggers login-side effects on the way. HttpExceptions are first
 * checked for a JSON error body with a message; if one is found the error is treated as an
 * ApiException. The result is then matched by type. Several HTTP codes and API codes log the user
 * out, hand sensitive-word errors to the first ILoginManager found by ServiceLoader, or ask it to
 * check the app version.
 */
package cn.renlator.base.network.exception

import android.net.ParseException
import android.text.TextUtils
import cn.renlator.base.tools.Logger
import cn.renlator.biz.login.api.ILoginManager
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ServiceLoader
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

object ExceptionHandle {
    /**
     * 未知错误
     */
    private const val UNCATCHEXCEPTION = 400
    /**
     * 访问权限
     */
    private const val UNAUTHORIZED = 401
    /**
     * 403 keeps the server's reason phrase as the message instead of a generic network text.
     */
    private const val FORBIDDEN = 403

    /**
     * 找不到该页面
     */
    private const val NOT_FOUND = 404

    /**
     * 请求超时
     */
    private const val REQUEST_TIMEOUT = 408

    /**
     * App版本有更新，建议更新
     */
    private const val APP_VERSION_UPDATE = 1010

    /**
     * 程序敏感词拦截
     */
    private const val APP_SENSITIVE_INTERCEPTION = 9000001

    /**
     * 服务器内部错误
     */
    private const val INTERNAL_SERVER_ERROR = 500

    /**
     * 错误网关
     */
    private const val BAD_GATEWAY = 502

    /**
     * 服务器不可用
     */
    private const val SERVICE_UNAVAILABLE = 503

    /**
     * 网关超时
     */
    private const val GATEWAY_TIMEOUT = 504

    /**
     * HttpException 的错误响应体中带有 message 时，包装成 ApiException，否则原样返回
     */

    fun beforeHandleException(e: Throwable): Throwable {
        // Stays null unless a message is found, so every other case returns e unchanged.
        var ex: Throwable? = null
        if (e is HttpException) {
            if (e.response() != null && e.response()?.errorBody() != null) {
                // string() reads the error body to the end, so the body cannot be read again after
                // this.
                val s = e.response()?.errorBody()?.string()
                if (!TextUtils.isEmpty(s)) {
                    try {
                        // For a 403 with body {"message":"x"}, this yields ApiException(403, "x");
                        // a body that is not JSON, or one with no message key, leaves ex null, and
                        // the parse error is swallowed.
                        val jsonObject = JSONObject(s)
                        if (jsonObject.has("message")) {
                            ex = ApiException(e.code(), jsonObject.getString("message"))
                        }
                    } catch (me: Exception) {
                    }
                }
            }
        }

        return ex ?: e
    }

    /**
     * 处理异常对象
     */
    fun handleException(throwable: Throwable): LocalException {
        var httpException: LocalException? = null
        // Because this runs first, an HttpException reaches the HttpException branch only when its
        // error body had no usable message.
        val e = beforeHandleException(throwable)
        // The stack trace is printed for every error, including cancellations.
        e.printStackTrace()
        if (e is LocalException) {
            httpException = e
        } else if (e is HttpException) {
            httpException = LocalException(e, ERROR.HTTP_ERROR)
            // message() is the HTTP reason phrase, and this match logs out and returns before the
            // status-code switch runs.
            if ("访问令牌不合法" == e.message()) {
                httpException!!.setMsg("访问令牌不合法，请重新登录")
                Logger.e("LOGIN", "will exit logout,from 访问令牌不合法，请重新登录1")
                doLogout()
                return httpException
            }
            // Codes not listed here, such as 1010, get the generic network message.
            when (e.code()) {
                UNAUTHORIZED -> {
                    //授权已过期
                    httpException!!.setMsg("访问令牌不合法，请重新登录")
                    Logger.e("LOGIN", "will exit logout,from 访问令牌不合法，请重新登录2")
                    doLogout()//退出登录
                }
                UNCATCHEXCEPTION ->httpException!!.setMsg("无法链接到互联网，请检查网络设置")
                FORBIDDEN ->httpException!!.setMsg(e.message())
                NOT_FOUND ->//找不到该资源
                    httpException!!.setMsg("无法链接到互联网，请检查网络设置")
                REQUEST_TIMEOUT ->//请求超时
                    httpException!!.setMsg("无法链接到互联网，请检查网络设置")
                GATEWAY_TIMEOUT ->//网关超时
                    httpException!!.setMsg("无法链接到互联网，请检查网络设置")
                INTERNAL_SERVER_ERROR ->//服务器内部错误
                    httpException!!.setMsg("服务器内部错误，请重试")
                BAD_GATEWAY ->//无效网关
                    httpException!!.setMsg("服务器内部错误，请重试")
                SERVICE_UNAVAILABLE ->//服务器挂了
                    httpException!!.setMsg("无法链接到互联网，请检查网络设置")
                APP_SENSITIVE_INTERCEPTION -> {
                    httpException!!.setMsg(null)
                    // first() throws NoSuchElementException when no ILoginManager provider is
                    // registered, and that exception propagates out of handleException.
                    val iLoginManager = ServiceLoader.load(ILoginManager::class.java, this.javaClass.classLoader).first()
                    iLoginManager.sensitiveInterception(e.message()!!)
                }
                else ->//其他错误
                    httpException!!.setMsg("无法链接到互联网，请检查网络设置")
            }
        } else if (e is JsonParseException
            || e is JSONException
            || e is ParseException
            || e is com.alibaba.fastjson.JSONException
        ) {
            //均视为解析错误
            httpException = LocalException(e, ERROR.PARSE_ERROR)
            httpException.setMsg("解析错误")
        } else if (e is ConnectException) {
            httpException = LocalException(e, ERROR.NETWORD_ERROR)
            httpException.setMsg("无法链接到互联网，请检查网络设置")
        } else if (e is SSLHandshakeException) {
            //证书验证失败
            httpException = LocalException(e, ERROR.SSL_ERROR)
            httpException.setMsg("证书验证失败")
        } else if (e is ConnectTimeoutException) {
            httpException = LocalException(e, ERROR.TIMEOUT_ERROR)
            httpException.setMsg("无法链接到互联网，请检查网络设置")
        } else if (e is UnknownHostException) {
            httpException = LocalException(e, ERROR.NETWORD_ERROR)
            httpException.setMsg("无法链接到互联网，请检查网络设置")
        } else if (e is SocketTimeoutException) {
            httpException = LocalException(e, ERROR.TIMEOUT_ERROR)
            httpException.setMsg("无法链接到互联网，请检查网络设置")
        } else if (e is ProtocolException) {
            httpException = LocalException(e, ERROR.NOCONNECT_ERROR)
            httpException.setMsg("无法链接到互联网，请检查网络设置")
        } else if (e is IOException && "Canceled" != e.message) {
            httpException = LocalException(e, ERROR.UNKNOWN)
            httpException.setMsg("无法链接到互联网，请检查网络设置")
        } else if (e is IOException) {
            httpException = LocalException(e, ERROR.CANCELED_ERROR)
            httpException.setMsg("")
        } else if (e is ApiException) {
            // The server's message becomes both the exception message and msg, and the server's
            // code replaces a local category code.
            httpException = LocalException(e.responseMessage, e.getCode(), e.responseMessage)
            // The != 401 check keeps a 401 with this message from logging out twice, because the
            // 401 case below also logs out.
            if ("访问令牌不合法" == e.responseMessage && httpException.getCode() != UNAUTHORIZED) {
                Logger.e("LOGIN", "will exit logout,from 访问令牌不合法，请重新登录3")
                doLogout()
            }
            when (httpException.getCode()) {
                UNAUTHORIZED ->{
                    //授权已过期
                    Logger.e("LOGIN", "will exit logout,from 访问令牌不合法，请重新登录4")
                    doLogout()//退出登录
                }
                APP_SENSITIVE_INTERCEPTION -> {
                    httpException.setMsg(null)
                    val iLoginManager = ServiceLoader.load(ILoginManager::class.java, this.javaClass.classLoader).first()
                    iLoginManager.sensitiveInterception(e.responseMessage ?: "")
                }
                // The server message stays in msg here; only the version check is added.
                APP_VERSION_UPDATE -> {
                    val iLoginManager = ServiceLoader.load(ILoginManager::class.java, this.javaClass.classLoader).first()
                    iLoginManager.checkAppVersion()
                }
            }
        } else if (e is CancellationException) {
            // This three-argument constructor sets the code to CANCELED_ERROR; the message-only
            // constructor would set -1.
            httpException = LocalException("网络请求取消", ERROR.CANCELED_ERROR, "网络请求取消")
        } else {
            httpException = LocalException(e, ERROR.UNKNOWN)
            Logger.e("OkHttpClient", e.toString())
            //未知错误
            httpException.setMsg(e.localizedMessage)
        }
        return httpException
    }

    fun doLogout() {
        // The provider is looked up again on every call, and nothing is cached between calls.
        val iLoginManager = ServiceLoader.load(ILoginManager::class.java, this.javaClass.classLoader).first()
        iLoginManager.logout()
    }

    /**
     * 约定异常
     */
    interface ERROR {
        /**
         * These local category codes share the code field with HTTP statuses and server codes that
         * ApiException carries, so a caller cannot tell from the value alone which kind it is.
         */
        companion object {
            /**
             * 未知错误
             */
            const val UNKNOWN = 1000

            /**
             * 解析错误
             */
            const val PARSE_ERROR = 1001

            /**
             * 网络错误
             */
            const val NETWORD_ERROR = 1002

            /**
             * 协议出错
             */
            const val HTTP_ERROR = 1003

            /**
             * 证书出错
             */
            const val SSL_ERROR = 1005

            /**
             * 连接超时
             */
            const val TIMEOUT_ERROR = 1006

            /**
             * 无网络连接
             */
            const val NOCONNECT_ERROR = 1007

            /**
             * 未知取消
             */
            const val CANCELED_ERROR = 1008

        }
    }
}
