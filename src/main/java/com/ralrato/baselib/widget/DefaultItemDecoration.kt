package com.ralrato.baselib.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralrato.baselib.utils.QMUIDisplayHelper

/**
 * Vertical gap of spaceDp between list items (none above the first one).
 */
class DefaultItemDecoration @JvmOverloads constructor(private val spaceDp: Int = 12) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = QMUIDisplayHelper.dp2px(parent.context, spaceDp)
        }
    }
}
