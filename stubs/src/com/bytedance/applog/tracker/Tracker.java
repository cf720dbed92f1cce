// Stand-in for the AppLog analytics SDK (not served): its automatic-tracking hooks, which do nothing here.
package com.bytedance.applog.tracker;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

/**
 * Every hook here is empty and records nothing, unlike AppLog's tracker, which logs these events.
 */
public final class Tracker {
    private Tracker() {
    }

    public static void onClick(View view) {
    }

    public static void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }

    public static void onFocusChange(View view, boolean hasFocus) {
    }

    public static void onHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public static void onResume(Fragment fragment) {
    }

    public static void onPause(Fragment fragment) {
    }

    public static void setUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
    }

    public static void onProgressChanged(WebChromeClient client, WebView view, int newProgress) {
    }
}
