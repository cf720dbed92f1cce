/*
 * Receives each error the plan loader's catch step intercepts; the body is empty.
 */
package com.ralrato.cygnus_app_hybrid.arch

internal fun VisitorProfileViewModel.planFlowCatch(error: Throwable) {
}
