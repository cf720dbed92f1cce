// Stand-in for the Tencent IM SDK (not served): group topic, passed to group listeners.
package com.tencent.imsdk.v2;

public class V2TIMTopicInfo {
    private final String topicID;

    public V2TIMTopicInfo(String topicID) {
        this.topicID = topicID;
    }

    public String getTopicID() {
        return topicID;
    }
}
