package cn.renlator.base.network

import cn.renlator.biz.login.api.ILoginManager

/** Registered for ServiceLoader in the tests: records what the network layer asks of the login module. */
class RecordingLoginManager : ILoginManager {
    companion object {
        val calls = mutableListOf<String>()
    }

    override fun setRegisterEnable(enable: Boolean) {}
    override fun goToLoginActivity() {}
    override fun goToRequestLogoffActivity() {}
    override fun logout() { calls.add("logout") }
    override fun sensitiveInterception(message: String) { calls.add("sensitive:$message") }
    override fun checkAccountStatus() {}
    override fun checkAppVersion() { calls.add("checkAppVersion") }
}
