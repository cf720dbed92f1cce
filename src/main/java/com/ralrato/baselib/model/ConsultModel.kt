/*
 * Holds an assistant's profile. It is passed as a Parcelable whose parcel holds one fastjson
 * string of the whole object, the education list included.
 */
package com.ralrato.baselib.model

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.JSON

/**
 * 助理（咨询人员）资料；Parcel 中以 JSON 文本保存
 */
data class ConsultModel(
    var id: String = "",
    var realName: String = "",
    var enName: String = "",
    var avatar: String = "",
    var description: String = "",
    // 逗号分隔，每项可带 "-" 分隔的说明
    var certificates: String = "",
    var status: Int = 0,
    var welcome: String? = null,
    var umsEducationalList: List<UmsEducationalModel> = listOf()
) : Parcelable {

    /**
     * One education entry; it travels inside the parent's JSON, so it needs no Parcelable code of
     * its own.
     */
    data class UmsEducationalModel(
        var education: String? = null,
        var university: String = "",
        var profession: String = ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(JSON.toJSONString(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConsultModel> {
        /**
         * Maps the single string from writeToParcel back onto a new ConsultModel.
         */
        override fun createFromParcel(parcel: Parcel): ConsultModel =
            JSON.parseObject(parcel.readString(), ConsultModel::class.java)

        override fun newArray(size: Int): Array<ConsultModel?> = arrayOfNulls(size)
    }
}
