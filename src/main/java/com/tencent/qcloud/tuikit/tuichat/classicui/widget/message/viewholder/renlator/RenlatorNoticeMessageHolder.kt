/*
 * Shows a system notice row whose content comes from the renlator_custom_message_system layout.
 * The override only calls the base binding, so no message fields are bound here.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.renlator

import android.view.View

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder
import com.tencent.qcloud.tuikit.tuichat.R

class RenlatorNoticeMessageHolder(rootView: View) : MessageBaseHolder(rootView) {
    override fun getVariableLayout(): Int {
        return R.layout.renlator_custom_message_system
    }

    override fun layoutViews(msg: TUIMessageBean?, position: Int) {
        super.layoutViews(msg, position)


    }
}
