package com.ralrato.baselib.model

/**
 * 一份问卷的作答记录
 */
data class ExamRecordModel(
    var id: String = "",
    var writeTime: Long = 0,
    var qmsExamPaper: ExamModel? = null,
    var qmsUserExamPaperHistoryList: List<ExamResultModel>? = null
)
