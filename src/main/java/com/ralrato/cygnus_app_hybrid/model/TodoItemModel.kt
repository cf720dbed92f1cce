/*
 * Pairs a Boolean done flag with a title and a description, both stored as Int values.
 */
package com.ralrato.cygnus_app_hybrid.model

data class TodoItemModel(
    var status: Boolean,
    var title: Int,
    var desc: Int
)
