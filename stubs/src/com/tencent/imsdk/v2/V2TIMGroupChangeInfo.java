// Stand-in for the Tencent IM SDK (not served): one changed group field, passed to group listeners.
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    private final int type;

    public V2TIMGroupChangeInfo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
