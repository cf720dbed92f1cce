/*
 * Checks that switching the API address through the debug dialog redirects later requests, and
 * that a malformed address is rejected while the current one stays in place. Two local HTTP
 * servers each answer with their own name as the message. The test points the app at each server
 * in turn and checks which one answered. It then tries an address without a scheme and confirms
 * that requests still reach the second server.
 */
package cn.renlator.base.network

import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.dialog.DebugEnvironmentDialog
import com.ralrato.baselib.http.BaseLibHttpRequest
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The debug dialog switches the API address at run time; a malformed address changes nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ApiAddressSwitchTest {

    /**
     * Binding port 0 lets the system choose a free port, read back through address.port. Every
     * path gets a 200 envelope whose message is the server's name.
     */
    private fun serverAnswering(name: String): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val bytes = "{\"code\":200,\"message\":\"$name\",\"data\":\"t\"}".toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }

    @Test
    fun laterRequestsGoToTheNewAddress_malformedAddressChangesNothing() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val first = serverAnswering("first")
        val second = serverAnswering("second")
        try {
            val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
                .setup().get()
            // A new dialog is used for each server, so every switch goes through show, input and
            // confirm as a user would.
            for (server in listOf(first, second)) {
                val dialog = DebugEnvironmentDialog(activity)
                dialog.show()
                dialog.etInput.text = "http://127.0.0.1:${server.address.port}"
                dialog.tvDeter.performClick()
                val answer = runBlocking { BaseLibHttpRequest.transcribeToText("f") }
                assertEquals(if (server === first) "first" else "second", answer.message)
            }

            // The address without a scheme must throw. The two asserts after it show that the
            // second server's address is still the one in use.
            assertThrows(IllegalArgumentException::class.java) {
                CurrentApiAddress.instance.setApiAddress("127.0.0.1 no scheme")
            }
            assertEquals("http://127.0.0.1:${second.address.port}", CurrentApiAddress.instance.getApiAddress())
            assertEquals("second", runBlocking { BaseLibHttpRequest.transcribeToText("f") }.message)
        } finally {
            first.stop(0)
            second.stop(0)
        }
    }
}
