/*
 * Defines a message content type that holds a title and a description. It can only be created
 * through obtain because the constructor is private. encode writes both fields, plus the sender's
 * user info, into one JSON object and returns its UTF-8 bytes.
 */
package io.rong.imkit.feature.glowemessage.systemmessage;

import io.rong.common.RLog;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * System message carrying a reading link: a title and a description.
 */
public class RenlatorLink101SystemMessage extends MessageContent {
    private static final String TAG = "RenlatorLink101SystemMessage";

    private final String title;
    private final String description;

    private RenlatorLink101SystemMessage(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public static RenlatorLink101SystemMessage obtain(String title, String description) {
        return new RenlatorLink101SystemMessage(title, description);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // With org.json, put with a null value removes the key instead of storing null, so a
            // null title or description is left out of the JSON.
            jsonObj.put("title", title);
            jsonObj.put("description", description);
            // putOpt adds nothing when getJSONUserInfo returns null, so the "user" key appears
            // only when user info is set.
            jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }
}
