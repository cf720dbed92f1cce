package com.ralrato.baselib.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView for pages that are moved by code (smoothScrollToPosition) rather than by swiping:
 * touches are passed on to the children but never scroll the list itself.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(e: android.view.MotionEvent): Boolean = false

    override fun onTouchEvent(e: android.view.MotionEvent): Boolean = false
}
