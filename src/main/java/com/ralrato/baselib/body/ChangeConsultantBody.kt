/*
 * Mutable data class pairing a visitor id with a reason and score.
 */
package com.ralrato.baselib.body

data class ChangeConsultantBody(
    //接诊人id
    var visitorId: String,
    //其他原因
    var otherReason: String,
    //评分
    var score: Int
)
