/*
 * Factory object that builds a new WebViewHelper on every invoke.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import com.ralrato.cygnus_app_hybrid.ui.WebViewHelper

internal object NewWebViewHelper : () -> WebViewHelper {
    override fun invoke(): WebViewHelper = WebViewHelper()
}
