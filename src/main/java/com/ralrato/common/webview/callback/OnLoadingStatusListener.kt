/*
 * Declares the callbacks a host implements so that an H5 page can show or hide a loading
 * indicator.
 */
package com.ralrato.common.webview.callback

/**
 * @description: js loading
 */
interface OnLoadingStatusListener {

    fun onShowLoading(content: String?)

    fun onHideLoading()

}
