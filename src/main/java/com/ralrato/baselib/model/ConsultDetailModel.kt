/*
 * Holds a counselor or assistant profile in three roles: a multi-type list row through itemType, a
 * user-info source through IBaseUserInfo, and an object passed between components as a Parcelable
 * or Serializable. Parceling turns the whole object, therapies included, into one fastjson string.
 * Unparceling parses that string back, so any property fastjson maps survives the round trip
 * without per-field parcel code.
 */
package com.ralrato.baselib.model

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ralrato.baselib.utils.infocache.IBaseUserInfo
import java.io.Serializable

/**
 * 咨询师 / 助理信息；role 为 RoleType 的 type。Parcel 中以 JSON 文本保存
 */
data class ConsultDetailModel(
    var id: String = "",
    var realName: String = "",
    var avatar: String = "",
    var role: String = "",
    var sex: Int? = null,
    // 咨询师状态（4、5 为接诊中，其余不可购买）、是否接受文字套餐、接待与休息情况（restDay 为休息的星期 "1"~"7"）
    var status: Int = 0,
    var acceptTextPlan: Boolean = false,
    var isOutOfServingLimit: Boolean = false,
    var enableServing: Boolean = false,
    var isRest: Boolean = false,
    var restDay: List<String> = listOf(),
    // 推荐卡片：英文名、承诺回复时长（分钟）、从业起始时间、帮助人数、简介、证书（逗号分隔）
    var enName: String = "",
    var replyTimeliness: String = "",
    var workStartTime: String = "",
    var helpVisitors: String = "",
    var description: String = "",
    var certificates: String = "",
    // 欢迎语
    var welcome: String? = null,
    override var itemType: Int = 0
) : Parcelable, Serializable, IBaseUserInfo, MultiItemEntity {

    // 擅长的心理疗法
    var therapies: List<QuestionItemModel>? = null

    /**
     * IBaseUserInfo callers get their identity from id, realName and avatar.
     */
    override fun getIUserId(): String = id

    override fun getDisplayName(): String = realName

    override fun getIAvatar(): String = avatar

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the whole object as a single JSON string, not field by field.
        parcel.writeString(JSON.toJSONString(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConsultDetailModel> {
        /**
         * Parses the one string that writeToParcel wrote, so the two methods must stay paired.
         */
        override fun createFromParcel(parcel: Parcel): ConsultDetailModel =
            JSON.parseObject(parcel.readString(), ConsultDetailModel::class.java)

        override fun newArray(size: Int): Array<ConsultDetailModel?> = arrayOfNulls(size)
    }
}
