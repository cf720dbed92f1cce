/*
 * Declares a suspending function that does nothing when called and returns Unit.
 */
package com.ralrato.cygnus_app_hybrid.arch

suspend fun checkVisitorRiskComplete() {

}
