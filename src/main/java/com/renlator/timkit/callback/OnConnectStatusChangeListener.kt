/*
 * Reports connection state: success, an ongoing attempt, or failure with a code and optional
 * message.
 */
package com.renlator.timkit.callback

interface OnConnectStatusChangeListener {
    fun onConnectSuccess()
    fun onConnecting()
    fun onConnectFailed(code: Int, error: String?)
}
