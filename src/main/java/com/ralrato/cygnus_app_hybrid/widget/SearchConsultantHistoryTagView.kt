/*
 * Displays one search-history tag: init inflates a TextView from the layout and adds it as the
 * only child, and setContent later writes the title into it.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.ralrato.cygnus_app_hybrid.R

/**
 * 搜索历史
 *
 */
class SearchConsultantHistoryTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var view: TextView
    fun setContent(title: String) {
        view.text = title
    }

    init {
        // Because attachToRoot is false, inflate returns the TextView itself, which is what makes
        // the cast work.
        view = LayoutInflater.from(context).inflate(
            R.layout.adapter_search_consultant_history_tag_view,
            this,
            false
        ) as TextView
        addView(view)
    }
}
