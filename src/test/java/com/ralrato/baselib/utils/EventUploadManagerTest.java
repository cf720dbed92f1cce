/*
 * Starts the app logged out, opens the first-use screen, accepts the dialog it shows and taps
 * start, then reads what ShadowMobclickAgent recorded. Exactly one event must arrive. Its name is
 * checked, and its JSON payload must repeat the name as key, carry env and systemInfo, and the
 * same tap must also ask for the login route.
 */
package com.ralrato.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralrato.cygnus_app_hybrid.R;
import com.ralrato.cygnus_app_hybrid.ui.activity.FirstUseActivity;
import com.ralrato.host.AppHost;
import com.ralrato.host.AppRunner;
import com.ralrato.host.ShadowMobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** The welcome screen's start button reports its tap through EventUploadManager to Umeng's agent (kept on this device). */
@RunWith(AppRunner.class)
@LazyApplication(LazyLoad.ON)
public class EventUploadManagerTest {

    @Test
    public void startUse_reportsTheTap() throws Exception {
        AppHost host = AppHost.start(AppHost.State.LOGGED_OUT);
        Activity welcome = host.startScreen(new Intent(host.application(), FirstUseActivity.class));
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));

        host.tap(welcome.findViewById(R.id.tv_start_use));

        // The report is waited for rather than read at once: up to 50 polls 100 ms apart (about 5
        // s), stopping at the first event.
        for (int i = 0; i < 50 && ShadowMobclickAgent.events.isEmpty(); i++) Thread.sleep(100);
        assertEquals(1, ShadowMobclickAgent.events.size());
        // Each recorded event is a pair of strings: the event name, then its JSON payload.
        String[] event = ShadowMobclickAgent.events.get(0);
        assertEquals("click_welcome_start", event[0]);
        JSONObject payload = JSON.parseObject(event[1]);
        assertEquals("click_welcome_start", payload.getString("key"));
        assertEquals("prod", payload.getString("env"));
        assertTrue(payload.containsKey("systemInfo"));
        assertTrue(host.routeAsked("/visitor/loginactivity"));
    }
}
