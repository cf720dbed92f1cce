/*
 * Adds a send-plan entry to the extension panel. Its icon and title come from resources, and a
 * click asks the hosting ConversationFragment to send the consultant plan.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.extension.RongExtension;

public class PlanPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_plugin_send_plan);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.send_consultant_plan);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Only a ConversationFragment host reacts; from any other fragment the click is ignored.
        if (currentFragment instanceof ConversationFragment) {
            ((ConversationFragment) currentFragment).sendConsultantPlan();
        }
    }

    /**
     * Neither activity results nor permission results are handled, and onRequestPermissionResult
     * returns false for every request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension, int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
