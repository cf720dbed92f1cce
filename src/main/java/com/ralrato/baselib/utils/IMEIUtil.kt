package com.ralrato.baselib.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import java.security.MessageDigest

/**
 * 设备 IMEI：需要 READ_PHONE_STATE 权限且系统允许读取，否则为空字符串
 */
object IMEIUtil {

    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getIMEI(context: Context): String {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return ""
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return try {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm.imei else tm.deviceId) ?: ""
        } catch (e: SecurityException) {
            // Android 10 and later refuse the IMEI to ordinary apps.
            ""
        }
    }

    /**
     * Lower-case hex MD5 of the IMEI, or "" when there is no IMEI.
     */
    @JvmStatic
    fun getMD5_IMEI(context: Context): String {
        val imei = getIMEI(context)
        if (imei.isEmpty()) return ""
        return MessageDigest.getInstance("MD5").digest(imei.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
