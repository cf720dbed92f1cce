/*
 * Mutable holder whose text fields start empty and whose image list starts null.
 */
package com.ralrato.cygnus_app_hybrid.body

class ComplaintReportBody {
    var issueTargetId = ""
    var content = ""
    var contact = ""
    var images: List<String>? = null
}
