/*
 * Menu row data: two int fields plus right-side text, empty by default.
 */
package com.ralrato.baselib.model

data class ViewProfileInfoMenu(
        var icon: Int,
        var title: Int,
        var rightTitle: CharSequence = ""
)
