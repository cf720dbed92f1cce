/*
 * Maps a numeric type to Android permission names, finds the top activity, and asks for those
 * permissions through RxPermissions. The callback then gets exactly one result, granted or denied.
 */
package com.ralrato.baselib.utils

import android.Manifest
import androidx.fragment.app.FragmentActivity
import cn.renlator.base.tools.util.ActivityManageUtils
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 在当前页面申请一组权限：1 麦克风，2 相机，3 存储（相册），4 日历
 */
object PermissionHelper {

    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    /**
     * An unknown type maps to an empty array.
     */
    private fun permissionsOf(type: Int): Array<String> = when (type) {
        1 -> arrayOf(Manifest.permission.RECORD_AUDIO)
        2 -> arrayOf(Manifest.permission.CAMERA)
        3 -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        4 -> arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        else -> emptyArray()
    }

    /**
     * Asks from the top activity; with no FragmentActivity on top the request counts as denied.
     */
    @JvmStatic
    fun requestPermission(type: Int, callback: PermissionCallback) {
        val activity = ActivityManageUtils.getCurrentActivity() as? FragmentActivity
        if (activity == null) {
            callback.onDenied()
            return
        }
        // request emits true only when every listed permission is granted, so types 3 and 4 need
        // both permissions of their pair.
        RxPermissions(activity).request(*permissionsOf(type)).subscribe { granted ->
            if (granted) callback.onGranted() else callback.onDenied()
        }
    }
}
