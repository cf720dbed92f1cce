/*
 * Holds the visitor's assistant and consultant group ids in memory and mirrors them to MMKV. It
 * also stores each group's member info in the chat caches. setGroupListInfo replaces both ids from
 * a group list, setGroupFromCache restores them from MMKV, and getTargetRoleType compares an
 * incoming group id against them. A questionnaire-history flag is loaded lazily from MMKV and
 * written back only when it changes.
 */
package com.ralrato.baselib.utils

import cn.renlator.base.tools.Logger

import com.ralrato.baselib.cache.ChatInfoCache
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.model.visitor.VisitorGroupListBean

object VisitorCacheUtils {

    // Callers use both the properties and the getXxx() form, so the getters carry other JVM names.
    @get:JvmName("consultantGroupId")
    var consultantGroupId: String? = null
    @get:JvmName("assistantGroupId")
    var assistantGroupId: String? = null

    fun getConsultantGroupId(): String? = consultantGroupId

    fun getAssistantGroupId(): String? = assistantGroupId

    fun setGroupListInfo(groupList: VisitorGroupListBean?) {
        consultantGroupId = groupList?.consultantGroupId
        assistantGroupId = groupList?.assistantGroupId
        // Null ids are written as empty strings, so values saved earlier do not stay in MMKV
        // while memory holds null.
        MMKVUtils.writeVisitorInfo("assistantGroupId", assistantGroupId ?: "")
        MMKVUtils.writeVisitorInfo("consultantGroupId", consultantGroupId ?: "")
        refreshConsultantInfoBean(consultantGroupId ?: "", groupList?.consultant)
        refreshVirtualAssistantInfoBean(assistantGroupId ?: "", groupList?.assistant)
    }

    fun setGroupFromCache() {
        // Empty strings, which setGroupListInfo writes for null ids, are read back as null.
        assistantGroupId = MMKVUtils.readVisitorInfo("assistantGroupId")?.takeIf { it.isNotEmpty() }
        consultantGroupId = MMKVUtils.readVisitorInfo("consultantGroupId")?.takeIf { it.isNotEmpty() }
    }

    fun refreshVirtualAssistantInfoBean(
        groupId: String,
        assistantInfoBean: ConsultDetailModel?
    ) {
        // A null bean leaves every cache untouched. Only the assistant's info also goes to
        // ChatInfoCache; the consultant path does not update it.
        assistantInfoBean?.let {
            ChatInfoCache.setCurrentAssistantInfo(
                groupId,
                it.id,
                it.realName,
                it.avatar
            )
            CacheUtil.get().writeOtherUserInfo(groupId, it, true)
        }
    }

    private fun refreshConsultantInfoBean(
        groupId: String,
        consultantInfoBean: ConsultDetailModel?
    ) {
        consultantInfoBean?.let {
            CacheUtil.get().writeOtherUserInfo(groupId, it, true)
        }
    }

    fun getTargetRoleType(groupId: String?): RoleType {
        // The assistant id is checked first, so if both ids are equal the answer is Assistant. A
        // null groupId also matches an assistant id that is still null.
        return if (groupId == assistantGroupId) {
            Logger.e(VisitorCacheUtils.TAG, "对方是助理")
            RoleType.Assistant
        } else if (groupId == consultantGroupId) {
            Logger.e(VisitorCacheUtils.TAG, "对方是咨询师")
            RoleType.Consultant
        } else {
            Logger.e(VisitorCacheUtils.TAG, "对方角色未知")
            RoleType.Uknow
        }
    }


    const val TAG = "VisitorCacheUtils"

    private var existsQuestionnaireHistoryValue: Boolean? = null

    fun setExistsQuestionnaireHistory(exists: Boolean) {
        // While the cached value is still null, any call writes to MMKV; after that, only a change
        // is written.
        if (existsQuestionnaireHistoryValue != exists) {
            existsQuestionnaireHistoryValue = exists
            MMKVUtils.setExistsQuestionnaireHistory(exists)
        }
    }

    fun getExistsQuestionnaireHistory(): Boolean {
        if (existsQuestionnaireHistoryValue == null) {
            // Only the first read loads from MMKV; later reads use the memory value and never
            // reread storage.
            existsQuestionnaireHistoryValue = MMKVUtils.getExistsQuestionnaireHistory()
        }
        return existsQuestionnaireHistoryValue!!
    }

    fun clearAll() {
        // Only memory is cleared; the ids saved in MMKV stay, so a later setGroupFromCache brings
        // them back.
        consultantGroupId = null
        assistantGroupId = null
    }
}
