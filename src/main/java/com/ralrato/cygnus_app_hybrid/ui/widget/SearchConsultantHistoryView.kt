/*
 * Shows search history strings as clickable tags in a flexbox, or an empty label when there are
 * none. setHistoryData rebuilds every tag on each call, and a tap on a tag passes that tag's own
 * string to the listener that setClickItemListener stores in clickEvent.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.widget.SearchConsultantHistoryTagView

class SearchConsultantHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var flexboxLayout: FlexboxLayout
    private lateinit var tvEmpty: TextView
    /**
     * Read when a tag is tapped, not when it is built, so a listener set after setHistoryData
     * still gets clicks; while null, taps do nothing.
     */
    private var clickEvent: ((String) -> Unit)? = null

    init {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.widget_search_consultant_history, this, false)
        flexboxLayout = view.findViewById(R.id.flexbox_layout)
        tvEmpty = view.findViewById(R.id.tv_empty)
        addView(view)
    }

    fun setHistoryData(items: List<String>?) {
        // A null or empty list clears the tag container, shows the empty label and returns.
        if (items.isNullOrEmpty()) {
            flexboxLayout.removeAllViews()
            tvEmpty.visibility = View.VISIBLE
            return
        }
        tvEmpty.visibility = View.GONE

        // Clearing first stops repeated calls from appending duplicates: calling with [a, b] and
        // then [c] leaves only tag c.
        flexboxLayout.removeAllViews()
        items.forEach { item ->
            val view = SearchConsultantHistoryTagView(context)
            view.setContent(item)
            view.clickWithTrigger {
                clickEvent?.invoke(item)
            }
            flexboxLayout.addView(view)
        }
    }

    fun setClickItemListener(click: (String) -> Unit) {
        clickEvent = click
    }
}
