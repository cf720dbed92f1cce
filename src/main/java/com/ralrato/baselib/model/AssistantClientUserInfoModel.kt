/*
 * Adapts an assistant-side session record to the visitor user-info interfaces, answering most
 * queries from the nested client and falling back to fixed defaults when that client is null.
 * Session status, risk and consult status are derived from integer codes. Parceling writes only
 * part of the state, and the Parcel constructor must read it back in the same order that
 * writeToParcel uses.
 */
package com.ralrato.baselib.model

import android.os.Parcel
import android.os.Parcelable

import com.ralrato.baselib.utils.infocache.IBaseUserInfo

data class AssistantClientUserInfoModel(
    val assistantInGroup: Boolean,
    val client: Client?,
    val endTime: Any?,
    val id: Int?,
    val startTime: Any?,
    val status: Int?,
    val color: String,
    val unReadSystemMsgNum: Int?
) : IVisitorUserInfoModel, Parcelable, IBaseUserInfo {
    // endTime and startTime are not parceled; the unread count is reset to 0
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(Client::class.java.classLoader),
        null,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        null,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString() ?: "",
        0
    ) {
    }

    override fun isExistGroup(): Boolean = assistantInGroup

    /**
     * With no client this yields an empty string, while getIUserId returns null in the same case.
     */
    override val visitorId: String
        get() = client?.id ?: ""

    override val visitorNickName: String?
        get() = client?.nickname

    override val visitorTypeString: String?
        get() = client?.visitorType

    /**
     * Only status 0 means open, so a null or any other code, such as 1, reads as closed.
     */
    override val sessionStatus: SessionStatus
        get() = if (status == 0) SessionStatus.SESSION_OPENED else SessionStatus.SESSION_CLOSED

    override fun isMockData(): Boolean = false

    override val itemBackgroundColor: String get() = color

    // Only a client with riskState 0 counts as not at risk
    override fun isRiskStatus(): Boolean = if (client == null) true else client.riskState != 0

    /**
     * A null client or a code outside 0..5, such as 7, falls back to NOT_BUY, the same result as
     * code 0.
     */
    override val consultStatus: ConsultStatus get() {
        return when (client?.behaviorState) {
            0 -> ConsultStatus.NOT_BUY
            1 -> ConsultStatus.CHOICE_CONSULTANT
            2 -> ConsultStatus.BUY
            3 -> ConsultStatus.IN_CONSULTATION
            4 -> ConsultStatus.END_OF_CONSULTATION
            5 -> ConsultStatus.TO_BE_CONSULTATION
            else -> ConsultStatus.NOT_BUY
        }
    }

    override val visitorTagList: List<ClientTagModel>? get() = client?.tags

    override val visitorRemark: String get() = ""

    override val markRelId: String get() = ""

    override val groupUnReadSystemMsgNum: Int? get() = unReadSystemMsgNum

    override fun getRiskTagList(): ArrayList<String>? = client?.visitorRiskTagList

    override val visitorGroupId: String? get() {
        return client?.imGroupId
    }

    /**
     * The order here (flag byte, client, id, status, color) must match the reads in the Parcel
     * constructor. Moving one write shifts every later field on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (assistantInGroup) 1 else 0)
        parcel.writeParcelable(client, flags)
        parcel.writeValue(id)
        parcel.writeValue(status)
        parcel.writeString(color)
    }

    override fun describeContents(): Int =
        0


    companion object CREATOR : Parcelable.Creator<AssistantClientUserInfoModel> {
        override fun createFromParcel(parcel: Parcel): AssistantClientUserInfoModel {
            return AssistantClientUserInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<AssistantClientUserInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun getIUserId(): String? = client?.id

    override fun getDisplayName(): String? = client?.nickname

    /**
     * Every instance reports this same fixed avatar, whatever the client holds.
     */
    override fun getIAvatar(): String = "default.png"
}
