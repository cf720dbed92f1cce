// Stand-in for the IM call UI kit (RongCloud CallKit; no call server can be had): keeps each call request; a single
// call opens the kit's call screen, and no call connects.
package io.rong.callkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RongCallKit {
    public enum CallMediaType { CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO }

    /** Each request as its arguments, oldest first. */
    public static final List<List<Object>> REQUESTS = new ArrayList<>();

    private static void keep(Object... args) {
        synchronized (REQUESTS) {
            REQUESTS.add(Arrays.asList(args));
        }
    }

    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        keep("single", targetId, mediaType);
        Intent intent = new Intent(context, SingleCallActivity.class)
                .putExtra(SingleCallActivity.EXTRA_TARGET_ID, targetId)
                .putExtra(SingleCallActivity.EXTRA_MEDIA_TYPE, mediaType.name());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startMultiCall(Context context, Conversation.ConversationType type, String targetId, CallMediaType mediaType, ArrayList<String> userIds) {
        keep("multi", type, targetId, mediaType, userIds);
    }

    public static void startMultiCall(Context context, Conversation.ConversationType type, String targetId, CallMediaType mediaType) {
        keep("multi", type, targetId, mediaType);
    }

    public static void startMultiCall(Context context, ArrayList<String> participantUserIds, ArrayList<String> inviteUserIds, CallMediaType mediaType) {
        keep("multi", participantUserIds, inviteUserIds, mediaType);
    }

    public static void startMultiCall(Context context, ArrayList<String> inviteUserIds, CallMediaType mediaType) {
        keep("multi", inviteUserIds, mediaType);
    }

    /** The stand-in needs no camera, microphone or network check. */
    public static boolean checkEnvironment(Context context, CallMediaType mediaType) {
        return true;
    }

    /** No call is ever connected. */
    public static boolean isInVoipCall(Context context) {
        return false;
    }
}
