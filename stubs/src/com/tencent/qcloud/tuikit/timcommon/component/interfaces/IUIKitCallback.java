// Stand-in for TIMCommon (Tencent chat UI common module, not served): result callback of UI-kit operations.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public interface IUIKitCallback<T> {
    default void onSuccess(T data) {}

    default void onError(String module, int errCode, String errMsg) {}
}
