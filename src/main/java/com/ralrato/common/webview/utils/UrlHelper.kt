/*
 * Appends key=value pairs to a URL string, inserting '?' when the URL has none and '&' between
 * pairs.
 */
package com.ralrato.common.webview.utils

object UrlHelper {

    /**
     *  给url添加参数
     */
    fun String.addQueryParam(vararg params: Pair<String, String>): String {
        var mUrl = this
        // With no params, a URL without '?' still comes back with a trailing '?'.
        if (!mUrl.contains('?')) {
            mUrl = "$mUrl?"
        }
        for (p in params) {
            mUrl = if (mUrl.last() == '?') {
                "${mUrl}${p.first}=${p.second}"
            } else {
                "${mUrl}&${p.first}=${p.second}"
            }
        }
        return mUrl
    }
}
