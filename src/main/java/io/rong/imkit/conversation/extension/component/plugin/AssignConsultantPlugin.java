/*
 * Adds an assign-consultant entry to the conversation extension panel. Its icon and title come
 * from resources, and a click asks the hosting ConversationFragment to run
 * recommandConsultantReal.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.extension.RongExtension;

public class AssignConsultantPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    /**
     * Loads the drawable through the context's resources on each call.
     */
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_plugin_assign_consultant);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.assign_consultant);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // A click from any other fragment type does nothing.
        if (currentFragment instanceof ConversationFragment) {
            ((ConversationFragment) currentFragment).recommandConsultantReal();
        }
    }

    /**
     * Neither activity results nor permission results are handled, and onRequestPermissionResult
     * always returns false.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

}
