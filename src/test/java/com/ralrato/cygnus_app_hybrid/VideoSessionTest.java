/*
 * Drives booked-session flows end to end through AppHost. A session screen is opened from a
 * calendarEvent push extra and then accepted, rescheduled, reminded or cancelled. A call preview
 * is opened from a video_preview extra, joined, then hung up, floated or switched between audio
 * outputs. The tests also cover the speed-test, tips and plan screens. The helpers share the host
 * and visitor fields. openSession starts a host only when none exists, while joinCall and most
 * tests start a fresh one. Every tap asserts that the click was handled and then settles the host
 * so queued work runs before the next assertion.
 */
package com.ralrato.cygnus_app_hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrato.host.AppHost;
import com.ralrato.host.AppRunner;
import com.ralrato.host.Backend;
import com.ralrato.rtc.trtc_manager.TRTCManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/** A booked video session from the app's start (push links): the appointment screen, the call on the TRTC stand-in, and the video-chat plans. */
@RunWith(AppRunner.class)
@LazyApplication(LazyLoad.ON)
public class VideoSessionTest {

    /**
     * Compared by name with the top activity's class, so the tests can recognise the call screen
     * without referencing its class.
     */
    private static final String CALL = "com.ralrato.rtc.trtc_manager.view.VideoChatActivity";

    private AppHost host;
    private Backend.Visitor visitor;

    /**
     * Because an existing host is reused, a test that booked its own session first keeps that
     * backend state. With null, the link points at the seeded session 42. The visitor field is
     * re-read on every call.
     */
    private Activity openSession(Backend.Session session) throws Exception {
        if (host == null) host = AppHost.start(AppHost.State.LOGGED_IN);
        visitor = host.backend.visitor(Backend.SEEDED_PHONE);
        return host.launch(i -> i.putExtra("ext", "native://calendarEvent?calendarEventId=" + (session == null ? "42" : session.id)));
    }

    /** The call's preview screen, opened from the push link a session sends when it starts. */
    private Activity openPreview(Backend.Session session) throws Exception {
        // Uses host without starting one, so the caller must have set it first.
        return host.launch(i -> i.putExtra("ext", "native://video_preview?callId=" + session.id));
    }

    /**
     * Starts a fresh host, books a session with CONSULTANT_ID and 1, taps join on its preview and
     * requires the call screen on top. host.events is given as the failure message.
     */
    private Activity joinCall() throws Exception {
        host = AppHost.start(AppHost.State.LOGGED_IN);
        visitor = host.backend.visitor(Backend.SEEDED_PHONE);
        Backend.Session session = host.backend.bookSession(visitor, Backend.CONSULTANT_ID, 1);
        tap(openPreview(session).findViewById(R.id.gb_join_video));
        assertEquals(host.events.toString(), CALL, host.top().getClass().getName());
        return host.top();
    }

    private void tap(View view) throws InterruptedException {
        assertNotNull(view);
        // performClick returns false when no click listener handled the click, which fails the
        // test here rather than at a later assertion.
        assertTrue(view.performClick());
        host.settle();
    }

    /** The view showing this text in the window, or its nearest clickable ancestor. */
    private static View viewWithText(View root, String text) {
        // The search is depth-first, and the first match in child order wins. On a match it climbs
        // ancestors until one is clickable, stopping when the parent is no longer a View. If no
        // ancestor is clickable, the TextView itself is returned, so presence checks still pass.
        // It returns null when nothing in the tree matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.isClickable() ? v : root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Dialog dialog() {
        // This is the most recent dialog Robolectric recorded; the showing check keeps an already
        // dismissed dialog from being used.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private TRTCCloud cloud() {
        // The shared instance is read after the app's own call code has acted on it, so its room
        // params and local preview and audio flags reflect what the screens did.
        return TRTCCloud.sharedInstance(host.application());
    }

    @Test
    public void bookedSession_accept() throws Exception {
        // Passing null opens the seeded session 42, which is then read back from the backend for
        // its status.
        Activity screen = openSession(null);
        Backend.Session session = host.backend.session("42");
        assertEquals("日程待确认", text(screen, R.id.tv_schedule_status));

        tap(screen.findViewById(R.id.gb_schedule_action));
        // The first tap already moves the backend session to status 5; confirming the dialog
        // afterwards changes the status text shown on the screen.
        assertEquals(5, session.status);

        tap(dialog().findViewById(R.id.tv_positive));
        assertEquals("日程已确认", text(screen, R.id.tv_schedule_status));
    }

    @Test
    public void bookedByTheVisitor_remindsTheConsultant() throws Exception {
        host = AppHost.start(AppHost.State.LOGGED_IN);
        visitor = host.backend.visitor(Backend.SEEDED_PHONE);
        // Booking with the visitor's own id, where other tests pass CONSULTANT_ID, makes the
        // screen offer the reminder action checked next.
        Backend.Session session = host.backend.bookSession(visitor, visitor.id, 0);
        Activity screen = openSession(session);
        assertEquals("提醒咨询师确认预约", text(screen, R.id.tv_schedule_action_more));

        tap(screen.findViewById(R.id.tv_schedule_action_more));

        assertEquals(1, session.reminders);
        assertTrue(host.routeAsked("/visitor/CHAT_ACTIVITY"));
    }

    @Test
    public void bookedByTheVisitor_changesItsTime() throws Exception {
        host = AppHost.start(AppHost.State.LOGGED_IN);
        visitor = host.backend.visitor(Backend.SEEDED_PHONE);
        Backend.Session session = host.backend.bookSession(visitor, visitor.id, 0);
        long booked = session.startTime;
        Activity screen = openSession(session);
        TextView time = screen.findViewById(R.id.tv_schedule_time);
        Spanned shown = (Spanned) time.getText();
        // The time text is a Spanned, and its first ClickableSpan is invoked directly. Since this
        // bypasses tap, host.settle is called by hand afterwards.
        shown.getSpans(0, shown.length(), ClickableSpan.class)[0].onClick(time);
        host.settle();

        Dialog change = dialog();
        androidx.recyclerview.widget.RecyclerView slots = change.findViewById(R.id.rv_appointment_time);
        // Takes the second slot row; the test only requires the chosen start time to differ from
        // the booked one.
        tap(slots.getChildAt(1));
        tap(change.findViewById(R.id.tv_deter));

        assertTrue(session.startTime != booked);
        assertFalse(change.isShowing());
    }

    @Test
    public void bookedSession_cancel() throws Exception {
        Activity screen = openSession(null);

        tap(screen.findViewById(R.id.tv_cancel));
        tap(dialog().findViewById(R.id.tv_positive));

        // Confirming the cancel leaves the session at status 3 and finishes the session screen.
        assertEquals(3, host.backend.session("42").status);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void call_previewJoinsWithTheServersSignature_showsTheConsultant_hangsUp() throws Exception {
        host = AppHost.start(AppHost.State.LOGGED_IN);
        visitor = host.backend.visitor(Backend.SEEDED_PHONE);
        Backend.Session session = host.backend.bookSession(visitor, Backend.CONSULTANT_ID, 1);
        Activity preview = openPreview(session);
        // Camera and microphone are each tapped twice, so preview and audio are both on again
        // before the join tap.
        assertTrue(cloud().isLocalPreviewOn());
        tap(preview.findViewById(R.id.func_camera));
        assertFalse(cloud().isLocalPreviewOn());
        tap(preview.findViewById(R.id.func_camera));
        tap(preview.findViewById(R.id.func_micro));
        assertFalse(cloud().isLocalAudioOn());
        tap(preview.findViewById(R.id.func_micro));

        tap(preview.findViewById(R.id.gb_join_video));
        Activity call = host.top();
        assertEquals(host.events.toString(), CALL, call.getClass().getName());
        // The room is entered with the visitor's backend trtcToken as userSig, the session id as
        // the string room id, and the visitor id as the user id.
        assertEquals(visitor.trtcToken, cloud().getRoomParams().userSig);
        assertEquals(session.id, cloud().getRoomParams().strRoomId);
        assertEquals(visitor.id, cloud().getRoomParams().userId);

        // the consultant joins the room from another client
        List<String> seenByConsultant = new ArrayList<>();
        // A sub-cloud acts as the consultant's second client in the same process. Its listener
        // records only leave events, so after hang-up it must hold exactly the visitor's
        // departure.
        TRTCCloud consultant = cloud().createSubCloud();
        consultant.setListener(new TRTCCloudListener() {
            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                seenByConsultant.add("left " + userId);
            }
        });
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = Backend.CONSULTANT_ID;
        params.strRoomId = session.id;
        consultant.startLocalPreview(true, null);
        consultant.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // Entering the room and settling lets the call screen see a remote user and add a view for
        // it into the remote frame.
        host.settle();

        ViewGroup remote = call.findViewById(R.id.frameyout_remoteUser);
        assertEquals(View.VISIBLE, remote.getVisibility());
        assertTrue(remote.getChildCount() > 0);
        // Once the consultant is in, the app is expected to have posted a join for this session
        // and fetched its user info, with status then at 1.
        assertNotNull(host.backend.await("POST", "/calendar/advisory/join/" + session.id, 1000));
        assertNotNull(host.backend.await("GET", "/calendar/advisory/useInfo/" + session.id, 1000));
        assertEquals(1, session.status);

        tap(call.findViewById(R.id.tv_close_stream));

        // Hanging up leaves no room params on the shared cloud, and the call screen finishes.
        assertNull(cloud().getRoomParams());
        assertEquals("[left " + visitor.id + "]", seenByConsultant.toString());
        assertTrue(call.isFinishing());
    }

    @Test
    public void call_keptInAFloatingWindow_andBack() throws Exception {
        Activity call = joinCall();
        // Overlay permission and a bindable float service are both set before the exit tap, since
        // that tap is what moves the call into a floating window.
        ShadowSettings.setCanDrawOverlays(true);
        host.serviceBindable("com.ralrato.baselib.widget.FloatWindowService");

        tap(call.findViewById(R.id.tv_exit));

        assertTrue(call.isFinishing());
        // The call activity finishes, yet room params remain, so the call continues inside the
        // floating view.
        assertNotNull(cloud().getRoomParams());
        ViewGroup floating = TRTCManager.get().getRenlatorFloatWindowController().getFloatService();
        assertTrue(floating.getChildCount() > 0);

        tap(floating);

        assertEquals(host.events.toString(), CALL, host.top().getClass().getName());
        // Tapping the floating view brings back a new call activity instance, not the finished
        // one, and the preview leaves the float window.
        assertFalse(host.top() == call);
        assertFalse(TRTCManager.get().getRenlatorFloatWindowController().isPreviewInFloatWindows());
    }

    @Test
    public void call_switchesAudio_asTheDeviceReportsHeadsets() throws Exception {
        Activity call = joinCall();
        AudioManager audio = (AudioManager) call.getSystemService(Context.AUDIO_SERVICE);
        TextView output = call.findViewById(R.id.tv_switch_speaker);

        // no headset: speaker and earpiece offered
        tap(output);
        // With no headsets attached, the output dialog lists both choices found by text; picking
        // one turns the speakerphone on and relabels the button.
        assertNotNull(viewWithText(dialog().getWindow().getDecorView(), "听筒"));
        tap(viewWithText(dialog().getWindow().getDecorView(), "扬声器"));
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(call.getString(com.ralrato.base.style.R.string.loudspeaker_line), output.getText().toString());

        // a wired headset and a bluetooth headset connect
        audio.setSpeakerphoneOn(false);
        audio.setWiredHeadsetOn(true);
        // Both output devices are added as connected, and the settle lets the app react to the
        // device change before the label is checked.
        shadowOf(audio).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(), true);
        shadowOf(audio).addOutputDevice(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build(), true);
        host.settle();
        assertEquals(call.getString(com.ralrato.base.style.R.string.headphone_fill), output.getText().toString());

        tap(output);
        androidx.recyclerview.widget.RecyclerView choices = dialog().findViewById(R.id.rv_item);
        // With wired and Bluetooth headsets present, the choice list grows to three rows. Row 1
        // turns on Bluetooth SCO and puts audio into communication mode.
        assertEquals(3, choices.getAdapter().getItemCount());
        tap(choices.getChildAt(1));
        assertTrue(audio.isBluetoothScoOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
    }

    @Test
    public void speedTest_beforeTheCall() throws Exception {
        host = AppHost.start(AppHost.State.LOGGED_IN);
        // Books a session and opens its preview in one expression; this test needs no visitor
        // field.
        Activity preview = openPreview(host.backend.bookSession(host.backend.visitor(Backend.SEEDED_PHONE), Backend.CONSULTANT_ID, 1));

        tap(preview.findViewById(R.id.func_speed));

        Activity test = host.top();
        assertEquals("com.ralrato.rtc.trtc_manager.view.RenlatorNetworkSpeedTestActivity", test.getClass().getName());
        // The result panel shows a quality text once the speed test has finished.
        assertEquals("好", text(test, R.id.tv_network_quality));
        assertEquals(View.VISIBLE, test.findViewById(R.id.con_result).getVisibility());
    }

    @Test
    public void tips_beforeTheCall() throws Exception {
        host = AppHost.start(AppHost.State.LOGGED_IN);
        Activity preview = openPreview(host.backend.bookSession(host.backend.visitor(Backend.SEEDED_PHONE), Backend.CONSULTANT_ID, 1));

        tap(preview.findViewById(R.id.tv_note_more));

        Activity tips = host.top();
        assertEquals("com.ralrato.rtc.trtc_manager.view.RenlatorVideoChatTipsActivity", tips.getClass().getName());
        assertNotNull(viewWithText(tips.findViewById(R.id.frame), "视频咨询前的准备"));
    }

    @Test
    public void videoChatPlans_listed_andOneOpened() throws Exception {
        host = AppHost.start(AppHost.State.LOGGED_IN);
        // Gives the seeded visitor one plan with this title, which both plan screens must then
        // list.
        host.backend.giveVideoChatPlan(host.backend.visitor(Backend.SEEDED_PHONE), "实时通话 3 次", 1);

        Activity mine = host.startScreen(new Intent(host.application(), com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyVideoChatPlanActivity.class));
        assertNotNull(host.events.toString(), mine);
        assertNotNull(host.screens().toString(), viewWithText(mine.getWindow().getDecorView(), "实时通话 3 次"));
        String bought = text(mine, R.id.tv_plan_time);
        // The bought-time text must begin with today's date in this pattern, so the plan is
        // stamped with the day giveVideoChatPlan ran.
        assertTrue(bought, bought.startsWith(new java.text.SimpleDateFormat("yyyy年M月d日").format(new java.util.Date())));

        Activity plans = host.startScreen(new Intent(host.application(), com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VideoChatPlanListActivity.class));
        tap(viewWithText(plans.getWindow().getDecorView(), "实时通话 3 次"));
        // Tapping the plan row fills the description and price of the same list screen.
        assertEquals("实时通话 3 次（每次 50 分钟）", text(plans, R.id.tv_plan_desc));
        assertEquals("¥1099.00", text(plans, R.id.tv_now_price));
    }

    @Test
    public void visitorVideoChat_joinsAndLeaves() throws Exception {
        host = AppHost.start(AppHost.State.LOGGED_IN);

        // Starting this screen enters a room with no booked session, and the status shows the
        // connect_success text.
        Activity call = host.startScreen(new Intent(host.application(), com.ralrato.cygnus_app_hybrid.ui.activity.visitor.VisitorVideoChatActivity.class));
        assertNotNull(cloud().getRoomParams());
        assertEquals(call.getString(com.ralrato.baselib.R.string.connect_success), text(call, R.id.tv_status));

        tap(call.findViewById(R.id.tv_close_stream));

        assertNull(cloud().getRoomParams());
        assertTrue(call.isFinishing());
    }
}
