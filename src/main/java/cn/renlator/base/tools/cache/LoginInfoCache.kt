package cn.renlator.base.tools.cache

import cn.renlator.base.network.RenlatorNetManager
import cn.renlator.base.tools.bean.SmsLoginModel
import com.ralrato.baselib.utils.MiitHelper
import com.tencent.mmkv.MMKV

/**
 * 登录信息缓存：登录结果（token、用户 id、角色、TRTC token）与设备 OAID 存在 MMKV 中，重启后仍在
 */
object LoginInfoCache {

    private const val KEY_LOGIN = "login_info"
    private const val KEY_TRTC_TOKEN = "trtc_token"
    private const val KEY_OAID = "oaid"

    private val loginMMKV: MMKV get() = MMKV.mmkvWithID(KEY_LOGIN)

    // OAID belongs to the device, so it lives in the "device" store that logout does not clear.
    private val deviceMMKV: MMKV get() = MMKV.mmkvWithID("device")

    private var loginModel: SmsLoginModel? = null
    private var oaidRequested = false

    // Callers use both the property and the getXxx() form, so the properties get other JVM names.
    val userId: String? @JvmName("userId") get() = getUserId()
    val token: String? @JvmName("token") get() = getToken()
    val TRTCToken: String? @JvmName("TRTCToken") get() = getTRTCToken()
    val OAID: String @JvmName("OAID") get() = getOAID()

    fun login(loginModel: SmsLoginModel) {
        this.loginModel = loginModel
        loginMMKV.encode(KEY_LOGIN, loginModel)
        if (loginModel.trtcToken.isNotEmpty()) updateTRTCToken(loginModel.trtcToken)
    }

    fun isLogin(): Boolean = !exportLoginInfo()?.access_token.isNullOrEmpty()

    fun exportLoginInfo(): SmsLoginModel? {
        if (loginModel == null) {
            loginModel = loginMMKV.decodeParcelable(KEY_LOGIN, SmsLoginModel::class.java)
        }
        return loginModel
    }

    fun getUserId(): String? = exportLoginInfo()?.id

    /**
     * Authorization header value, e.g. "bearer 3f2a..." ; null when not logged in.
     */
    fun getToken(): String? = exportLoginInfo()?.run { "$token_type $access_token".trim() }

    fun getRole(): String? = exportLoginInfo()?.defaultRole

    fun getTRTCToken(): String? = loginMMKV.decodeString(KEY_TRTC_TOKEN)

    fun updateTRTCToken(trtcToken: String) {
        loginMMKV.encode(KEY_TRTC_TOKEN, trtcToken)
    }

    /**
     * The cached OAID, or "" until the MSA SDK has delivered one; the first call asks for it.
     */
    fun getOAID(): String {
        val oaid = deviceMMKV.decodeString(KEY_OAID)
        if (oaid.isNullOrEmpty() && !oaidRequested) {
            oaidRequested = true
            MiitHelper(object : MiitHelper.AppIdsUpdater {
                override fun OnIdsAvalid(ids: String) {
                    // "ERROR_NONE " is what MiitHelper reports when the device gives no OAID.
                    if (ids.isNotBlank() && ids != "ERROR_NONE ") deviceMMKV.encode(KEY_OAID, ids)
                }
            }).getDeviceIds(RenlatorNetManager.getApplication())
        }
        return oaid ?: ""
    }

    fun clearCache() {
        loginModel = null
        loginMMKV.clearAll()
    }
}
