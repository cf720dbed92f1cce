package com.ralrato.baselib.model

/**
 * 用户某份问卷的作答情况：问卷（含已选的选项）与作答到的题目位置
 */
data class ExamUserFinishInfoModel(
    var position: Int = 0,
    var qmsUserExamPaperDto: ExamModel? = null
)
