/*
 * Past consultant record whose id, names, avatar and cooperation time are all nullable.
 */
package com.ralrato.baselib.model

data class HistoryConsultantModel(
        val consultantId: String?,
        val realName: String?,
        val enName: String?,
        val avatar: String?,
        val cooperateTime: String?
)
