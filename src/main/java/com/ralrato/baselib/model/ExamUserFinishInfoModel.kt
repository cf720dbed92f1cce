package com.ralrato.baselib.model

/**
 * 用户某份问卷的作答情况
 */
data class ExamUserFinishInfoModel(
    var qmsUserExamPaperDto: ExamPaperInfo? = null
) {
    /**
     * 问卷信息
     */
    data class ExamPaperInfo(
        var name: String = "",
        var description: String = "",
        var logo: String = ""
    )
}
