/*
 * Starts a local HttpServer that answers /basic/emoticon with one preload pack of two stickers.
 * The test points CurrentApiAddress at that server, calls loadRenlatorFaceGroups and polls
 * getFaceMaps until it is no longer empty. Each poll idles the main looper and sleeps, so the load
 * can finish off the main thread and still post its result back. The checks show how a sticker
 * entry lands in the map at key 1: keyed by stickerId, with url as faceUrl, digest as faceKey and
 * packageId as stickerPkgId.
 */
package com.tencent.qcloud.tuikit.timcommon.component.face

import android.os.Looper

import cn.renlator.base.network.CurrentApiAddress
import com.ralrato.baselib.BaseApplication
import com.ralrato.host.AppRunner
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

import java.net.InetSocketAddress

/** The chat's sticker packs come from the server's emoticon list. */
@RunWith(AppRunner::class)
@Config(application = BaseApplication::class)
class RenlatorFaceManagerTest {

    @Test
    fun stickerPacksLoadFromServer() {
        // Port 0 lets the system choose a free port. It is read back from server.address when the
        // API address is set.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/basic/emoticon") { exchange ->
            val body = """{"code":200,"message":"ok","data":{"preload":[{"packageId":"pkg-cat","icon":"http://img/cat.png","stickers":[
                {"packageId":"pkg-cat","stickerId":"cat-hug","digest":"[抱抱]","url":"http://img/cat-hug.gif","thumbUrl":"http://img/cat-hug-s.png"},
                {"packageId":"pkg-cat","stickerId":"cat-cry","digest":"[哭哭]","url":"http://img/cat-cry.gif","thumbUrl":"http://img/cat-cry-s.png"}]}]}}""".toByteArray()
            // The length sent is the byte count of the UTF-8 body. The digests hold multi-byte
            // characters, so it is larger than the string's character count.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            MMKV.initialize(RuntimeEnvironment.getApplication())
            CurrentApiAddress.instance.setApiAddress("http://127.0.0.1:${server.address.port}")
            RenlatorFaceManager.loadRenlatorFaceGroups()
            // The wait has a ten-second wall-clock limit. If the map stays empty, check throws
            // IllegalStateException("timed out") instead of looping forever.
            val end = System.currentTimeMillis() + 10_000
            while (RenlatorFaceManager.getFaceMaps().isEmpty()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            val pack = RenlatorFaceManager.getFaceMaps().getValue(1)
            assertEquals(setOf("cat-hug", "cat-cry"), pack.keys)
            assertEquals("http://img/cat-hug.gif", pack.getValue("cat-hug").faceUrl)
            assertEquals("[哭哭]", pack.getValue("cat-cry").faceKey)
            assertEquals("pkg-cat", pack.getValue("cat-cry").stickerPkgId)
        } finally {
            // Runs even when an assertion fails, stopping the server at once and freeing its port.
            server.stop(0)
        }
    }
}
