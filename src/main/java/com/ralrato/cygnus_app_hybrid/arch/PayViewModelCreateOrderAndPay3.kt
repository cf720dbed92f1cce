/*
 * Ends the order-and-pay sequence by hiding the view model's loading indicator.
 */
package com.ralrato.cygnus_app_hybrid.arch

suspend fun PayViewModel.createOrderAndPay3() {
    hideLoading()
}
