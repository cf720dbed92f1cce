/*
 * A web view screen that draws under a light, immersive status bar and gives its base class a
 * router. The router sends page navigation requests, with or without extra data, through
 * VisitorNavigationUtils with this activity as context.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.os.Bundle
import com.ralrato.baselib.utils.immersiveStatusBar
import com.ralrato.baselib.utils.setLightStatusBar
import com.ralrato.common.webview.bean.NavigationMethodExtraBean
import com.ralrato.common.webview.callback.RenlatorJsRouterApi
import com.ralrato.common.webview.ui.RenlatorBaseWebViewActivity
import com.ralrato.cygnus_app_hybrid.utils.VisitorNavigationUtils

class RenlatorWebViewActivity : RenlatorBaseWebViewActivity() {

    /**
     * Built lazily on first use, so every call to registerNavigationListener returns the same
     * router instance.
     */
    private val navigationListener by lazy {
        object : RenlatorJsRouterApi {
            override fun navigation(path: String) {
                VisitorNavigationUtils.navigation(this@RenlatorWebViewActivity, path)
            }

            override fun navigationWithExtra(path: String, bean: NavigationMethodExtraBean) {
                VisitorNavigationUtils.navigation(this@RenlatorWebViewActivity, path) { postcard ->
                    VisitorNavigationUtils.withNavigationExtraBean(postcard, bean)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersiveStatusBar()
        setLightStatusBar(true)
    }

    override fun registerNavigationListener(): RenlatorJsRouterApi = navigationListener

    /**
     * Returns false, in line with the immersive status bar requested in onCreate.
     */
    override fun fitSystemWindows(): Boolean = false
}
