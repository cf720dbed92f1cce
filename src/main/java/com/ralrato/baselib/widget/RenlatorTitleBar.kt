/*
 * Builds a title bar by inflating a fixed layout and taking its left icon, main title, right icon,
 * three custom containers and background image. These views are filled either from a Builder or,
 * when none is given, from the styleable attributes of the XML AttributeSet. Text slots take
 * strings, while custom slots take layout resource ids that are inflated into their containers.
 * The inflated root is added as the only child after filling. The get methods pass each view to a
 * callback so callers can configure it after construction.
 */
package com.ralrato.baselib.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.ralrato.base.style.R

/**
 * Title bar filled either from the Builder or from the RenlatorTitleBar XML attributes, never both:
 * the XML attributes are read only when no Builder is given.
 */
class RenlatorTitleBar @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val builder: Builder? = null
) : FrameLayout(context, attrs) {

    private val mLeftIcon1: IconFontTextView
    private val mCustomLeftContainer: FrameLayout
    private val mMainTitle: AppCompatTextView
    private val mCustomSubtitleContainer: RelativeLayout
    private val mRightIcon1: IconFontTextView
    private val mCustomRightContainer: FrameLayout

    private val mIvBg: ImageView

    /**
     * Assigned only on the XML path; on the Builder path it stays null and the image view is left
     * as the layout defines it.
     */
    var mBackground: Drawable? = null

    init {
        // attachToRoot is false, so the tree is filled before it is added explicitly below.
        val rootView = LayoutInflater.from(context).inflate(R.layout.common_ui_renlator_title_bar_layout, this, false)
        mLeftIcon1 = rootView.findViewById(R.id.tv_left_icon_1)
        mCustomLeftContainer = rootView.findViewById(R.id.fl_custom_left_container)
        mMainTitle = rootView.findViewById(R.id.tv_main_title)
        mCustomSubtitleContainer = rootView.findViewById(R.id.fl_custom_subtitle_container)
        mRightIcon1 = rootView.findViewById(R.id.tv_right_icon_1)
        mCustomRightContainer = rootView.findViewById(R.id.fl_custom_right_container)
        mIvBg = rootView.findViewById(R.id.iv_bg)

        // 初化构建：构造器初始化优先于XML初始化
        if (!tryInitFromBuilder()) {
            tryInitFromXmlAttrs()
        }

        addView(rootView)
    }

    /**
     * Returns false with no side effects when there is no Builder; otherwise it writes every text
     * slot, and a null value leaves that text empty.
     */
    private fun tryInitFromBuilder(): Boolean {
        if (builder == null) {
            return false
        }
        mLeftIcon1.text = builder.leftIconFont
        // With attachToRoot true, the inflated layout becomes a child of the container; a null id
        // leaves the container empty.
        builder.customLeft?.let {
            LayoutInflater.from(context).inflate(it, mCustomLeftContainer, true)
        }
        mMainTitle.text = builder.mainTitle
        builder.customSubtitle?.let {
            LayoutInflater.from(context).inflate(it, mCustomSubtitleContainer, true)
        }
        mRightIcon1.text = builder.rightIconFont
        builder.customRight?.let {
            LayoutInflater.from(context).inflate(it, mCustomRightContainer, true)
        }
        return true
    }

    private fun tryInitFromXmlAttrs() {
        val context = getContext()
        // This local name shadows the constructor property; it holds the styleable id array, while
        // getValueFromSelfTA reads the AttributeSet through this.attrs.
        val attrs = R.styleable.RenlatorTitleBar
        getValueFromSelfTA(context, attrs) { ta ->
            mLeftIcon1.text = ta.getString(R.styleable.RenlatorTitleBar_renlatorTitlebarLeftIconFont)
            // The default of 0 stands for an absent attribute, and that slot is then skipped.
            val leftResId = ta.getResourceId(R.styleable.RenlatorTitleBar_renlatorTitlebarCustomLeft, 0)
            if (leftResId != 0) {
                LayoutInflater.from(context).inflate(leftResId, mCustomLeftContainer, true)
            }
            mMainTitle.text = ta.getString(R.styleable.RenlatorTitleBar_renlatorTitlebarMainTitle)
            val subtitleResId = ta.getResourceId(R.styleable.RenlatorTitleBar_renlatorTitlebarCustomSubtitle, 0)
            if (subtitleResId != 0) {
                LayoutInflater.from(context).inflate(subtitleResId, mCustomSubtitleContainer, true)
            }
            mRightIcon1.text = ta.getString(R.styleable.RenlatorTitleBar_renlatorTitlebarRightIconFont)
            val rightResId = ta.getResourceId(R.styleable.RenlatorTitleBar_renlatorTitlebarCustomRight, 0)
            if (rightResId != 0) {
                LayoutInflater.from(context).inflate(rightResId, mCustomRightContainer, true)
            }
            mBackground = ta.getDrawable(R.styleable.RenlatorTitleBar_renlatorTitlebarBackground)
            // Applied only when the attribute gives a drawable, so the layout's own image stays
            // otherwise.
            mBackground?.let { mIvBg.setImageDrawable(it) }
        }
    }

    private fun getValueFromSelfTA(context: Context, attrs: IntArray, action: (ta: TypedArray) -> Unit) {
        val ta = context.obtainStyledAttributes(this.attrs, attrs)
        action(ta)
        // The TypedArray is recycled right after the action, so callers must not keep it past the
        // lambda.
        ta.recycle()
    }

    /**
     * Each getter passes its view to the callback instead of returning it.
     */
    fun getLeftIcon(action: (logoIcon: IconFontTextView) -> Unit) {
        action(mLeftIcon1)
    }

    fun getCustomLeftContainer(action: (logoIcon: FrameLayout) -> Unit) {
        action(mCustomLeftContainer)
    }

    fun getMainTitle(action: (logoIcon: AppCompatTextView) -> Unit) {
        action(mMainTitle)
    }

    fun getCustomSubtitleContainer(action: (logoIcon: RelativeLayout) -> Unit) {
        action(mCustomSubtitleContainer)
    }

    fun getRightIcon(action: (logoIcon: IconFontTextView) -> Unit) {
        action(mRightIcon1)
    }

    fun getCustomRightContainer(action: (logoIcon: FrameLayout) -> Unit) {
        action(mCustomRightContainer)
    }

    companion object {
        /**
         * Unset fields stay null. _attrs reaches the FrameLayout constructor, but its
         * RenlatorTitleBar attributes are ignored because this Builder is passed too.
         */
        class Builder(
            val _context: Context,
            val _attrs: AttributeSet? = null
        ) {
            var leftIconFont: String? = null
            /**
             * This field and customSubtitle and customRight are layout resource ids, not view ids.
             */
            var customLeft: Int? = null
            var mainTitle: String? = null
            var customSubtitle: Int? = null
            var rightIconFont: String? = null
            var customRight: Int? = null

            fun build(): RenlatorTitleBar {
                // Passing this makes tryInitFromBuilder succeed, so the XML attributes are
                // skipped.
                return RenlatorTitleBar(_context, _attrs, this)
            }
        }
    }

}
