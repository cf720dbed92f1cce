/*
 * Connects the login module to the app's base module by implementing ILoginManager. Logout clears
 * state through CacheUtil, sensitive-word messages arrive as JSON and are shown in a dialog, and
 * version checks go to AppVersionManager. The register, account-status and navigation callbacks
 * are left as no-ops.
 */
package com.ralrato.cygnus_app_hybrid.impl

import cn.renlator.biz.login.api.ILoginManager
import com.google.gson.Gson
import com.ralrato.baselib.model.SensitiveCheckResponse
import com.ralrato.baselib.utils.AppVersionManager
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.ui.dialog.SensitiveDialogUtils

// 登录模块和基础模块连接服务实现类
class LoginManagerServiceImpl : ILoginManager {

    override fun logout() {
        CacheUtil.get().logout()
    }

    override fun sensitiveInterception(message: String) {
        // Gson maps the JSON message onto SensitiveCheckResponse and throws if the text is
        // malformed.
        val response = Gson().fromJson(message, SensitiveCheckResponse::class.java)
        showTextTypeDialog(response)
    }

    // 显示敏感词弹窗
    private fun showTextTypeDialog(result: SensitiveCheckResponse) {
        SensitiveDialogUtils.showSensitiveDialog(result)
    }

    override fun setRegisterEnable(enable: Boolean) {

    }

    override fun checkAccountStatus() {

    }

    override fun goToLoginActivity() {

    }

    override fun goToRequestLogoffActivity() {

    }

    override fun checkAppVersion() {
        AppVersionManager.checkAppVersion(true)
    }
}
