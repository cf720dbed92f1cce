package com.ralrato.baselib.widget

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * ClickableSpan that keeps the text's own color; the underline is drawn only when showUnderline.
 */
abstract class CustomClickableSpan(private val showUnderline: Boolean = false) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = showUnderline
    }
}
