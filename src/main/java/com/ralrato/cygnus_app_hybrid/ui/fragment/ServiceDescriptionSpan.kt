/*
 * Clickable span for a SpannableString. When tapped, it routes to the common web view with an
 * empty title and HtmlResourceConfig.serviceDescription as the data extra. Each tap builds a fresh
 * navigation request.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.constant.HtmlResourceConfig
import com.ralrato.baselib.widget.CustomClickableSpan

//设置点击事件(SpannableString)： 跳转 服务说明webView

class ServiceDescriptionSpan : CustomClickableSpan() {
    override fun onClick(widget: View) {
        ARouter.getInstance()
            .build("/common/RenlatorCommonWebView")
            .withString(
                "title",
                ""
            )
            .withString(
                "data",
                HtmlResourceConfig.serviceDescription
            ).navigation()

    }
}
