/*
 * Holds one user's or visitor's profile in mutable fields and shows it through two interfaces. The
 * IVisitorUserInfoModel members map onto fields such as id, nickname, rongcloudGroupId, relId and
 * remark, and the IBaseUserInfo getters return id, nickname and avatar. Some interface members
 * return fixed values whatever the fields hold. To cross between Android components, writeToParcel
 * writes the fields in a fixed order, and CREATOR fills a fresh empty instance through readFrom in
 * that same order.
 */
package com.ralrato.baselib.model

import android.os.Parcel
import android.os.Parcelable
import com.ralrato.baselib.utils.infocache.IBaseUserInfo

class UserInfoModel() : Parcelable, IVisitorUserInfoModel, IBaseUserInfo {
    override val visitorId: String
        get() = id

    /**
     * Not written to the parcel, so a copy rebuilt by CREATOR always has false here.
     */
    var isMock = false

    override val visitorNickName: String
        get() = nickname

    override val visitorGroupId: String
        get() = rongcloudGroupId

    /**
     * Can be null if the field was set to null, because visitorType is nullable.
     */
    override val visitorTypeString: String?
        get() = visitorType

    var id = ""
    var userId = ""
    var phone = ""
    var nickname = ""
    /**
     * Nullable, but after a parcel round trip a null sex comes back as -1 and is never null.
     */
    var sex: Int? = null
    /**
     * Null is written as 0L, so after a round trip null and 0 cannot be told apart.
     */
    var birth: Long? = null
    var realName = ""
    var remark = ""
    var address = ""
    var rongcloudToken = ""
    var rongcloudGroupId = ""
    var rongcloudGroupName = ""
    var sourceUserCode = ""
    var createTime: Long? = null
    var status: Int? = null
    var relId = ""
    var isExist = false
    var isMark = false
    var isConsulted = false
    /**
     * Used as is by getIAvatar when no other avatar is set.
     */
    var avatar = "default.png"
    var visitorType: String? = ""

    override fun isExistGroup(): Boolean {
        return isExist
    }

    override val markRelId: String
        get() = relId
    override val visitorRemark: String
        get() = remark
    /**
     * Always SESSION_CLOSED, and consultStatus below is always NOT_BUY, whatever the fields hold.
     */
    override val sessionStatus: SessionStatus
        get() = SessionStatus.SESSION_CLOSED
    override val consultStatus: ConsultStatus
        get() = ConsultStatus.NOT_BUY

    /**
     * Not written to the parcel, so a copy rebuilt by CREATOR starts at 0.
     */
    var unReadSystemMsgNum = 0
    override val groupUnReadSystemMsgNum: Int
        get() = unReadSystemMsgNum

    var visitorRiskTagList: ArrayList<String>? = null
    override fun getRiskTagList(): ArrayList<String>? {
        return visitorRiskTagList
    }

    /**
     * Always false, even when visitorRiskTagList holds tags.
     */
    override fun isRiskStatus(): Boolean {
        return false
    }

    override fun isMockData(): Boolean {
        return isMock
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field must change both methods together. A null string leaves the field's
     * default in place. A function, not a second constructor: fastjson builds a Kotlin class with
     * several constructors through the longest one.
     */
    private fun readFrom(parcel: Parcel): UserInfoModel {
        parcel.readString()?.let {
            id = it
        }
        parcel.readString()?.let {
            userId = it
        }
        parcel.readString()?.let {
            phone = it
        }
        parcel.readString()?.let {
            nickname = it
        }
        sex = parcel.readInt()
        birth = parcel.readLong()
        parcel.readString()?.let {
            realName = it
        }
        parcel.readString()?.let {
            remark = it
        }
        parcel.readString()?.let {
            address = it
        }
        parcel.readString()?.let {
            rongcloudToken = it
        }
        parcel.readString()?.let {
            rongcloudGroupId = it
        }
        parcel.readString()?.let {
            rongcloudGroupName = it
        }
        parcel.readString()?.let {
            sourceUserCode = it
        }
        createTime = parcel.readLong()
        parcel.readString()?.let {
            relId = it
        }
        isExist = parcel.readByte() != 0.toByte()
        isMark = parcel.readByte() != 0.toByte()
        isConsulted = parcel.readByte() != 0.toByte()

        parcel.readString()?.let {
            avatar = it
        }
        parcel.readString()?.let {
            visitorType = it
        }
        // Replaces any existing list with a fresh one, so after reading the field is not null even
        // if null was written.
        visitorRiskTagList = ArrayList()
        parcel.readStringList(visitorRiskTagList)
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(phone)
        parcel.writeString(nickname)
        // Null sex is written as -1, which readFrom reads back as a plain -1.
        parcel.writeInt(sex ?: -1)
        parcel.writeLong(if (birth == null) 0L else birth!!)
        parcel.writeString(realName)
        parcel.writeString(remark)
        parcel.writeString(address)
        parcel.writeString(rongcloudToken)
        parcel.writeString(rongcloudGroupId)
        parcel.writeString(rongcloudGroupName)
        parcel.writeString(sourceUserCode)
        parcel.writeLong(if (createTime == null) 0L else createTime!!)
        parcel.writeString(relId)
        parcel.writeByte(if (isExist) 1 else 0)
        parcel.writeByte(if (isMark) 1 else 0)
        parcel.writeByte(if (isConsulted) 1 else 0)
        parcel.writeString(avatar)
        parcel.writeString(visitorType)
        // This is the last value written and the last one readFrom reads, so the two stay in step.
        parcel.writeStringList(visitorRiskTagList)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin makes a static CREATOR field, which Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoModel> {
        override fun createFromParcel(parcel: Parcel): UserInfoModel {
            return UserInfoModel().readFrom(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    override val visitorTagList: List<ClientTagModel>?
        get() = null
    override val itemBackgroundColor: String
        get() = ""

    /**
     * Returns id, not userId, so code using IBaseUserInfo gets the same value as visitorId.
     */
    override fun getIUserId(): String {
        return id
    }

    override fun getDisplayName(): String {
        return nickname
    }

    override fun getIAvatar(): String {
        return avatar
    }

}
