/*
 * Makes the given guide icon visible again after it has been set to GONE.
 */
package com.ralrato.cygnus_app_hybrid.visitor.homepage

import android.view.View

import com.ralrato.baselib.widget.IconFontTextView

object VisitorConsultTabShowGuideIconAction: (IconFontTextView) -> Unit {
    override fun invoke(icon: IconFontTextView) {
        icon.visibility = View.VISIBLE
    }
}
