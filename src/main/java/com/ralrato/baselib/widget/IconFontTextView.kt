package com.ralrato.baselib.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose text is drawn with the app's icon font (assets/fonts/Renlator.ttf), so glyph
 * strings such as R.string.arrow_left_line show as icons.
 */
class IconFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = getIconTypeface(context)
    }

    companion object {
        private const val FONT_PATH = "fonts/Renlator.ttf"

        private var iconTypeface: Typeface? = null

        /**
         * Loaded once from the application's assets and shared by every icon view and drawable.
         */
        @JvmStatic
        fun getIconTypeface(context: Context): Typeface {
            return iconTypeface ?: Typeface.createFromAsset(context.applicationContext.assets, FONT_PATH).also {
                iconTypeface = it
            }
        }
    }
}
