/*
 * Pairs a project id with an integer status, both non-null.
 */
package com.ralrato.cygnus_app_hybrid.model.visitor

data class MatchPagerFillStatusModel(
    //当前试用项目Id
    val latestVerProjectId: String,
    //状态
    val status: Int
)
