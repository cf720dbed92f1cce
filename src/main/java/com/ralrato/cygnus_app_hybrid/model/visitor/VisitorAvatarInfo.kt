/*
 * Holds a visitor's avatar text and its review code; default pairs an empty avatar with DEFAULT's
 * code, 1.
 */
package com.ralrato.cygnus_app_hybrid.model.visitor

data class VisitorAvatarInfo(
    var avatar: String?,
    val state: Int, // 0审核中，1通过，2不通过
) {

    companion object {
        val default = VisitorAvatarInfo("", VisitorInfoReviewState.DEFAULT.value)
    }
}
