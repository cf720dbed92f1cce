package com.ralrato.common.webview.callback

/**
 * 压力测试结果
 */
interface OnSevereTestResultListener {

    fun onSevereTestResult(severeResult: Any)
}
