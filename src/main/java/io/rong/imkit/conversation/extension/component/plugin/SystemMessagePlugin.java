/*
 * Adds a system-message entry to the extension panel. When it is clicked inside a
 * ConversationFragment, it opens that fragment's system message dialog.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.extension.RongExtension;

public class SystemMessagePlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_plugin_system_msg);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Any other host fragment type makes the click a no-op.
        if (currentFragment instanceof ConversationFragment) {
            ((ConversationFragment) currentFragment).showSystemMessageDialog();
        }
    }

    @Override
    public String obtainTitle(Context context) {
        // Fixed Chinese text rather than a string resource, unlike the icon.
        return "系统消息";
    }

    /**
     * Results and permission callbacks are ignored, and onRequestPermissionResult always returns
     * false.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
