/*
 * String code constants, "-1" through "4", meant for comparison as strings rather than numbers.
 */
package com.ralrato.cygnus_app_hybrid.utils

object FromMatchConsultType {

    const val TYPE_NO_ACTION = "-1"
    const val TYPE_CHANGE_CONSULT = "1"
    const val TYPE_CHANGE_CONSULT_PAY = "2"
    const val TYPE_TO_PAY = "3"
    const val TYPE_MATCH = "4"
}
