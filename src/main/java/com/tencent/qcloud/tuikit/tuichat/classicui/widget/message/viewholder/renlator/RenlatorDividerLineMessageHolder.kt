/*
 * Shows a divider-line message row from its own layout, with no message fields bound.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator

import android.view.View

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R

class RenlatorDividerLineMessageHolder(rootView: View) : MessageBaseHolder(rootView){
    override fun getVariableLayout(): Int {
        return R.layout.renlator_custom_message_divider_line
    }

    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        super.layoutViews(msg, position)
        // Runs after the base binding so that the time label the base may have shown is hidden
        // again.
        chatTimeText.visibility = View.GONE
    }

}
