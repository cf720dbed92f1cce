/*
 * Makes the given icon visible, reversing the GONE set by VisitorConsultTabHideIconAction.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import android.view.View

import com.ralrato.baselib.widget.IconFontTextView

object VisitorConsultTabShowIconAction : (IconFontTextView) -> Unit {
    override fun invoke(it: IconFontTextView) {
        it.visibility = View.VISIBLE
    }
}
