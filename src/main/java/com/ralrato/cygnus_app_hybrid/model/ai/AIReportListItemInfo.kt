/*
 * Holds one report list entry; only sessionTime is mutable, while encourage and status may be
 * null.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AIReportListItemInfo(var sessionTime:String, val sessionName:String, val summary:String,val encourage: String?,val sessionId:String,val status:Int?)
