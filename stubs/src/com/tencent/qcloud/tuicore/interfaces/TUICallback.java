// Stand-in for TUICore (Tencent UI kit core, not served): result callback of TUILogin.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
