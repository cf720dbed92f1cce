/*
 * A menu entry that shows a config item's name and opens the item's link through the app's
 * navigation helper when tapped.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.MenuItemConfig
import com.ralrato.cygnus_app_hybrid.utils.VisitorNavigationUtils

class AssistantChatMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
): FrameLayout(context,attrs,defStyleAttr) {

    private val mTextView: TextView

    init {
        // The layout's root must be a TextView or this cast throws. It is inflated unattached and
        // then added, so it becomes the only child.
        mTextView = LayoutInflater.from(context).inflate(R.layout.widget_assistant_menu_item_layout,this,false) as TextView
        addView(mTextView)
    }

    fun setValue(data : MenuItemConfig) {
        mTextView.text = data.name
        // Each call replaces the previous click handler, so only the latest config's link is
        // followed.
        mTextView.clickWithTrigger {
            VisitorNavigationUtils.navigation(context, data.link)
        }
    }
}
