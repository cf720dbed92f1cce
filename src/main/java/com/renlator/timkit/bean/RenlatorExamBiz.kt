/*
 * Wraps one nullable examId, which callers must pass, even as null.
 */
package com.renlator.timkit.bean

data class RenlatorExamBiz(
    var examId: String?
)
