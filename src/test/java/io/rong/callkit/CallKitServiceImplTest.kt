/*
 * Starts the app logged in and calls startSingleCall through the CallKitService interface. It then
 * reads the activity intent Robolectric recorded. That intent must name SingleCallActivity, carry
 * the target id, and carry CALL_MEDIA_TYPE_VIDEO as the media type for the argument 1.
 */
package io.rong.callkit

import com.ralrato.baselib.arouter.CallKitService
import com.ralrato.host.AppHost
import com.ralrato.host.AppRunner

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A video call started through the app's call service reaches the call kit's screen. */
@RunWith(AppRunner::class)
@LazyApplication(LazyLoad.ON)
class CallKitServiceImplTest {

    @Test
    fun singleVideoCallOpensTheCallScreen() {
        val host = AppHost.start(AppHost.State.LOGGED_IN)
        val service: CallKitService = CallKitServiceImpl()

        service.startSingleCall(host.application(), "consultant-9", 1)

        // Returns the next recorded started intent, or null when nothing was started. A null fails
        // the next line.
        val started = shadowOf(host.application()).nextStartedActivity
        assertEquals(SingleCallActivity::class.java.name, started.component!!.className)
        assertEquals("consultant-9", started.getStringExtra(SingleCallActivity.EXTRA_TARGET_ID))
        assertEquals("CALL_MEDIA_TYPE_VIDEO", started.getStringExtra(SingleCallActivity.EXTRA_MEDIA_TYPE))
    }
}
