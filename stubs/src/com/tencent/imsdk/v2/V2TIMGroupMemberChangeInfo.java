// Stand-in for the Tencent IM SDK (not served): changed group member, passed to group listeners.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
    private final String userID;

    public V2TIMGroupMemberChangeInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
