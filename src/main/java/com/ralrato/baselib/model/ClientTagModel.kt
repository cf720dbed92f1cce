/*
 * A visitor tag made Parcelable by hand: id, then name, written as two plain strings.
 */
package com.ralrato.baselib.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 来访者标签
 */
data class ClientTagModel(var id: String = "", var name: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the strings back in this same order, so the two must change
        // together.
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClientTagModel> {
        /**
         * A null string read from the parcel becomes an empty field instead.
         */
        override fun createFromParcel(parcel: Parcel): ClientTagModel =
            ClientTagModel(parcel.readString() ?: "", parcel.readString() ?: "")

        override fun newArray(size: Int): Array<ClientTagModel?> = arrayOfNulls(size)
    }
}
