/*
 * Pairs a required title and content text; neither accepts null.
 */
package com.renlator.timkit.bean

data class RenlatorCustomMessageBizTip(
    var title: String,
    var content: String
)
