/*
 * Hides the given icon with GONE, so it also stops taking layout space.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import android.view.View

import com.ralrato.baselib.widget.IconFontTextView

object VisitorConsultTabHideIconAction: (IconFontTextView) -> Unit {
    override fun invoke(icon: IconFontTextView) {
        icon.visibility = View.GONE
    }
}
