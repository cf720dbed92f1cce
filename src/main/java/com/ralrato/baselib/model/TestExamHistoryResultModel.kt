package com.ralrato.baselib.model

/**
 * @ClassName TestExamHistoryResultModel
 */
data class TestExamHistoryResultModel (
    val examPaper: ExamPaper,
    val id: Int,
    val resultDescriptions: List<TestResultModel>,
    val scores: List<TestScoreModel>,
    val writeTime: WriteTime,
    val writerId: String) {
}
