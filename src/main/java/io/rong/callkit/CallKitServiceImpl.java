/*
 * Implements the app's CallKitService by forwarding each call to RongCallKit's static methods and
 * turning the integer mediaType into RongCallKit's media type enum. It keeps no state, so the
 * methods can be called in any order, and init does nothing.
 */
package io.rong.callkit;

import android.content.Context;

import com.ralrato.baselib.arouter.CallKitService;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class CallKitServiceImpl implements CallKitService {
    @Override
    public void init(Context context) {

    }

    /**
     * A mediaType of 0 selects an audio call, and any other value, such as 1 or -1, selects video.
     * Every method in this class uses the same mapping.
     */
    @Override
    public void startSingleCall(Context context, String targetId, int mediaType) {
        RongCallKit.startSingleCall(context, targetId, mediaType == 0 ? RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO : RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
    }

    /**
     * The multi-call overloads pass their arguments through unchanged apart from mediaType, each
     * calling the RongCallKit overload with matching parameters.
     */
    @Override
    public void startMultiCall(Context context, Conversation.ConversationType conversationType, String targetId, int mediaType, ArrayList<String> userIds) {
        RongCallKit.startMultiCall(context, conversationType, targetId, mediaType == 0 ? RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO : RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO, userIds);
    }

    @Override
    public void startMultiCall(Context context, Conversation.ConversationType conversationType, String targetId, int mediaType) {
        RongCallKit.startMultiCall(context, conversationType, targetId, mediaType == 0 ? RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO : RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
    }


    @Override
    public void startMultiCall(Context context, ArrayList<String> participantUserIds, ArrayList<String> participantUserInviteIds, int mediaType) {
        RongCallKit.startMultiCall(context, participantUserIds, participantUserInviteIds, mediaType == 0 ? RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO : RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
    }

    @Override
    public void startMultiCall(Context context, ArrayList<String> participantUserInviteIds, int mediaType) {
        RongCallKit.startMultiCall(context, participantUserInviteIds, mediaType == 0 ? RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO : RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
    }

    /**
     * Returns RongCallKit's check result for the mapped media type as is.
     */
    @Override
    public boolean checkEnvironment(Context context, int mediaType) {
        return RongCallKit.checkEnvironment(context, mediaType == 0 ? RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO : RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
    }

    /**
     * Passes the context straight through and returns RongCallKit's answer.
     */
    @Override
    public boolean isInVoipCall(Context context) {
        return RongCallKit.isInVoipCall(context);
    }
}
