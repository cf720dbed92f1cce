// Stand-in for the Tencent IM SDK (not served): group attributes kept by the in-process server (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    V2TIMGroupManager() {}

    /** All attributes when keyList is null or empty. */
    public void getGroupAttributes(String groupID, List<String> keyList, V2TIMValueCallback<Map<String, String>> callback) {
        callback.onSuccess(V2TIMManager.getInstance().groupAttributes(groupID, keyList));
    }

    /** Merges into the group's attributes; group listeners hear the full new set. */
    public void setGroupAttributes(String groupID, HashMap<String, String> attributes, V2TIMCallback callback) {
        V2TIMManager.getInstance().setGroupAttributes(groupID, attributes);
        callback.onSuccess();
    }
}
