/*
 * Builds a compound button from a layout holding an optional left icon and a text label, wrapped
 * in this FrameLayout. Construction takes one of two setup paths. With a Builder, its nullable
 * fields choose size, text, colors, icon and background, and each null falls back to a fixed
 * default. Without one, the same choices come from the RenlatorButton XML attributes. Both paths
 * style the label and icon through shared helpers, and the icon tint falls back to the label
 * colors. After setup the inflated root becomes the only child, clicks are reported to Tracker,
 * and enabled state is pushed down to the root, icon and label.
 */
package com.ralrato.baselib.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.bytedance.applog.tracker.Tracker
import com.ralrato.base.style.R
import com.ralrato.baselib.utils.QMUIDisplayHelper

/**
 * 发光按钮，支持
 *  - 左侧图标
 *  - 右侧文字
 */
class RenlatorButton @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val builder: Companion.Builder? = null,
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Converted to px through sp() before use, so the label receives a device-scaled pixel
         * size set with COMPLEX_UNIT_PX.
         */
        private const val DEFAULT_TEXT_SIZE_SP = 14 // 默认文字大小
        /**
         * Used only as the default icon-font glyph size, converted through dp(); a Drawable icon
         * keeps its own size.
         */
        private const val DEFAULT_ICON_SIZE_DP = 24 // 默认图标大小

        /**
         * Holds optional settings for a button made in code; build() passes this object to the
         * constructor, where tryInitFromBuilder reads it once, so fields must be set before
         * build() and later changes are not applied.
         */
        class Builder(
            val _context: Context,
            val _attrs: AttributeSet? = null,
            val _defStyleAttr: Int = 0,
        ) {

            /**
             * 按钮宽度。null 为使用 WRAP_CONTENT
             */
            var buttonWidth: Int? = null

            /**
             * 按钮高度。null 为使用 WRAP_CONTENT
             */
            var buttonHeight: Int? = null

            /**
             * 按钮文案。null 为不显示。
             */
            var buttonText: String? = null

            /**
             * 按钮文案字号。null 为默认。
             */
            var buttonTextSizePx: Int? = null

            /**
             * 按钮文字颜色。null 为默认。
             */
            var buttonTextColors: ColorStateList? = null

            /**
             * 按钮文字颜色
             */
            fun buttonTextColor(@ColorInt color: Int) {
                // Wraps one color so every state, enabled or disabled, shows the same text color.
                buttonTextColors = ColorStateList.valueOf(color)
            }

            /**
             * 按钮文字样式，Bold / Italic / BoldItalic 或 null
             * (== `@Typeface.Style`)
             */
            var buttonTextStyle: Int? = null

            /**
             * 左侧图标资源 Drawable。此项存在时，将会使用此项。
             * 如果使用字体库，请使用 [buttonLeftIconFont]
             */
            var buttonLeftIcon: Drawable? = null

            /**
             * 左侧图标字体库字型。null 为不显示。
             */
            var buttonLeftIconFont: String? = null

            /**
             * 左侧图标字体库字号 px。null 为默认。
             */
            var buttonIconFontSizePx: Int? = null

            /**
             * 按钮图标颜色。null 为默认(与按钮文字颜色相同)。
             */
            var buttonIconColors: ColorStateList? = null

            /**
             * 按钮图标颜色
             */
            fun buttonIconColor(@ColorInt color: Int) {
                // Same single-color wrapping as buttonTextColor; leaving icon colors unset makes
                // the icon share the text colors.
                buttonIconColors = ColorStateList.valueOf(color)
            }

            /**
             * 按钮背景颜色。null 为默认。
             */
            var buttonBackgroundColor: Int? = null

            /**
             * 按钮背景Drawable，如果存在将会优先使用此项背景
             */
            var buttonBackgroundDrawable: Drawable? = null

            fun build(): RenlatorButton {
                // Each call creates a new view from the same settings.
                return RenlatorButton(_context, _attrs, _defStyleAttr, this)
            }
        }
    }

    /**
     * Both defaults are read once in init and used wherever the builder or XML gives no color.
     */
    private val mDefaultTextColor: Int // 默认文字颜色
    private val mDefaultBackgroundColor: Int // 默认背景颜色

    // Root
    private val mRoot: View // 根节点

    // Left Icon View
    private val mLeftIcon: AppCompatImageView // 左侧图标

    // Center Button Text View
    private val mButtonText: AppCompatTextView // 中间文字显示

    init {
        // 控件根
        mDefaultTextColor = ContextCompat.getColor(context, R.color.func_success) // 默认文字颜色
        mDefaultBackgroundColor = ContextCompat.getColor(context, R.color.card07) // 默认背景颜色
        // Inflated with attachToRoot false so the root itself is returned; it is added to this
        // view at the end of init, after all setup.
        mRoot = LayoutInflater.from(context).inflate(R.layout.common_ui_renlator_button_layout, this, false)
        mLeftIcon = mRoot.findViewById(R.id.iv_left_icon)
        mButtonText = mRoot.findViewById(R.id.tv_button_text)

        // Init
        if (!tryInitFromBuilder()) {
            // The XML path runs only when no builder was given, so a builder-made button ignores
            // any attrs passed alongside it.
            tryInitFromXmlAttr()
        }

        isClickable = true
        // Android keeps one click listener per view, so a listener set later by a caller replaces
        // this one and the Tracker call stops.
        setOnClickListener { Tracker.onClick(it) }

        // Add
        addView(mRoot)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Each child is switched explicitly so their enabled-state colors and drawables follow
        // this view.
        mRoot.isEnabled = enabled
        mLeftIcon.isEnabled = enabled
        mButtonText.isEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        // Any one of the four being disabled reports the button as disabled, e.g. disabling the
        // icon handed out by getLeftIcon makes this return false although the FrameLayout itself
        // is enabled.
        return super.isEnabled() && mRoot.isEnabled && mLeftIcon.isEnabled && mButtonText.isEnabled
    }

    /**
     * 使用 Builder 初始化控件
     * @return true 如果使用过 builder 初始化
     */
    private fun tryInitFromBuilder(): Boolean {
        // Returning false sends init to the XML attribute path.
        builder ?: return false
        // ========= Layout =========
        this.layoutParams = LayoutParams(
            builder.buttonWidth ?: LayoutParams.WRAP_CONTENT,
            builder.buttonHeight ?: LayoutParams.WRAP_CONTENT
        )

        // 默认文字颜色
        val buttonTextColor = builder.buttonTextColors ?: ColorStateList.valueOf(mDefaultTextColor)

        // 中间文字显示
        initButtonText(
            mButtonText,
            builder.buttonText ?: "",
            (builder.buttonTextSizePx ?: sp(DEFAULT_TEXT_SIZE_SP)).toFloat(),
            builder.buttonTextStyle ?: Typeface.NORMAL,
            buttonTextColor
        )

        // 左侧图标
        val leftIcon = builder.buttonLeftIcon ?: builder.buttonLeftIconFont?.let {
            // The icon font is used only when no Drawable icon is given; its size defaults to 24dp
            // in px.
            IconFontDrawable(context, it).sizePx(builder.buttonIconFontSizePx ?: dp(DEFAULT_ICON_SIZE_DP))
        }
        // Tint falls back to the resolved text colors, so with neither set both use the default
        // text color.
        initIcon(mLeftIcon, leftIcon, builder.buttonIconColors ?: buttonTextColor)

        // ========== Background ==========
        mRoot.background = GradientDrawable().apply {
            // With a background Drawable, that Drawable goes on this FrameLayout and the
            // GradientDrawable on mRoot gets no color; otherwise the given or default color fills
            // mRoot's gradient.
            when {
                builder.buttonBackgroundDrawable != null -> {
                    this@RenlatorButton.background = builder.buttonBackgroundDrawable
                }
                else -> {
                    setColor(builder.buttonBackgroundColor ?: mDefaultBackgroundColor)
                }
            }
        }

        // true tells init to skip the XML attributes.
        return true
    }

    /**
     * 使用 Xml 的属性初始化控件
     */
    private fun tryInitFromXmlAttr() {
        // Reads every RenlatorButton attribute from the attrs passed to this view; the TypedArray
        // is recycled once the block returns.
        context.getValueFromSelfTA(R.styleable.RenlatorButton) { attr ->
            val defaultTextColor =
                attr.getColorStateList(R.styleable.RenlatorButton_renlatorButtonTextColor)
                    ?: ColorStateList.valueOf(mDefaultTextColor)

            // Text size is a dimension read as px, defaulting to 14sp in px; text style is an int
            // flag defaulting to NORMAL.
            initButtonText(
                mButtonText,
                attr.getString(R.styleable.RenlatorButton_renlatorButtonText) ?: "",
                attr.getDimensionPixelSize(
                    R.styleable.RenlatorButton_renlatorButtonTextSize,
                    sp(DEFAULT_TEXT_SIZE_SP)
                ).toFloat(),
                attr.getInt(R.styleable.RenlatorButton_renlatorButtonTextStyle, Typeface.NORMAL),
                defaultTextColor
            )

            initIcon(
                mLeftIcon, run {
                    val leftIconFont = attr.getString(R.styleable.RenlatorButton_renlatorButtonLeftIconFont)
                    val leftIconFontSize = attr.getDimensionPixelSize(
                        R.styleable.RenlatorButton_renlatorButtonIconFontSize,
                        dp(DEFAULT_ICON_SIZE_DP)
                    )
                    val leftIconDrawable = attr.getDrawable(R.styleable.RenlatorButton_renlatorButtonLeftIcon)
                    when {
                        // A Drawable attribute wins over a font; e.g. font set with no drawable
                        // gives an IconFontDrawable, while both unset, or an empty font string,
                        // gives null and hides the icon.
                        leftIconFont.isNullOrEmpty() || leftIconDrawable != null -> leftIconDrawable
                        else -> {
                            IconFontDrawable(context, leftIconFont).sizePx(leftIconFontSize)
                        }
                    }
                },
                attr.getColorStateList(R.styleable.RenlatorButton_renlatorButtonIconColor) ?: defaultTextColor
            )

            // getDrawable and getColor both read the renlatorButtonBackgroundColor attribute, so when
            // it holds a plain color it also comes back as a drawable and takes the first branch;
            // setColor then only applies the default color when the attribute is unset.
            val backgroundDrawable = attr.getDrawable(R.styleable.RenlatorButton_renlatorButtonBackgroundColor)
            val backgroundColor = attr.getColor(
                R.styleable.RenlatorButton_renlatorButtonBackgroundColor,
                mDefaultBackgroundColor
            )

            mRoot.background = GradientDrawable().apply {
                when {
                    backgroundDrawable != null -> {
                        this@RenlatorButton.background = backgroundDrawable
                    }
                    else -> {
                        setColor(backgroundColor)
                    }
                }
            }
        }
    }

    private fun initButtonText(
        textView: AppCompatTextView,
        text: String,
        textSizePx: Float,
        textStyle: Int,
        textColors: ColorStateList?,
    ) {
        textView.text = text
        // Size is set in px because both callers have already converted from sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        textView.setTextColor(textColors)
        // A null typeface keeps the default family and applies only the style flags.
        textView.setTypeface(null, textStyle)
    }

    private fun initIcon(
        iconView: AppCompatImageView,
        drawable: Drawable?,
        tintList: ColorStateList?,
    ) {
        ImageViewCompat.setImageTintList(iconView, tintList)
        // Copies the view's current state, such as enabled, onto the drawable so a state-dependent
        // drawable matches the view when shown.
        drawable?.apply { setState(iconView.drawableState) }
        iconView.setImageDrawable(drawable)
        when {
            // A null drawable hides the icon with GONE, so it takes no space beside the label.
            drawable == null -> iconView.visibility = GONE
            else -> iconView.visibility = VISIBLE
        }
    }

    private fun <T> Context.getValueFromTA(@StyleableRes value: Int, action: (attr: TypedArray) -> T): T {
        obtainStyledAttributes(attrs, intArrayOf(value)).run {
            return action(this).also { recycle() }
        }
    }

    /**
     * The action runs on the TypedArray, which is recycled right after, so the array must not be
     * kept beyond the action.
     */
    private fun Context.getValueFromSelfTA(@StyleableRes value: IntArray, action: (attr: TypedArray) -> Unit) {
        obtainStyledAttributes(attrs, value).run {
            action(this)
            recycle()
        }
    }

    private fun sp(sizeSp: Int): Int {
        // Returns a whole pixel count for the given sp.
        return QMUIDisplayHelper.sp2px(context, sizeSp)
    }

    private fun dp(sizeDp: Int): Int {
        return QMUIDisplayHelper.dp2px(context, sizeDp)
    }

    // ------- 控件方法 -------

    /**
     * 设置按钮文本
     */
    fun setButtonText(content: String) {
        // Only the text changes; size, color and style set at construction stay as they were.
        mButtonText.text = content
    }

    /**
     * 获取左侧图标。可以用于做一些修饰。
     */
    fun getLeftIcon(action: (icon: AppCompatImageView) -> Unit) {
        // Hands out the icon view itself, so changes made in the action, such as image, tint or
        // visibility, show on the button at once.
        action(mLeftIcon)
    }

}
