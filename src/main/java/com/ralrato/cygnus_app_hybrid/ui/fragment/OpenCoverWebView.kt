/*
 * Opens the common web view route with a cover page URL built from a share id. A null id returns
 * without navigating.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant

//打开封面web页

internal object OpenCoverWebView : (String?) -> Unit {
    override fun invoke(shareId: String?) {
        shareId ?: return
        // The share id fills the first placeholder of the TEST_COVER_URL template, and the
        // from=home query part is appended after formatting.
        ARouter.getInstance()
            .build("/common/RenlatorCommonWebView")
            .withString(
                "data",
                String.format(VisitorConstant.TEST_COVER_URL(), shareId, "") + "&from=home"
            )
            .navigation()
    }
}
