/*
 * Review answer pair: q1 is an integer count, q2 is nullable text.
 */
package com.ralrato.baselib.model

data class ReviewExamJson(
    /**
     * 共成功聊天0次
     */
    var q1:Int,

    /**
     * 上次复查时间
     */
    var q2:String?
)
