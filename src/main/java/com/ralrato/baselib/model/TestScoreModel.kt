package com.ralrato.baselib.model

import java.io.Serializable

/**
 * 测评的一项得分
 */
data class TestScoreModel(
    var name: String = "",
    var score: String = ""
) : Serializable
