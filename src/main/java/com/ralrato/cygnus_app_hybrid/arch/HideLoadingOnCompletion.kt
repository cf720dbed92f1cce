/*
 * Hides the loading indicator; the plan loader calls this once its flow completes.
 */
package com.ralrato.cygnus_app_hybrid.arch

internal fun VisitorProfileViewModel.hideLoadingOnCompletion() {
    hideLoading()
}
