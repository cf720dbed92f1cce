/*
 * Shows one filter tag as a checkbox labelled with its desc. setData stores the model and sets the
 * checkbox's first state. getSelectStatus then reads the live checkbox, so it reflects any later
 * taps by the user.
 */
package com.ralrato.baselib.widget.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.FrameLayout
import com.ralrato.base.style.R
import com.ralrato.baselib.model.FilterTagModel

class FilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tagView: CheckBox

    var model: FilterTagModel? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.custom_ui_filter_tag_view, this, false)
            .also {
                tagView = it.findViewById(R.id.cb_tag)
                this.addView(it)
            }
    }


    fun setData(item: FilterTagModel, initStatus: Boolean) {
        model = item
        tagView.text = item.desc
        tagView.isChecked = initStatus
    }

    /**
     * Read straight from the checkbox, so this is the current state, not the initStatus given to
     * setData.
     */
    fun getSelectStatus(): Boolean {
        return tagView.isChecked
    }
}
