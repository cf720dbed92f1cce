// Stand-in for the IM UI kit's older entry point (RongCloud IMKit, not served): sends through IMCenter.
package io.rong.imkit;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Message;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        IMCenter.getInstance().sendMessage(message, pushContent, pushData, callback);
    }
}
