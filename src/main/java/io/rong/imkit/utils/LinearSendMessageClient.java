/*
 * A process-wide singleton sends messages one at a time through a FIFO queue guarded by the
 * instance lock. postSendMessage enqueues the message and starts the chain only if no send is in
 * progress. sendNext sends the head of the queue and calls itself again from the send callback, on
 * success or on error. The chain stops when sendNext finds the queue empty and clears the flag.
 */
package io.rong.imkit.utils;

import com.ralrato.baselib.utils.Logger;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Sends queued messages one after another, in the order they were posted: the next one goes out
 * only after the previous send has succeeded or failed.
 */
public class LinearSendMessageClient {
    private static final String TAG = "LinearSendMessageClient";
    private static final LinearSendMessageClient INSTANCE = new LinearSendMessageClient();

    private final Queue<LinearSendMessage> queue = new ArrayDeque<>();
    /**
     * True from the first post until sendNext finds the queue empty. It stops a later post from
     * starting a second chain in parallel.
     */
    private boolean sending;

    public static LinearSendMessageClient getInstance() {
        return INSTANCE;
    }

    public void postSendMessage(LinearSendMessage linearSendMessage) {
        synchronized (this) {
            queue.add(linearSendMessage);
            if (sending) {
                return;
            }
            sending = true;
        }
        sendNext();
    }

    private void sendNext() {
        LinearSendMessage next;
        synchronized (this) {
            next = queue.poll();
            if (next == null) {
                sending = false;
                return;
            }
        }
        // The send runs outside the lock, so a post made meanwhile is not blocked. Because sending
        // is still true, that post only enqueues its message.
        Message message = Message.obtain(next.getTargetId(), next.getConversationType(), next.getContent());
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                sendNext();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.e(TAG, "send failed " + errorCode.code + "\t" + errorCode.msg);
                sendNext();
            }
        });
    }
}
