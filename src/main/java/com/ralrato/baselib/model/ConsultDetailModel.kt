package com.ralrato.baselib.model

import android.os.Parcel
import android.os.Parcelable
import com.alibaba.fastjson.JSON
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
    var sex: Int? = null
) : Parcelable, Serializable, IBaseUserInfo {

    override fun getIUserId(): String = id

    override fun getDisplayName(): String = realName

    override fun getIAvatar(): String = avatar

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(JSON.toJSONString(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConsultDetailModel> {
        override fun createFromParcel(parcel: Parcel): ConsultDetailModel =
            JSON.parseObject(parcel.readString(), ConsultDetailModel::class.java)

        override fun newArray(size: Int): Array<ConsultDetailModel?> = arrayOfNulls(size)
    }
}
