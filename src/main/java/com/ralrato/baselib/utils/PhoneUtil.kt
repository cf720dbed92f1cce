/*
 * Opens the dialer with a number already filled in, without placing the call.
 */
package com.ralrato.baselib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object PhoneUtil {

    /**
     * 打开拨号界面并填入号码
     */
    @JvmStatic
    fun callPhone(context: Context, phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // NEW_TASK lets a non-activity context start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
