/*
 * Holds one calendar's record as an immutable value: creator, followers, managers, visibility and
 * deletion flags, numeric status and type codes, string timestamps.
 */
package com.ralrato.baselib.model

data class CalendarItemModel(
    val createTime: String,
    val creator: String,
    val description: String,
    val followers: List<String>,
    val id: String,
    val isDelete: Boolean,
    val isPublic: Boolean,
    val manageable: Boolean,
    val manageablePersonList: List<String>,
    val name: String,
    val publishable: Boolean,
    val status: Int,
    val type: Int,
    val updateTime: String
)
