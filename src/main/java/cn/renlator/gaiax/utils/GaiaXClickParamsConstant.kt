/*
 * Holds a click event key and five action name strings as compile-time constants.
 */
package cn.renlator.gaiax.utils

object GaiaXClickParamsConstant {


    const val clickEvent = "clickEvent"
    const val ActionAppoint= "appoint"
    const val ActionAuthorization = "authorization"
    const val ActionEmergency = "emergency"
    const val ActionAgreement = "agreement"
    const val ActionNotification = "notification"
}
