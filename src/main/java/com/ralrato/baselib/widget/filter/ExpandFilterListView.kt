package com.ralrato.baselib.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.ralrato.base.style.R
import com.ralrato.baselib.model.FilterTagModel
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.RenlatorButton

/**
 * Two-level filter: each top tag is a heading on its own line, followed by its children as
 * toggleable items. Only children can be selected; reset and confirm go to the listener.
 */
class ExpandFilterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var flexBox: FlexboxLayout? = null
    private var clickEvent: FilterDropMenuView.IClickListener? = null
    private val items = mutableListOf<FilterItemView>()

    init {
        val myView = LayoutInflater.from(context)
            .inflate(R.layout.custom_ui_single_filter_list_view, this, false)
        addView(myView)
        flexBox = myView.findViewById(R.id.flexbox_layout)
        myView.findViewById<RenlatorButton>(R.id.gb_clear)?.clickWithTrigger {
            clickEvent?.onReset()
        }
        myView.findViewById<RenlatorButton>(R.id.gb_confirm)?.clickWithTrigger {
            clickEvent?.onConfirm(items.filter { it.getSelectStatus() }.map { it.model?.id ?: 0 })
        }
    }

    /**
     * Rebuilds all items on each call; a child starts selected when its id is in selectIds.
     */
    fun setData(data: List<FilterTagModel>, selectIds: HashSet<Int>) {
        items.clear()
        flexBox?.run {
            removeAllViews()
            data.forEach { group ->
                val title = TextView(context)
                title.text = group.desc
                // A full-width heading starts a new line of the flexbox.
                addView(title, FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.MATCH_PARENT, FlexboxLayout.LayoutParams.WRAP_CONTENT))
                group.children?.forEach {
                    val item = FilterItemView(context)
                    item.setData(it, selectIds.contains(it.id))
                    items.add(item)
                    addView(item)
                }
            }
        }
    }

    fun setFilterItemClickListener(click: FilterDropMenuView.IClickListener) {
        clickEvent = click
    }
}
