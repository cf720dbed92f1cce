// Stand-in for the Tencent IM SDK (not served): a user's profile as kept by the in-process server.
package com.tencent.imsdk.v2;

import java.util.HashMap;

/**
 * The IM SDK's profile also carries signature, gender, birthday and level; this one keeps only ID,
 * nickname, face URL and custom info.
 */
public class V2TIMUserFullInfo {
    private String userID;
    private String nickname;
    private String faceUrl;
    private HashMap<String, byte[]> customInfo = new HashMap<>();

    public V2TIMUserFullInfo() {}

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(HashMap<String, byte[]> customInfo) {
        this.customInfo = customInfo;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo(userID);
        c.nickname = nickname;
        c.faceUrl = faceUrl;
        c.customInfo = new HashMap<>(customInfo);
        return c;
    }
}
