/*
 * Pairs a named gray switch string with whether it is open.
 */
package com.ralrato.baselib.model

data class GraySwitchModel (
        val graySwitch: String,
        val openStatus: Boolean
)
