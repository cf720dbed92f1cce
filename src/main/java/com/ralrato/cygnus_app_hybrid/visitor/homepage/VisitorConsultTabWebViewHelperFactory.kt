/*
 * Creates a new WebViewHelper on each call, so no helper is shared.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import com.ralrato.cygnus_app_hybrid.ui.WebViewHelper

object VisitorConsultTabWebViewHelperFactory : () -> WebViewHelper {
    override fun invoke(): WebViewHelper {
        return WebViewHelper()
    }
}
