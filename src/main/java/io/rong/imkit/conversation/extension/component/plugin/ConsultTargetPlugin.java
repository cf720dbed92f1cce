/*
 * Adds a consult-target entry to the extension panel. It opens the route
 * /main/SETCONSULTTARGETACTIVITY only while cached visitor info exists and reports isExist;
 * otherwise it shows a long toast.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrato.baselib.utils.CacheUtil;
import com.ralrato.baselib.utils.ToastUtils;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;

public class ConsultTargetPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_consult_target);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_ext_plugin_consult_target);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // Visitor info is fetched twice from CacheUtil. The null check must come first so that
        // isExist is never called on null.
        if (CacheUtil.get().getVisitorInfo() != null && CacheUtil.get().getVisitorInfo().isExist()) {
            // Navigates without a request code, so no result comes back here and onActivityResult
            // stays empty.
            ARouter.getInstance().build("/main/SETCONSULTTARGETACTIVITY").navigation();
        } else {
            ToastUtils.showLong(currentFragment.getString(R.string.you_leave_roon_cant_view_that));
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
