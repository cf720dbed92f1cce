/*
 * Shows one category title next to an icon-font arrow and restyles both for one of three states.
 * The layout is inflated without attaching, its two text views are looked up, and only then is it
 * added to this frame. Callers set the text with setTitle and the look with changeStatus;
 * CategoryListView does both for each grid cell.
 */
package com.ralrato.baselib.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralrato.base.style.R
import com.ralrato.baselib.widget.IconFontTextView

/**
 * 筛选，大分类 CustomUiTagView
 */
class CategoryFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only Expand shows the up arrow, while Highlight and Expand share the same colours, so the
     * three states differ by colour, arrow, or both.
     */
    enum class CategoryStatus {
        Expand, Normal, Highlight
    }

    private val tvCategory: TextView
    private val tvIcon: IconFontTextView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_ui_category_filter_view, this, false)
            .also {
                tvCategory = it.findViewById(R.id.tv_category)
                tvIcon = it.findViewById(R.id.iftv_arrow)
                this.addView(it)
            }
    }

    fun setTitle(title: String) {
        tvCategory.text = title
    }

    /**
     * Each branch sets the arrow colour, the arrow glyph and the title colour, so a recycled view
     * fully takes on its new state. For example, Normal gives text03 colours with the down arrow,
     * and Expand gives text01 colours with the up arrow.
     */
    fun changeStatus(categoryStatus: CategoryStatus) {
        when (categoryStatus) {
            CategoryStatus.Highlight -> {
                // 选中->高高亮
                tvIcon.setTextColor(ContextCompat.getColor(context, R.color.text01))
                tvIcon.text = context.getString(R.string.arrow_drop_down_line)
                tvCategory.setTextColor(ContextCompat.getColor(context, R.color.text01))
            }
            CategoryStatus.Normal -> {
                //未选中
                tvIcon.setTextColor(ContextCompat.getColor(context, R.color.text03))
                tvIcon.text = context.getString(R.string.arrow_drop_down_line)
                tvCategory.setTextColor(ContextCompat.getColor(context, R.color.text03))
            }
            CategoryStatus.Expand -> {
                //展开默认高亮
                tvIcon.setTextColor(ContextCompat.getColor(context, R.color.text01))
                tvIcon.text = context.getString(R.string.arrow_drop_up_line)
                tvCategory.setTextColor(ContextCompat.getColor(context, R.color.text01))
            }
        }
    }
}
