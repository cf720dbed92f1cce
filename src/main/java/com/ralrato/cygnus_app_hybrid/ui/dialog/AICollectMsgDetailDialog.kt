/*
 * Shows a saved user message and its agent reply in a bottom sheet, and routes what the user does
 * next. initView binds the views and wires four buttons, and each one dismisses the dialog after
 * it acts. refreshData stores the item that the share, chat and collect buttons read when clicked,
 * and setClickListener supplies the callback for chat and un-collect. Until refreshData runs, the
 * buttons send a null item or id.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ai.AICollectionListItemInfo

class AICollectMsgDetailDialog(context: Context) : BaseBottomDialog(context) {

    interface IClickListener {
        fun onChatClick(id: String?)

        fun onCancelClick(id: String)
    }

    private var onClick: IClickListener? = null
    private lateinit var tvUserMsg: TextView
    private lateinit var tvAgentMsg: TextView
    private lateinit var closeLine: IconFontTextView
    private lateinit var groupChat: IconFontTextView
    private lateinit var groupShare: IconFontTextView
    private lateinit var iconCollect: IconFontTextView
    /**
     * The buttons read this when clicked, not when initView runs, so a later refreshData changes
     * what they send.
     */
    private var model: AICollectionListItemInfo? = null

    override fun layoutId(): Int {
        return R.layout.dialog_ai_collect_msg_detail
    }

    override fun initView(view: View) {
        tvUserMsg = view.findViewById(R.id.tv_user_msg)
        tvAgentMsg = view.findViewById(R.id.tv_agent_msg)
        closeLine = view.findViewById(R.id.close_line)
        groupChat = view.findViewById(R.id.iftv_chat)
        groupShare = view.findViewById(R.id.iftv_share)
        iconCollect = view.findViewById(R.id.iftv_collect)

        closeLine.setOnClickListener { dismiss() }
        groupShare.clickWithTrigger {
            ARouter
                .getInstance()
                .build("/visitor/AI_COLLECTION_SHARE_ACTIVITY")
                .withSerializable("data", model)
                .navigation()
            dismiss()
        }

        groupChat.clickWithTrigger {
            onClick?.onChatClick(model?.agentTimMessageId)
            dismiss()
        }

        iconCollect.clickWithTrigger {
            // onCancelClick takes a non-null String, so a missing model or id is replaced by an
            // empty string.
            onClick?.onCancelClick(model?.agentTimMessageId ?: "")
            dismiss()
        }
    }

    /**
     * The text views are lateinit, so this must run after initView has bound them, or Kotlin
     * throws when they are accessed.
     */
    fun refreshData(model: AICollectionListItemInfo) {
        this.model = model
        tvUserMsg.text = model.userMessage
        tvAgentMsg.text = model.agentMessage
    }

    fun setClickListener(onClick: IClickListener) {
        this.onClick = onClick
    }
}
