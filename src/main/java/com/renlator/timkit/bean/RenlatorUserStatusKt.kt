@file:JvmName("RenlatorUserStatusKt")

package com.renlator.timkit.bean

import com.tencent.imsdk.v2.V2TIMUserStatus

/**
 * Java sees this as static RenlatorUserStatusKt.toRenlator(status); statusType is copied without
 * mapping.
 */
fun V2TIMUserStatus.toRenlator(): RenlatorUserStatus {
    return RenlatorUserStatus(
        userId = this.userID,
        onlineStatus = this.statusType,
        customStatus = this.customStatus
    )
}
