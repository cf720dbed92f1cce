// Stand-in for TUICore (Tencent UI kit core, not served): shows a short Toast with the application context, on the main thread.
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.ServiceInitializer;

public final class ToastUtil {
    private ToastUtil() {}

    public static void toastShortMessage(String message) {
        if (ServiceInitializer.getAppContext() == null) return;
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(ServiceInitializer.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }
}
