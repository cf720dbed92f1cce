package com.ralrato.baselib.model

import java.io.Serializable

/**
 * 测评结果的一段解读
 */
data class TestResultModel(
    var resultResume: String = "",
    var resultDetail: String = "",
    var resultTips: String = ""
) : Serializable
