// Stand-in for TUICore (Tencent UI kit core, not served): a service other components call by name through TUICore.callService.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUIService {
    default Object onCall(String method, Map<String, Object> param) {
        return null;
    }
}
