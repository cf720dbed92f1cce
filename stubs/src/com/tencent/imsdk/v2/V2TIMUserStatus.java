// Stand-in for the Tencent IM SDK (not served): a user's online status.
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {
    public static final int V2TIM_USER_STATUS_ONLINE = 1;
    /**
     * The IM SDK also defines unknown (0) and not-logged-in (3) status types, which are absent
     * here.
     */
    public static final int V2TIM_USER_STATUS_OFFLINE = 2;

    private final String userID;
    private final int statusType;
    private final String customStatus;

    V2TIMUserStatus(String userID, int statusType, String customStatus) {
        this.userID = userID;
        this.statusType = statusType;
        this.customStatus = customStatus;
    }

    public String getUserID() {
        return userID;
    }

    public int getStatusType() {
        return statusType;
    }

    public String getCustomStatus() {
        return customStatus;
    }
}
