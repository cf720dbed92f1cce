package com.ralrato.cygnus_app_hybrid.utils

/**
 * Integer payment result codes: 0 for success, -1 for failure.
 */
object PayResult {
    /**
     * 支付成功
     */
    const val PAY_SUCCESS = 0

    /**
     * 支付失败
     */
    const val PAY_FAILURE = -1
}
