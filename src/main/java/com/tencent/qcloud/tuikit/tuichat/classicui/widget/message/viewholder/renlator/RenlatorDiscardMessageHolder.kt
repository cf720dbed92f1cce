/*
 * Shows a discarded-message row with renlator_custom_message_discard as its variable area. Binding
 * adds nothing beyond what MessageBaseHolder already does, so the layout itself holds all of the
 * row's content.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator

import android.view.View

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R

class RenlatorDiscardMessageHolder(rootView: View) : MessageBaseHolder(rootView) {
    override fun getVariableLayout(): Int {
        return R.layout.renlator_custom_message_discard
    }

    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        super.layoutViews(msg, position)
    }

}
