// Host part (Robolectric): Umeng analytics' MobclickAgent on this device: keeps each event the app hands it, in order, and sends nothing.
package com.ralrato.host;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {

    /** Each event as {event id, label}. */
    public static final List<String[]> events = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    public static void onEvent(Context context, String eventId, String label) {
        events.add(new String[] {eventId, label});
    }
}
