/*
 * Checks where a cold start from the launcher leads for each state AppHost.start can seed: logged
 * out, logged in, a new account and an app lock set, plus starts that carry a push extra or a
 * link. Each test starts a host, calls launch with an optional change to the intent, then reads
 * the screens opened, the routes asked of the router, the recorded crashes and the calls the
 * Backend received. Failure messages print host.events, so a wrong route can be traced from the
 * test output.
 */
package com.ralrato.cygnus_app_hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.WebSettings;

import com.bytedance.applog.AppLog;
import com.ralrato.host.AppHost;
import com.ralrato.host.AppRunner;
import com.ralrato.host.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app's start, each test a fresh process started from the launcher against the backend stand-in. */
@RunWith(AppRunner.class)
@LazyApplication(LazyLoad.ON)
public class AppStartTest {

    /**
     * Screens are compared by their full class names; in these tests the splash is the first
     * screen opened.
     */
    private static final String SPLASH = "com.ralrato.cygnus_app_hybrid.ui.activity.SplashActivity";
    private static final String HOME = "com.ralrato.cygnus_app_hybrid.visitor.VisitorHomeActivity";

    @Test
    public void loggedOut_splashAsksForLogin() throws Exception {
        AppHost host = AppHost.start(AppHost.State.LOGGED_OUT);
        // Application.onCreate ran: the app's own static points at the Application the manifest names
        assertEquals("com.ralrato.cygnus_app_hybrid.RenlatorApplication", host.application().getClass().getName());
        // The static field is read by reflection and must be the very object host.application()
        // returns, not just an equal one.
        assertSame(host.application(), Class.forName("com.ralrato.baselib.BaseApplication").getField("application").get(null));

        // A plain launcher start with no change to the intent.
        host.launch(null);

        assertEquals(SPLASH, host.opened().get(0).getClass().getName());
        assertTrue(host.events.toString(), host.routeAsked("/visitor/loginactivity"));
        // Any crash collected during the start fails the test, and the crash list is printed in
        // the message.
        assertTrue(host.crashes.toString(), host.crashes.isEmpty());
    }

    @Test
    public void cachedLogin_opensHome_andReportsTheDevice() throws Exception {
        AppHost host = AppHost.start(AppHost.State.LOGGED_IN);

        host.launch(null);

        // the seeded visitor has a profile, so the cached login is not a first one: home with its four tabs
        assertEquals(host.events.toString(), HOME, host.top().getClass().getName());
        // describe renders the home screen as text, and each tab title, looked up from the app's
        // strings, must appear in it.
        String home = AppHost.describe(host.top());
        for (int tab : new int[]{R.string.renlator_zh, R.string.consult, R.string.plan, R.string.mine}) {
            assertTrue(home, home.contains(host.application().getString(tab)));
        }
        // The visitor has a profile, so the first-login welcome route must never be asked.
        assertFalse(host.routeAsked("/visitor/welcometogloweactivity"));
        // The device report may arrive after launch returns, so it is awaited with a limit of 5000
        // instead of being read from the calls already made.
        Backend.Call report = host.backend.await("GET", "/ad/douyin/report", 5000);
        assertNotNull(host.backend.calls().toString(), report);
        // event_type 0 and the channel header mark the start report. ua must match the WebView
        // default user agent exactly, while imei and oaid only need to be present as keys.
        assertEquals("0", report.params.get("event_type"));
        assertEquals("offical", report.header("channel"));
        assertEquals(WebSettings.getDefaultUserAgent(host.application()), report.params.get("ua"));
        assertTrue(report.params.containsKey("imei"));
        assertTrue(report.params.containsKey("oaid"));
        // The cached login's token goes out as a bearer Authorization header.
        assertTrue(report.header("Authorization").startsWith("bearer "));
    }

    @Test
    public void cachedFirstLogin_opensWelcome() throws Exception {
        // NEW_ACCOUNT seeds a cached login that counts as a first one, so the start routes to the
        // welcome screen and never to home.
        AppHost host = AppHost.start(AppHost.State.NEW_ACCOUNT);

        host.launch(null);

        assertTrue(host.events.toString(), host.routeAsked("/visitor/welcometogloweactivity"));
        assertFalse(host.routeAsked("/visitor/visitorhomeactivity"));
    }

    @Test
    public void appLockSet_splashOpensTheLockScreen() throws Exception {
        AppHost host = AppHost.start(AppHost.State.LOCKED);

        host.launch(null);

        assertEquals(SPLASH, host.opened().get(0).getClass().getName());
        // The lock screen opens directly after the splash, second in the opened list, and home is
        // never asked while the app is locked.
        assertEquals(host.events.toString(), "com.ralrato.cygnus_app_hybrid.ui.activity.AppLockScreenActivity",
                host.opened().get(1).getClass().getName());
        assertFalse(host.routeAsked("/visitor/visitorhomeactivity"));
    }

    @Test
    public void pushLink_opensTheRouteItNames() throws Exception {
        AppHost host = AppHost.start(AppHost.State.LOGGED_IN);

        host.launch(intent -> intent.putExtra("ext", "native://calendarEvent?calendarEventId=42&fromSms=true&scene=remind"));

        assertTrue(host.events.toString(), host.routeAsked("/visitor/visitorhomeactivity"));
        // Home is asked first, then the route that the link's calendarEvent path maps to.
        assertTrue(host.events.toString(), host.routeAsked("/common/VIDEOCHATSCHEDULEACTIVITY"));
        // the link came from an SMS, so DeepLinkTrackManager reported it
        AppLog.Event reaction = null;
        // If several textNotificationReact events were logged, the last one is kept.
        for (AppLog.Event e : AppLog.events) if (e.name.equals("textNotificationReact")) reaction = e;
        assertNotNull(reaction);
        // trigger_event carries the link's scene value.
        assertEquals("remind", reaction.params.getString("trigger_event"));
    }

    @Test
    public void link_opensTheScreenItNames() throws Exception {
        AppHost host = AppHost.start(AppHost.State.LOGGED_IN);

        // Here the link is the intent's data rather than an extra; coupon_list must open the
        // coupon list screen on top of home.
        host.launch(intent -> intent.setData(android.net.Uri.parse("native://coupon_list")));

        assertTrue(host.events.toString(), host.routeAsked("/visitor/visitorhomeactivity"));
        assertTrue(host.events.toString(), host.events.contains("open: com.ralrato.cygnus_app_hybrid.ui.activity.visitor.MyCouponListActivity"));
    }
}
