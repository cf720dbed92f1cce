/*
 * Holds a visitor's state codes, identifiers, assigned assistants, tags and risk tags, and moves
 * it between components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * fields in the same fixed order. Tags are rebuilt through ClientTagModel's creator. Null strings
 * read back become empty strings, while null lists stay null.
 */
package com.ralrato.baselib.model

import android.os.Parcel
import android.os.Parcelable

data class Client(
    val behaviorState: Int,
    val id: String,
    val imGroupId: String,
    val nickname: String,
    val riskState: Int,
    val talkStatus: Int,
    val tags: List<ClientTagModel>?,
    val virtualAssistantId: String,
    val currentAssistantId: String,
    val virtualAssistantRealName: String,
    val virtualAssistantAvatar: String,
    val visitorType: String,
    val visitorRiskTagList: ArrayList<String>?
) : Parcelable {
    /**
     * Each read consumes the next value in declaration order, so this list must mirror
     * writeToParcel one for one. For example, the readInt after the three strings takes riskState.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(ClientTagModel),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(behaviorState)
        parcel.writeString(id)
        parcel.writeString(imGroupId)
        parcel.writeString(nickname)
        parcel.writeInt(riskState)
        parcel.writeInt(talkStatus)
        // A null list is written as a length of -1, and createTypedArrayList turns it back into
        // null, so a missing tag list is kept apart from an empty one.
        parcel.writeTypedList(tags)
        parcel.writeString(virtualAssistantId)
        parcel.writeString(currentAssistantId)
        parcel.writeString(virtualAssistantRealName)
        parcel.writeString(virtualAssistantAvatar)
        parcel.writeString(visitorType)
        parcel.writeStringList(visitorRiskTagList)
    }

    override fun describeContents(): Int =
        0


    /**
     * Android finds this creator through the CREATOR name, and newArray only allocates a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<Client> {
        override fun createFromParcel(parcel: Parcel): Client {
            return Client(parcel)
        }

        override fun newArray(size: Int): Array<Client?> {
            return arrayOfNulls(size)
        }
    }
}
