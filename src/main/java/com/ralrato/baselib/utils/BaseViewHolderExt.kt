package com.ralrato.baselib.utils

import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun BaseViewHolder.setHint(viewId: Int, value: CharSequence?) {
    (getView<View>(viewId) as EditText).hint = value
}

/**
 * Existing filters are kept and one more is added, so repeated calls stack length limits and the
 * smallest one applies.
 */
fun BaseViewHolder.setEditMaxLength(viewId: Int, maxLength: Int) {
    val edittext = getView<EditText>(viewId)
    val filtersTmp: MutableList<InputFilter> = mutableListOf<InputFilter>()
    filtersTmp.addAll(edittext.filters)
    filtersTmp.add(InputFilter.LengthFilter(maxLength))
    edittext.filters = filtersTmp.toTypedArray()
}

/**
 * Removes the text watcher that an earlier bind kept in the view's tag under the view's own id, so
 * a recycled row holds at most one.
 */
fun BaseViewHolder.removeTaggedTextWatcher(viewId: Int) {
    val view = getView<TextView>(viewId)
    (view.getTag(viewId) as? TextWatcher)?.let { view.removeTextChangedListener(it) }
    view.setTag(viewId, null)
}
