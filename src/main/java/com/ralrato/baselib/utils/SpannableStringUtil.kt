/*
 * Builds a styled SpannableString through chained calls on a Builder. The text is fixed when the
 * Builder is created, and each call attaches one freshly created span over a range, then returns
 * the same Builder. Every range is set with SPAN_EXCLUSIVE_EXCLUSIVE, and each overload without
 * indices covers the whole text, from 0 to its length. build() hands back that same
 * SpannableString.
 */
package com.ralrato.baselib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View

import com.ralrato.baselib.widget.CustomClickableSpan

class SpannableStringUtil {
    class Builder(str: String) {

        private val spannableString : SpannableString = SpannableString(str)

        /**
         * showUnderline has a default but comes before required parameters, so a caller who skips
         * it must name the rest, e.g. clickSpan(start = 0, end = 4, listener = l). With a null
         * listener the span is still attached, but clicks do nothing.
         */
        fun clickSpan(showUnderline: Boolean = false, start: Int, end: Int, listener: OnSpanClickListener?): Builder {
            val clickSpan = object : CustomClickableSpan(showUnderline) {
                override fun onClick(widget: View) {
                    listener?.onSpanClick(widget)
                }
            }
            // setSpan throws IndexOutOfBoundsException if end is before start or either index is
            // past the text length.
            spannableString.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        fun clickSpan(showUnderline: Boolean = false, listener: OnSpanClickListener?): Builder {
            return clickSpan(showUnderline, 0, spannableString.length, listener)
        }

        fun styleSpan(style: Int, start: Int, end: Int): Builder {
            val styleSpan = StyleSpan(style)
            spannableString.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /**
         * The argument is forwarded as the StyleSpan style, such as Typeface.BOLD, over the whole
         * text.
         */
        fun styleSpan(color: Int): Builder {
            return styleSpan(color, 0, spannableString.length)
        }

        fun frontColorSpan(color: Int, start: Int, end: Int): Builder {
            val colorSpan = ForegroundColorSpan(color)
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        fun frontColorSpan(color: Int): Builder {
            return frontColorSpan(color, 0, spannableString.length)
        }

        fun backgroundColorSpan(color: Int): Builder {
            return backgroundColorSpan(color, 0, spannableString.length)
        }

        fun backgroundColorSpan(color: Int, start: Int, end: Int): Builder {
            val colorSpan = BackgroundColorSpan(color)
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        fun imageSpan(context: Context, bitmap: Bitmap, start: Int, end: Int): Builder {
            val imageSpan = ImageSpan(context, bitmap)
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        fun imageSpan(context: Context, bitmap: Bitmap): Builder {
            return imageSpan(context, bitmap, 0, spannableString.length)
        }

        fun imageSpan(drawable: Drawable): Builder {
            return imageSpan(drawable, 0, spannableString.length)
        }

        /**
         * ImageSpan draws a Drawable at its current bounds, so the caller must set them before
         * this call or the image has no size.
         */
        fun imageSpan(drawable: Drawable, start: Int, end: Int): Builder {
            val imageSpan = ImageSpan(drawable)
            spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        fun relativeSizeSpan(scale: Float) : Builder {
            return relativeSizeSpan(scale, 0, spannableString.length)
        }

        /**
         * scale multiplies the text size, so 1.5f on 14sp text draws at about 21sp.
         */
        fun relativeSizeSpan(scale: Float, start: Int, end: Int): Builder {
            val sizeSpan = RelativeSizeSpan(scale)
            spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return this
        }

        /**
         * Returns the Builder's own object, so spans added after this call also show up in it.
         */
        fun build(): SpannableString {
            return spannableString
        }
    }

    /**
     * Receives the clicked View, and is called only when a non-null listener was passed to
     * clickSpan.
     */
    interface OnSpanClickListener {
        fun onSpanClick(view: View)
    }
}
