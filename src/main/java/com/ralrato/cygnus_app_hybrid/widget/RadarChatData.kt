/*
 * One entry shown by the radar chart and its labels, with an optional physical dimension item
 * attached.
 */
package com.ralrato.cygnus_app_hybrid.widget

import com.ralrato.cygnus_app_hybrid.model.physical.PhysicalDimensionItem

data class RadarChatData(
    val id: Long,
    val percent: Double,
    val value: Int,
    val name: String,
    val isServe: Boolean,
    val isFinished: Boolean,
    val data: PhysicalDimensionItem? = null
)
