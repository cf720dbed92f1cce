/*
 * Connects the invite-code dialog to the view model of VisitorHomeFragment. An exchange click
 * passes the typed code to bindInviteCode, and the user's own code is read from the invoteCode
 * LiveData. The dialog hands its success and failure actions to setExchangeActions, which stores
 * them here so other code can run them later.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import com.ralrato.cygnus_app_hybrid.ui.dialog.InviteCodeExchangeUICallback

//(邀请码兑换对话框所使用) 绘制对话框界面时所使用的回调

class InviteCodeExchangeCallback(private val fragment: VisitorHomeFragment) :
    InviteCodeExchangeUICallback {

    var successActionInDialog: (() -> Unit)? = null  //设置兑换有效后操作回调
    var failActionInDialog: ((String) -> Unit)? = null  //设置兑换无效后操作回调

    override fun onExchangeClick(inputInviteCode: String) {
        fragment.mInvoteCodeViewModel?.bindInviteCode(inputInviteCode)
    }

    override fun getSelfInviteCode(): String {
        // Returns an empty string when the view model is null or the LiveData holds no value yet.
        return fragment.mInvoteCodeViewModel?.invoteCode?.value ?: ""
    }

    override fun setExchangeActions(
        successAction: () -> Unit,
        failAction: (String) -> Unit
    ) {
        successActionInDialog = successAction
        failActionInDialog = failAction
    }
}
