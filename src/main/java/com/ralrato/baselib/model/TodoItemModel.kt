/*
 * Holds one checklist entry: a done flag plus integer title and description values.
 */
package com.ralrato.baselib.model

data class TodoItemModel(
    var status: Boolean,
    var title: Int,
    var desc: Int,
)
