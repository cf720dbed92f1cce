/*
 * Draws a two-tab switch between Report (index 0) and Image (index 1) by restyling the two text
 * views. Tab clicks go through switchTo, which ignores the current tab, restyles and then notifies
 * the listener. initStatus restyles without notifying, which suits setting the starting tab.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R

class AIToggleSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var selectedIndex = 0 // 0 = Report, 1 = Image
    private lateinit var tvTabReport: TextView
    private lateinit var tvTabImage: TextView

    private var onSegmentSelected: ((Int) -> Unit)? = null

    init {
        // 背景色透明
        setBackgroundColor(Color.TRANSPARENT)
        // Inflating with this view as root attaches the layout's views to it, so the findViewById
        // calls below find the tabs.
        LayoutInflater.from(context)
            .inflate(R.layout.widget_ai_toggle_switch_view_layout, this)

        tvTabReport = findViewById(R.id.tv_tab_report)
        tvTabImage = findViewById(R.id.tv_tab_image)

        tvTabReport.clickWithTrigger {
            switchTo(0, animate = true)
        }

        tvTabImage.clickWithTrigger {
            switchTo(1, animate = true)
        }
    }

     fun initStatus(status: Int) {
        // Unlike switchTo, there is no equality check and no listener call here, so the styling is
        // applied even when the index is unchanged.
        selectedIndex = status
        updateSelectorPosition(true)
    }

    private fun switchTo(index: Int, animate: Boolean) {
        // Clicking the tab that is already selected neither restyles nor notifies.
        if (index == selectedIndex) return
        selectedIndex = index
        updateSelectorPosition(animate)
        onSegmentSelected?.invoke(index)
    }

    // 通过设置文本背景模拟 selector 效果
    private fun updateSelectorPosition(animate: Boolean) {
        // Any index other than 0 styles the Image tab. The selected tab gets the bg_ai_toggle_item
        // drawable and bold text, the other a transparent background and normal text.
        if (selectedIndex == 0) {
            // Report 选中
            tvTabReport.setBackgroundResource(R.drawable.bg_ai_toggle_item)
            tvTabReport.setTypeface(null, android.graphics.Typeface.BOLD)
            tvTabImage.setBackgroundColor(Color.TRANSPARENT)
            tvTabImage.setTypeface(null, android.graphics.Typeface.NORMAL)
        } else {
            // Image 选中
            tvTabImage.setBackgroundResource(R.drawable.bg_ai_toggle_item)
            tvTabImage.setTypeface(null, android.graphics.Typeface.BOLD)
            tvTabReport.setBackgroundColor(Color.TRANSPARENT)
            tvTabReport.setTypeface(null, android.graphics.Typeface.NORMAL)
        }
    }

    fun setOnSegmentSelectedListener(listener: (Int) -> Unit) {
        // Only one listener is kept, so a later call replaces the earlier one; it receives 0 or 1.
        this.onSegmentSelected = listener
    }
}
