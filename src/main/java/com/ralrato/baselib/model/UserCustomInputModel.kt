/*
 * Holds one free-text answer together with the answer ID it belongs to.
 */
package com.ralrato.baselib.model

data class UserCustomInputModel(
    var answerId: String,
    var customizeAnswer: String
)
