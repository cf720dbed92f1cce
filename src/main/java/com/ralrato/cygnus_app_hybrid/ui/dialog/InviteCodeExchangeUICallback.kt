/*
 * Host side of the invite-code dialog: runs exchanges, reports results and supplies the user's own
 * code.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

/**
 * 邀请码兑换UI交互回调接口
 */
interface InviteCodeExchangeUICallback {
    fun setExchangeActions(successAction: () -> Unit, failAction: (String) -> Unit)
    fun onExchangeClick(inputInviteCode: String)
    fun getSelfInviteCode(): String
}
