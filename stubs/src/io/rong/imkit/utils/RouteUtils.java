// Stand-in for the IM UI kit's screen router (RongCloud IMKit, not served): the kit's chat screen is not part of
// the stand-in, so the request is only logged.
package io.rong.imkit.utils;

import android.content.Context;
import android.util.Log;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        Log.i("RouteUtils", "routeToConversationActivity " + type + " " + targetId);
    }
}
