/*
 * A scroll container whose requestChildFocus does nothing, so a child that gains focus never makes
 * the view scroll to reveal it.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.widget.NestedScrollView

/**
 * requestChildFocus 为空实现，子控件获得焦点时不会自动滚动到该控件上
 *
 */
class StopAutoScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    NestedScrollView(context, attrs) {
    override fun requestChildFocus(child: View, focused: View?) {}

}
