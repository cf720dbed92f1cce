/*
 * Adds a custom-message entry to the extension panel that opens /main/custommessagelistactivity
 * for a result. The icon comes from resources and the title is fixed text.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;

public class CustomMessagePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    /**
     * Request code 10 is used when navigating from the fragment's activity, so the result goes to
     * that activity; this class's onActivityResult does nothing with it.
     */
    public static final int REQUEST_CODE = 10;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_plugin_custom_msg);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        ARouter.getInstance().build("/main/custommessagelistactivity").navigation(currentFragment.getActivity(), REQUEST_CODE);
    }

    @Override
    public String obtainTitle(Context context) {
        // Hard-coded text, so this title is not resolved through string resources.
        return "自定义消息";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
