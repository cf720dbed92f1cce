/*
 * A centred prompt, shown after a test result is shared, that offers to jump into a group chat or
 * simply close.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import cn.renlator.base.tools.util.ActivityManageUtils
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.dialog.BaseCenterDialog
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.R

/**
 * 分享测试结果后弹窗提示进群
 */
class ShareTestResultDialog(context: Context) : BaseCenterDialog(context) {

    var tvToConversation: TextView? = null
    var tvDismiss: TextView? = null
    override fun initView(view: View) {
        setCanceledOnTouchOutside(true)
        tvToConversation = findViewById(R.id.tv_to_conversation)
        tvDismiss = findViewById(R.id.tv_dismiss)
        // Closes the dialog and finishes the top activity. It then opens the chat route with the
        // consultant group id, falling back to the assistant group id when the consultant one is
        // null or empty; for example, consultant null and assistant A opens A.
        tvToConversation?.setOnClickListener {
            dismiss()
            ActivityManageUtils.finishTopActivity()
            VisitorCacheUtils.getConsultantGroupId().let {
                TIMRoomManager.arouteToConversationActivityOnly("/visitor/CHAT_ACTIVITY", if (it.isNullOrEmpty()) VisitorCacheUtils.getAssistantGroupId() else VisitorCacheUtils.getConsultantGroupId())
            }
        }
        tvDismiss?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A fixed width value handed to the base dialog, the same one
     * SingleConsultQuestionaireInfoDialog uses.
     */
    override fun getWidth() = 280

    override fun layoutId() = R.layout.dialog_share_test_result
}
