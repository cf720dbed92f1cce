/*
 * Adds a memo entry to the extension panel. It opens the route /main/MEMOLISTACTIVITY only while
 * cached visitor info exists and reports isExist; otherwise it shows a long toast.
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

public class MemoPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_memo);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_ext_plugin_memo);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        // The null check must precede isExist. When visitor info is absent or not existing, the
        // toast uses a string from the fragment instead of navigating.
        if (CacheUtil.get().getVisitorInfo() != null && CacheUtil.get().getVisitorInfo().isExist()) {
            ARouter.getInstance().build("/main/MEMOLISTACTIVITY").navigation();
        } else {
            ToastUtils.showLong(currentFragment.getString(R.string.you_leave_roon_cant_view_that));
        }
    }

    /**
     * Empty because the route is opened without a request code.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
