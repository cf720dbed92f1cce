/*
 * Mutable pairing of an answer string with its integer score.
 */
package com.ralrato.baselib.model

data class TestAnswerModel(var answer: String, var score: Int)
