/*
 * Holds a login result's tokens, expiry, roles, chat IDs, linked ConsultModel and account flags,
 * and passes them between Android components as a Parcel. writeToParcel and readFrom walk the
 * fields in the same order with matching types, so any change to one must be mirrored in the
 * other. CREATOR starts from a fresh instance with its default values and fills it through
 * readFrom.
 */
package com.ralrato.baselib.model

import android.os.Parcel
import android.os.Parcelable

class SmsLoginModel() : Parcelable {
    // Null strings in the parcel keep the field defaults. A function, not a second constructor:
    // fastjson builds a Kotlin class with several constructors through the longest one.
    private fun readFrom(parcel: Parcel): SmsLoginModel {
        parcel.readString()?.let { access_token = it }
        parcel.readString()?.let { refresh_token = it }
        parcel.readString()?.let { token_type = it }
        expires_in = parcel.readLong()
        // Booleans travel as ints: writeToParcel writes 1 or 0, and any nonzero value reads back
        // as true.
        first = parcel.readInt() != 0
        parcel.readString()?.let { defaultRole = it }
        parcel.readString()?.let { roles = it }
        parcel.readString()?.let { rongcloudToken = it }
        parcel.readString()?.let { activity = it }
        parcel.readString()?.let { rongcloudGroupId = it }
        parcel.readString()?.let { id = it }
        // Read with ConsultModel's class loader; it comes back null when writeToParcel was given a
        // null rel.
        rel = parcel.readParcelable(ConsultModel::class.java.classLoader)
        parcel.readString()?.let { trtcToken = it }
        loggingOut = parcel.readInt() != 0
        return this
    }


    var access_token = ""
    var refresh_token = ""
    var token_type = ""
    var expires_in: Long = 0
    var first = true
    var defaultRole = ""
    var roles = ""
    var rongcloudToken = ""
    var activity = ""
    var rongcloudGroupId = ""
    var id = ""
    var rel: ConsultModel? = null
    // 腾讯 IM / TRTC 登录用的 UserSig
    var trtcToken = ""
    // 账号处于注销申请中
    var loggingOut = false


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(refresh_token)
        parcel.writeString(token_type)
        parcel.writeLong(expires_in)
        // Same 1/0 encoding as loggingOut below, matched by the `!= 0` checks in readFrom.
        parcel.writeInt(if (first) 1 else 0)
        parcel.writeString(defaultRole)
        parcel.writeString(roles)
        parcel.writeString(rongcloudToken)
        parcel.writeString(activity)
        parcel.writeString(rongcloudGroupId)
        parcel.writeString(id)
        parcel.writeParcelable(rel, flags)
        parcel.writeString(trtcToken)
        parcel.writeInt(if (loggingOut) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SmsLoginModel> {
        override fun createFromParcel(parcel: Parcel): SmsLoginModel {
            return SmsLoginModel().readFrom(parcel)
        }

        /**
         * Array slots start null and are filled in when the framework unparcels a typed array.
         */
        override fun newArray(size: Int): Array<SmsLoginModel?> {
            return arrayOfNulls(size)
        }
    }
}
