/*
 * Message extension that stores a pop-menu icon resource in what and a payload in obj.
 */
@file:JvmName("ChatRoomEventManagerKt")

package com.renlator.timkit.utils

import android.os.Message

fun Message.popMenuClick(iconRes: Int, objc: Any? = null) {
    this.what = iconRes
    this.obj = objc
}
