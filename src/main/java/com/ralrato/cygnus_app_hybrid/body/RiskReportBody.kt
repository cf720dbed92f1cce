/*
 * Mutable holder for a visitor id, tag code, reason and an optional list of image strings.
 */
package com.ralrato.cygnus_app_hybrid.body

class RiskReportBody {
    var visitorId: String = ""
    var tagCode: String = ""
    var reason: String = ""
    var images: List<String>? = null
}
