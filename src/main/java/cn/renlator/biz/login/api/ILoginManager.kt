/*
 * Contract for login-module actions: toggling registration, opening login or logoff screens,
 * logging out, and sensitive-word, account and version checks.
 */
package cn.renlator.biz.login.api

interface ILoginManager {

    fun setRegisterEnable(enable: Boolean)

    // 跳转登录页面
    fun goToLoginActivity()

    // 跳转注销账户页面
    fun goToRequestLogoffActivity()

    fun logout()

    // 敏感词检测拦截
    fun sensitiveInterception(message: String)

    // 检查账户有效性
    fun checkAccountStatus()

    // 检查app版本有效性
    fun checkAppVersion()

}
