/*
 * Nickname counterpart of the avatar record; its default is an empty nickname with code 1.
 */
package com.ralrato.cygnus_app_hybrid.model.visitor

data class VisitorNicknameInfo(
    var nickname: String?,
    val state: Int // 0审核中，1通过，2不通过
) {

    companion object {
        val default = VisitorNicknameInfo("", VisitorInfoReviewState.DEFAULT.value)
    }
}
