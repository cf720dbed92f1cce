/*
 * Holds one calendar entry with non-null fields: creator, followers, manageable persons, publish
 * and delete flags, and numeric status and type codes.
 */
package com.ralrato.cygnus_app_hybrid.model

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
