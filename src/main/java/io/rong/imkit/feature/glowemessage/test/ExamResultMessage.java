/*
 * Defines a message content type that carries five strings about a completed test, all set once in
 * the public constructor. encode writes them, plus the sender's user info when it is present, into
 * one JSON object and returns its UTF-8 bytes.
 */
package io.rong.imkit.feature.glowemessage.test;

import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Message carrying a finished test: when, which test (name and id), the result text and the
 * result page path.
 */
public class ExamResultMessage extends MessageContent {
    private static final String TAG = "ExamResultMessage";

    private final String time;
    private final String name;
    private final String id;
    private final String content;
    private final String path;

    public ExamResultMessage(String time, String name, String id, String content, String path) {
        this.time = time;
        this.name = name;
        this.id = id;
        this.content = content;
        this.path = path;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null field is dropped rather than written as null, because org.json's put removes
            // the key when the value is null.
            jsonObj.put("time", time);
            jsonObj.put("name", name);
            jsonObj.put("id", id);
            jsonObj.put("content", content);
            jsonObj.put("path", path);
            jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }
}
