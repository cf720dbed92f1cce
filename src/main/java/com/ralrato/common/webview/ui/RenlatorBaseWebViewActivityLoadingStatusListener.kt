/*
 * Forwards loading requests from the web manager to the activity's loading indicator, switching to
 * the UI thread and ignoring any that arrive once the activity is finishing; a null message
 * becomes an empty string.
 */
package com.ralrato.common.webview.ui

import com.ralrato.common.webview.callback.OnLoadingStatusListener

class RenlatorBaseWebViewActivityLoadingStatusListener(val activity: RenlatorBaseWebViewActivity) :
    OnLoadingStatusListener {
    override fun onShowLoading(content: String?) {
        if (activity.isFinishing){
            return
        }
        activity.runOnUiThread {
            activity.showLoading(content ?: "")
        }
    }

    override fun onHideLoading() {
        if (activity.isFinishing){
            return
        }
        activity.runOnUiThread {
            activity.hideLoading()
        }
    }

}
