/*
 * A tag filter panel that shows one selectable FilterItemView per tag inside a flexbox, with a
 * clear button and a confirm button below it. setData builds the items and marks the ones whose
 * ids were already chosen. Confirm gathers the ids of the items that are selected now and passes
 * them to the listener's onConfirm, and clear calls onReset. Until setFilterItemClickListener is
 * called, both buttons do nothing.
 */
package com.ralrato.baselib.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.ralrato.base.style.R
import com.ralrato.baselib.model.FilterTagModel
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.RenlatorButton

class SingleFilterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var flexBox: FlexboxLayout? = null
    private var gbClear: RenlatorButton? = null
    private var gbConfirm: RenlatorButton? = null
    private var clickEvent: FilterDropMenuView.IClickListener? = null

    init {
        val myView = LayoutInflater.from(context)
            .inflate(R.layout.custom_ui_single_filter_list_view, this, false)
        addView(myView)
        this.initView(myView)
    }

    private fun initView(myView: View) {
        flexBox = myView.findViewById(R.id.flexbox_layout)
        gbClear = myView.findViewById(R.id.gb_clear)
        gbConfirm = myView.findViewById(R.id.gb_confirm)
        gbClear?.clickWithTrigger {
            clickEvent?.onReset()
        }
        gbConfirm?.clickWithTrigger {
            clickEvent?.onConfirm(getSelectList())
        }
    }

    /**
     * Removes the old items first, so each call replaces the list instead of adding to it. An item
     * starts selected only when its tag id is in selectIds.
     */
    fun setData(data: List<FilterTagModel>, selectIds: HashSet<Int>) {
        flexBox?.run {
            removeAllViews()
            data.forEach {
                val item = FilterItemView(context)
                item.setData(it, selectIds.contains(it.id))
                addView(item)
            }
        }
    }

    /**
     * Reads each item's current selection state at the moment confirm is pressed.
     */
    private fun getSelectList(): List<Int> {
        val selectIds = ArrayList<Int>()
        flexBox?.run {
            children.forEach {
                // Every flexbox child is cast to FilterItemView, so only setData should add views
                // to the flexbox.
                val item = it as FilterItemView
                if (item.getSelectStatus()) {
                    // A selected item whose model is null is reported as id 0.
                    selectIds.add(item.model?.id ?: 0)
                }
            }
        }
        return selectIds
    }

    fun setFilterItemClickListener(click: FilterDropMenuView.IClickListener) {
        clickEvent = click
    }
}
