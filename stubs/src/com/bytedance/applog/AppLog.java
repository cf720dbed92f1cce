// Stand-in for the AppLog analytics SDK (not served): keeps what the app reports in memory, sends nothing.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    private static final String TAG = "AppLog";

    /** One reported event: its name and the params it was given (may be null). */
    public static final class Event {
        public final String name;
        public final JSONObject params;

        Event(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final List<Event> events = new CopyOnWriteArrayList<>();
    public static final List<JSONObject> profiles = new CopyOnWriteArrayList<>();
    public static volatile InitConfig config;
    public static volatile boolean started;
    public static volatile boolean encryptAndCompress;
    public static volatile String userUniqueId;

    private AppLog() {
    }

    /**
     * Only keeps the config: started stays false even with autoStart true, where the real SDK
     * starts reporting at init; here only start() sets it.
     */
    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void start() {
        started = true;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void onEventV3(String event, JSONObject params) {
        events.add(new Event(event, params));
        Log.d(TAG, "event " + event + " " + params);
    }

    public static void profileSet(JSONObject profile) {
        profiles.add(profile);
        Log.d(TAG, "profile " + profile);
    }
}
