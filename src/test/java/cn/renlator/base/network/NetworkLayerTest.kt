/*
 * Runs the app's HTTP client against a local server and checks the headers it sends and how
 * ExceptionHandle maps failures to the app's codes and messages. setUp logs a user in, starts the
 * server, points the API address at it and clears the recorded login-module calls. tearDown stops
 * the server and clears the login. The recorded calls show which login-module action each failure
 * triggered.
 */
package cn.renlator.base.network

import cn.renlator.base.network.exception.ExceptionHandle
import cn.renlator.base.tools.bean.SmsLoginModel
import cn.renlator.base.tools.cache.LoginInfoCache
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.http.BaseLibHttpRequest
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Requests go out with the app's headers and token; server and network failures become the app's codes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NetworkLayerTest {

    private lateinit var server: HttpServer
    /**
     * The handler reads status and body on every request, so a test can change them between calls.
     * headers holds the last request's headers.
     */
    private var status = 200
    private var body = "ok"
    private var headers: Headers? = null

    @Before
    fun setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // The test expects the Authorization header to join this token type and access token as
        // "bearer abc".
        LoginInfoCache.login(SmsLoginModel().apply { access_token = "abc"; token_type = "bearer"; id = "u1" })
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            headers = exchange.requestHeaders
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        CurrentApiAddress.instance.setApiAddress("http://127.0.0.1:${server.address.port}")
        // The recorded calls are kept in a companion object and would carry over between tests, so
        // they are emptied first.
        RecordingLoginManager.calls.clear()
    }

    @After
    fun tearDown() {
        server.stop(0)
        LoginInfoCache.clearCache()
    }

    /**
     * Returns what the block threw. If the block completes instead, the AssertionError is an Error
     * rather than an Exception, so it escapes the catch and fails the test.
     */
    private fun failureOf(block: suspend () -> Unit): Throwable =
        try { runBlocking { block() }; throw AssertionError("no failure") } catch (e: Exception) { e }

    @Test
    fun requestCarriesAppHeadersAndToken_bareOkIsSuccess() {
        val answer = runBlocking { BaseLibHttpRequest.transcribeToText("f.mp3") }

        assertEquals(200, answer.code)
        assertEquals("android", headers!!.getFirst("platform"))
        assertEquals("1.0.0", headers!!.getFirst("appversion"))
        assertEquals("u1", headers!!.getFirst("x_u_id"))
        assertEquals("bearer abc", headers!!.getFirst("Authorization"))
    }

    @Test
    fun refusedToken_logsOut_serverAndNetworkFailures_becomeAppCodes() {
        status = 401; body = "{\"code\":401,\"message\":\"访问令牌不合法\"}"
        // A 401 with this body must map to code 401 and trigger exactly one logout.
        val refused = ExceptionHandle.handleException(failureOf { BaseLibHttpRequest.transcribeToText("f") })
        assertEquals(401, refused.getCode())
        assertEquals(listOf("logout"), RecordingLoginManager.calls)

        status = 500; body = "<html>boom</html>"
        val serverError = ExceptionHandle.handleException(failureOf { BaseLibHttpRequest.transcribeToText("f") })
        assertEquals(ExceptionHandle.ERROR.HTTP_ERROR, serverError.getCode())
        assertEquals("服务器内部错误，请重试", serverError.msg)

        // Binding port 0 and closing the socket at once gives a port with nothing listening, so
        // the request below cannot connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        val unreachable = failureOf {
            BaseLibHttpRequest.getApiRepository("http://127.0.0.1:$closedPort", com.ralrato.baselib.http.BaseLibApi::class.java)
                .transcribeToText("f")
        }
        val noNetwork = ExceptionHandle.handleException(unreachable)
        assertEquals(ExceptionHandle.ERROR.NETWORD_ERROR, noNetwork.getCode())
        assertEquals("无法链接到互联网，请检查网络设置", noNetwork.msg)
    }

    @Test
    fun sslAndTimeoutFailures_keepTheirOwnCodes() {
        val ssl = ExceptionHandle.handleException(SSLHandshakeException("bad cert"))
        assertEquals(ExceptionHandle.ERROR.SSL_ERROR, ssl.getCode())
        assertEquals("证书验证失败", ssl.msg)
        assertEquals(ExceptionHandle.ERROR.TIMEOUT_ERROR, ExceptionHandle.handleException(SocketTimeoutException()).getCode())
    }

    @Test
    fun serverBusinessCodes_reachTheLoginModule() {
        // These exceptions are built directly rather than read from a server answer. The asserts
        // show that the message is dropped for the first code and kept for the second, and that
        // each code reaches its own login-module call, in order.
        val sensitive = ExceptionHandle.handleException(cn.renlator.base.network.exception.ApiException(9000001, "{}"))
        val update = ExceptionHandle.handleException(cn.renlator.base.network.exception.ApiException(1010, "please update"))
        assertEquals(null, sensitive.msg)
        assertEquals("please update", update.msg)
        assertEquals(listOf("sensitive:{}", "checkAppVersion"), RecordingLoginManager.calls)
    }
}
