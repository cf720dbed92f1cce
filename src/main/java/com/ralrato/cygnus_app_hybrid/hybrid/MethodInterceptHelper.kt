package com.ralrato.cygnus_app_hybrid.hybrid

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a hybrid (H5) jump target in the app's common web view.
 */
object MethodInterceptHelper {

    @JvmStatic
    fun parseHybridParams(url: String?, needShowToolbar: Boolean) {
        if (url.isNullOrEmpty()) return
        ARouter.getInstance().build("/common/RenlatorCommonWebView")
            .withBoolean("need_show_toolbar", needShowToolbar)
            .withString("data", url)
            .navigation()
    }
}
