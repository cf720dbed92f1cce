/*
 * Pairs an answer id with its custom answer text.
 */
package com.ralrato.cygnus_app_hybrid.model

data class UserCustomInputModel(
    var answerId: String,
    var customizeAnswer: String
)
