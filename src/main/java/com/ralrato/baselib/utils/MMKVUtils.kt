/*
 * Stores and reads app settings, counters and cached profiles through MMKV key-value storage.
 * Simple flags and counters share the default instance, while each profile type gets its own named
 * instance whose ID is also its key. Consultant, visitor and assistant-client records for other
 * users share the "other_info" instance, keyed by group ID. Readers return null or a default when
 * nothing is stored, and clearAll wipes only some of the instances.
 */
package com.ralrato.baselib.utils

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.util.AppUtil

import com.ralrato.baselib.model.AssistantClientUserInfoModel
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.UserInfoModel
import com.tencent.mmkv.MMKV

/**
 * MMKV本地缓存工具类
 */
object MMKVUtils {

    /**
     * Holds records for other users keyed by group ID, so it never has fixed keys of its own.
     */
    const val MMKV_ID_OTHER_INFO = "other_info"
    /**
     * Each of these three constants is both a named instance ID and the single key used inside
     * that instance.
     */
    const val VISITOR_INFO = "visitor_info"
    const val CONSULT_INFO = "consult_info"
    const val ASSISTANT_INFO = "assistant_info"

    /**
     * Used as both the instance ID and the key for the stored pay way.
     */
    const val DEFAULT_PAY_WAY = "DEFAULT_PAY_WAY"

    // Callers use both these properties and the get/set functions below, so the property
    // accessors carry other JVM names.
    var defaultPayWay: Int
        @JvmName("defaultPayWay") get() = getDefaultPayWay()
        @JvmName("defaultPayWay") set(value) = setDefaultPayWay(value)
    val paymentCounts: Int @JvmName("paymentCounts") get() = getPaymentCounts()
    val deviceMMKV: MMKV @JvmName("deviceMMKV") get() = getDeviceMMKV()

    // AI提问询问用户信息
    fun getAIPrivacyStatus(): Boolean {
        return MMKV.defaultMMKV().decodeBool("AI_PRIVACY", false)
    }

    fun setAIPrivacyStatus(agree: Boolean) {
        MMKV.defaultMMKV().putBoolean("AI_PRIVACY", agree)
    }

    // AI手机号询问弹窗第一次弹出
    fun getAIFirstCollectStatus(): Boolean {
        // Defaults to true, so the collect dialog counts as first-time until false has been
        // written.
        return MMKV.defaultMMKV().decodeBool("AI_COLLECT_MSG", true)
    }

    fun setAIFirstCollectStatus(isFirst: Boolean) {
        MMKV.defaultMMKV().putBoolean("AI_COLLECT_MSG", isFirst)
    }

    // 支付计数器
    fun getPaymentCounts(): Int {
        return MMKV.defaultMMKV().decodeInt("PAY_COUNTS", 0)
    }

    fun setPaymentCounts(counts: Int) {
        MMKV.defaultMMKV().putInt("PAY_COUNTS", counts)
    }

    // 画板计数器
    fun getPaintsStatus(): Int {
        return MMKV.defaultMMKV().decodeInt("PAINT_COUNTS", 0)
    }

    fun setPaintsStatus(counts: Int) {
        MMKV.defaultMMKV().putInt("PAINT_COUNTS", counts)
    }

    // 测评：记录是否存在答题记录
    fun setExistsQuestionnaireHistory(exist: Boolean) {
        MMKV.defaultMMKV().putBoolean("existsQuestionnaireHistory", exist)
    }

    fun getExistsQuestionnaireHistory(): Boolean {
        return MMKV.defaultMMKV().decodeBool("existsQuestionnaireHistory", false)
    }

    /**
     * 获取权限状态，未记录时为0
     */
    fun getPermissionGrantState(permission: String): Int {
        // The permission string itself is the key in the default instance, so it shares that
        // namespace with the flags above and with writeTodoList keys, and clearAll wipes it.
        return MMKV.defaultMMKV().decodeInt(permission, 0)
    }

    /**
     * 设置权限状态
     */
    fun setPermissionGrantState(permission: String, granted: Int) {
        MMKV.defaultMMKV().putInt(permission, granted)
    }

    /**
     * 读访客用户信息
     */
    fun readVisitorUserInfo(): UserInfoModel? {
        return MMKV.mmkvWithID(VISITOR_INFO).run {
            // Checks for the key first, so an empty instance yields null without decoding.
            if (containsKey(VISITOR_INFO))
                decodeParcelable(VISITOR_INFO, UserInfoModel::class.java)
            else null
        }
    }

    /**
     * 写访客用户信息
     */
    fun writeVisitorUserInfo(userInfoModel: UserInfoModel) {
        MMKV.mmkvWithID(VISITOR_INFO).encode(VISITOR_INFO, userInfoModel)
    }

    /**
     * 清除访客用户信息
     */
    fun clearVisitorUserInfo() {
        MMKV.mmkvWithID(VISITOR_INFO).clearAll()
    }

    /**
     * 以groupID为key保存咨询师信息
     */
    fun writeConsultORAssistantInfoByGroupId(
        groupID: String,
        userInfoModel: ConsultDetailModel
    ) {
        // All three model types are stored in this one instance under the bare group ID, so
        // writing any of them replaces whatever was stored for that group ID before.
        MMKV.mmkvWithID(MMKV_ID_OTHER_INFO).encode(groupID, userInfoModel)
    }

    /**
     * 以groupID为key获取咨询师信息
     */
    fun getConsultORAssistantInfoByGroupId(groupID: String): ConsultDetailModel? {
        // There is no containsKey check here, so a missing group ID relies on decodeParcelable
        // returning null.
        return MMKV.mmkvWithID(MMKV_ID_OTHER_INFO)
            .decodeParcelable(groupID, ConsultDetailModel::class.java)
    }

    /**
     * 以咨询师的groupID为key保存访客信息
     */
    fun writeVisitorInfoByConsultantGroupId(
        groupID: String,
        userInfoModel: UserInfoModel
    ) {
        MMKV.mmkvWithID(MMKV_ID_OTHER_INFO).encode(groupID, userInfoModel)
    }

    /**
     * 以咨询师的groupID为key获取访客信息
     */
    fun getVisitorInfoByConsultantGroupId(groupID: String): UserInfoModel? {
        return MMKV.mmkvWithID(MMKV_ID_OTHER_INFO)
            .decodeParcelable(groupID, UserInfoModel::class.java)
    }

    /**
     * 以groupID为key保存助教版的client信息
     */
    fun writeVisitorInfoByAssistantGroupId(
        groupID: String,
        userInfoModel: AssistantClientUserInfoModel
    ) {
        MMKV.mmkvWithID(MMKV_ID_OTHER_INFO).encode(groupID, userInfoModel)
    }

    /**
     * 以groupID为key获取助教版的client信息
     */
    fun getVisitorInfoByAssistantGroupId(groupID: String): AssistantClientUserInfoModel? {
        return MMKV.mmkvWithID(MMKV_ID_OTHER_INFO)
            .decodeParcelable(groupID, AssistantClientUserInfoModel::class.java)
    }

    /**
     * 记录待办是否全部完成
     */
    fun writeTodoList(key: String, allDone: Boolean) {
        MMKV.defaultMMKV().putBoolean(key, allDone)
    }

    /**
     * 读取待办是否全部完成
     */
    fun getTodoList(key: String): Boolean {
        // Reads through the SharedPreferences-style getBoolean, so a key never written reads as
        // false.
        return MMKV.defaultMMKV().getBoolean(key, false)
    }

    /**
     * 读咨询师信息
     */
    fun readConsultInfo(): ConsultDetailModel? {
        return MMKV.mmkvWithID(CONSULT_INFO).run {
            if (containsKey(CONSULT_INFO))
                decodeParcelable(
                    CONSULT_INFO,
                    ConsultDetailModel::class.java
                )
            else null
        }
    }

    /**
     * 读助教基础信息
     */
    fun readAssistantInfo(): ConsultDetailModel? {
        return MMKV.mmkvWithID(ASSISTANT_INFO).run {
            if (containsKey(ASSISTANT_INFO))
                decodeParcelable(
                    ASSISTANT_INFO,
                    ConsultDetailModel::class.java
                )
            else null
        }
    }

    /**
     * 写咨询师信息
     */
    fun writeConsultInfo(consultDetailModel: ConsultDetailModel) {
        MMKV.mmkvWithID(CONSULT_INFO).encode(CONSULT_INFO, consultDetailModel)
    }

    /**
     * 写助教信息
     */
    fun writeAssistantInfo(consultDetailModel: ConsultDetailModel) {
        MMKV.mmkvWithID(ASSISTANT_INFO).encode(ASSISTANT_INFO, consultDetailModel)
    }

    /**
     * 清除咨询师信息
     */
    fun clearConsultInfo() {
        MMKV.mmkvWithID(CONSULT_INFO).clearAll()
    }

    /**
     * 清除助教信息
     */
    fun clearAssistantInfo() {
        MMKV.mmkvWithID(ASSISTANT_INFO).clearAll()
    }

    fun getDefaultPayWay(): Int {
        // The single-key overload is used, so an unset pay way reads as 0.
        return MMKV.mmkvWithID(DEFAULT_PAY_WAY).decodeInt(DEFAULT_PAY_WAY)
    }

    fun setDefaultPayWay(payWay: Int) {
        MMKV.mmkvWithID(DEFAULT_PAY_WAY).encode(DEFAULT_PAY_WAY, payWay)
    }

    /**
     * 清除所有其他人信息
     */
    fun clearOtherUserInfo() {
        MMKV.mmkvWithID(MMKV_ID_OTHER_INFO).clearAll()
    }

    fun savePhoneGetSmsTime(phone: String) {
        // Stores the time in whole seconds since the epoch, one entry per phone number.
        MMKV.mmkvWithID("phone").putLong(phone, System.currentTimeMillis() / 1000)
    }

    fun getPhoneGetSmsTime(phone: String): Long {
        return MMKV.mmkvWithID("phone").run {
            // A phone number never saved reads as 0.
            decodeLong(phone)
        }
    }

    fun savePolicyAgreeTime() {
        MMKV.mmkvWithID("policy_agree").putLong("policy_agree", System.currentTimeMillis() / 1000)
    }

    fun getPolicyAgreeTime(): Long {
        return MMKV.mmkvWithID("policy_agree").decodeLong("policy_agree")
    }

    /**
     * Not touched by clearAll, so data in this instance survives it.
     */
    fun getDeviceMMKV(): MMKV {
        return MMKV.mmkvWithID("device")
    }

    // 忽略更新的版本号
    fun writeIgnoreVersionString(version: String) {
        try {
            // Stores whatever AppUtil.getVersionSum gives for the version, widened to Long, so it
            // can be compared with getIgnoreVersionString.
            val versionSum = AppUtil.getVersionSum(version).toLong()
            MMKV.mmkvWithID("ignore_version").putLong("ignore_version", versionSum)
        } catch (e: Exception) {
            // On failure the error is reported and nothing is written, so the previous ignored
            // version stays.
            APMUtils.reportMediumCustomException("缓存异常", e)
            e.printStackTrace()
        }
    }

    //返回忽略更新的版本号，未记录时默认为当前版本，出错时返回0
    fun getIgnoreVersionString(): Long {
        val key = "ignore_version"
        val version: Long
        try {
            val versionName: String = AppUtil.getAppVersionName()
            // Falls back to the installed version's sum, so with nothing stored the current
            // version counts as ignored.
            val defaultVersion: Long = AppUtil.getVersionSum(versionName).toLong()
            version = MMKV.mmkvWithID("ignore_version").getLong(key, defaultVersion)
        } catch (e: Exception) {
            APMUtils.reportMediumCustomException("缓存异常", e)
            // Any failure, including one while reading the installed version, yields 0.
            return 0
        }
        return version
    }

    fun writeVisitorInfo(key: String, value: String): Boolean {
        // Plain strings share the visitor instance with the parcelable profile, so
        // clearVisitorUserInfo removes them too; returns whether MMKV stored the value.
        return MMKV.mmkvWithID(VISITOR_INFO).encode(key, value)
    }

    fun readVisitorInfo(key: String): String? {
        return MMKV.mmkvWithID(VISITOR_INFO).run {
            if (containsKey(key)) {
                decodeString(key)
            } else null
        }
    }

    /**
     * 清除全部缓存
     */
    fun clearAll() {
        // Clears the consult, assistant and visitor instances plus the default one; "other_info",
        // pay way, phone, policy, device and ignore-version instances keep their data.
        clearConsultInfo()
        clearAssistantInfo()
        clearVisitorUserInfo()

        MMKV.defaultMMKV().clearAll()
    }
}
