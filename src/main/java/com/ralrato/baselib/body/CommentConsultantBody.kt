package com.ralrato.baselib.body

/**
 * The score is a plain Int; nothing here limits its range.
 */
data class CommentConsultantBody(
    //咨询师id
    var consultantId: String,
    //接诊人id
    var visitorId: String,
    //评论
    var comment: String,
    //评分
    var score: Int
)
