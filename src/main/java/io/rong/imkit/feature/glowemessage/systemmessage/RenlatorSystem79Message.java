/*
 * Carries a custom system message with button texts, title, subtitle, layout, content, background
 * and extra, plus the base class's sender, mention and burn-after-read data. It has two round
 * trips: encode writes a UTF-8 JSON object that the byte[] constructor parses back, and
 * writeToParcel writes values in a fixed order that the Parcel constructor, reached through
 * CREATOR, reads in the same order. Each pair must change together, since a renamed key or a moved
 * field breaks decoding on the other side. The annotation registers the message under its tag with
 * the counted and persisted flags combined.
 */
package io.rong.imkit.feature.glowemessage.systemmessage;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "Renlator:SysMsg79", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RenlatorSystem79Message extends MessageContent {

    private static final String TAG = "GloweSystem79Message";

    private int messageType;

    private String mainButtonText;

    private String title;

    private String subTitle;

    private int layout;

    private String subBtnText;

    private String content;

    private String background;

    private String extra;

    /**
     * Starts every string field as empty and every int as 0, so a freshly built message encodes
     * empty strings rather than nulls.
     */
    public RenlatorSystem79Message() {
        messageType = 0;
        mainButtonText = "";
        title = "";
        subTitle = "";
        layout = 0;
        subBtnText = "";
        content = "";
        background = "";
        extra = "";
    }

    /**
     * Reads in exactly the order writeToParcel writes: the nine own fields, then user info,
     * mention info, the burn flag as an int where only 1 means true, and the burn time as a long.
     * Any reordering shifts every later value.
     */
    public RenlatorSystem79Message(Parcel in) {
        messageType = ParcelUtils.readIntFromParcel(in);
        mainButtonText = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        subTitle = ParcelUtils.readFromParcel(in);
        layout = ParcelUtils.readIntFromParcel(in);
        subBtnText = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        background = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
        setMentionedInfo(ParcelUtils.readFromParcel(in, MentionedInfo.class));
        setDestruct(ParcelUtils.readIntFromParcel(in) == 1 ? true : false);
        setDestructTime(ParcelUtils.readLongFromParcel(in));
    }

    /**
     * Unlike the no-arg constructor, this sets no defaults, so a missing key leaves its string
     * field null and its int 0. Payloads of 40960 bytes or more are only logged and are still
     * decoded.
     */
    public RenlatorSystem79Message(byte[] data) {
        String jsonStr = null;

        try {
            if (data.length >= 40960) {
                RLog.e(TAG, "RenlatorSystem79Message length is larger than 40KB, length :" + data.length);
            }
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        // Reached only when UTF-8 decoding failed; the object is returned with every field unset.
        if (jsonStr == null) {
            RLog.e(TAG, "jsonStr is null ");
            return;
        }

        // Each key is read only if present. A JSONException stops parsing at the failing key and
        // keeps what was read before it: a "user" value that is not an object skips mentionedInfo
        // and both burn keys.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optInt gives 0 for a value that can't be read as a number, such as "abc", and
            // coerces a numeric string such as "3" to 3.
            if (jsonObj.has("messageType")) {
                messageType = jsonObj.optInt("messageType");
            }
            if (jsonObj.has("mainButtonText")) {
                mainButtonText = jsonObj.optString("mainButtonText");
            }
            if (jsonObj.has("title")) {
                title = jsonObj.optString("title");
            }
            if (jsonObj.has("subTitle")) {
                subTitle = jsonObj.optString("subTitle");
            }
            if (jsonObj.has("layout")) {
                layout = jsonObj.optInt("layout");
            }
            if (jsonObj.has("subBtnText")) {
                subBtnText = jsonObj.optString("subBtnText");
            }
            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
            }
            if (jsonObj.has("background")) {
                background = jsonObj.optString("background");
            }
            if (jsonObj.has("extra")) {
                extra = jsonObj.optString("extra");
            }
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            if (jsonObj.has("mentionedInfo")) {
                setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")));
            }
            // Unlike the opt reads above, getBoolean throws on anything but a boolean or a
            // "true"/"false" string, which lands in the catch and skips burnDuration.
            if (jsonObj.has("isBurnAfterRead")) {
                setDestruct(jsonObj.getBoolean("isBurnAfterRead"));
            }
            if (jsonObj.has("burnDuration")) {
                setDestructTime(jsonObj.getLong("burnDuration"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // Key names here must match those read by the byte[] constructor, including the burn keys
        // that map to the base class's destruct flag and time.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("messageType", messageType);
            jsonObj.put("mainButtonText", mainButtonText);
            jsonObj.put("title", title);
            jsonObj.put("subTitle", subTitle);
            jsonObj.put("layout", layout);
            jsonObj.put("subBtnText", subBtnText);
            jsonObj.put("content", content);
            jsonObj.put("background", background);
            jsonObj.put("extra", extra);
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObj.put("extra", getExtra());
            }
            // user and mentionedInfo are added only when the base class gives a JSON form; the two
            // burn keys are always written.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
            if (getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", getJsonMentionInfo());
            }
            jsonObj.put("isBurnAfterRead", isDestruct());
            jsonObj.put("burnDuration", getDestructTime());
        } catch (JSONException e) {
            // Only logged: encoding goes on with the keys put so far, so the output can lack later
            // keys.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            RLog.e(TAG, "UnsupportedEncodingException ", e);
        }
        // null is returned only after a UTF-8 failure.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format read back by the Parcel constructor; a new field needs
        // the same position in both.
        ParcelUtils.writeToParcel(dest, messageType);
        ParcelUtils.writeToParcel(dest, mainButtonText);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, subTitle);
        ParcelUtils.writeToParcel(dest, layout);
        ParcelUtils.writeToParcel(dest, subBtnText);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, background);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
        ParcelUtils.writeToParcel(dest, getMentionedInfo());
        // Stored as 1 or 0 because the reader compares the int with 1.
        ParcelUtils.writeToParcel(dest, isDestruct() ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getDestructTime());
    }

    /**
     * Parcelable needs this creator; createFromParcel rebuilds the message through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<RenlatorSystem79Message> CREATOR =
            new Parcelable.Creator<RenlatorSystem79Message>() {
                @Override
                public RenlatorSystem79Message createFromParcel(Parcel source) {
                    return new RenlatorSystem79Message(source);
                }

                @Override
                public RenlatorSystem79Message[] newArray(int size) {
                    return new RenlatorSystem79Message[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMainButtonText() {
        return mainButtonText;
    }

    public void setMainButtonText(String mainButtonText) {
        this.mainButtonText = mainButtonText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public String getSubBtnText() {
        return subBtnText;
    }

    public void setSubBtnText(String subBtnText) {
        this.subBtnText = subBtnText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Overrides the base accessors, so the base class's extra getter and setter use this class's
     * field, which encode and both parcel methods read.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }
}
