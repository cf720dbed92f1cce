/*
 * Shows a dialog explaining that a permission was denied and offers to open the app's system
 * settings page. The activity extensions only choose a PermissionType and delegate to
 * showPermissionDeniedDialog, whose positive button calls gotoSystemSetting. Java callers see
 * these functions as static methods of PermissionExt.
 */
@file:JvmName("PermissionExt")
@file:JvmMultifileClass

package com.ralrato.baselib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity

import com.ralrato.baselib.dialog.BaseYNCenterDialog

fun AppCompatActivity.showStorageDeniedDialog() {
    showPermissionDeniedDialog(this, PermissionType.Storage)
}

fun AppCompatActivity.showMicrophoneDeniedDialog() {
    showPermissionDeniedDialog(this, PermissionType.Microphone)
}

/**
 * Needs only a ComponentActivity receiver, unlike the other helpers.
 */
fun ComponentActivity.showVideoDeniedDialog() {
    showPermissionDeniedDialog(this, PermissionType.Video)
}

fun AppCompatActivity.showCameraDeniedDialog() {
    showPermissionDeniedDialog(this, PermissionType.Camera)
}

fun gotoSystemSetting(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The flag is needed because the context may not be an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.data = Uri.fromParts("package", context.packageName, null)
    // 验证是否能被调用
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent) // 通过startActivity转入相应界面
    }
}

fun showPermissionDeniedDialog(
    context: Context,
    permissionType: PermissionType,
    customMsg: String? = null,
    customTitle: String? = null
) {
    // A customMsg survives only for Custom; every other type overwrites it with its fixed text.
    var tipMsg = customMsg
    when (permissionType) {
        PermissionType.Storage -> {
            tipMsg = "在「设置」中打开存储权限以继续使用该功能"
        }

        PermissionType.Microphone -> {
            tipMsg = "在「设置」中打开麦克风权限以继续使用该功能"
        }

        PermissionType.Video -> {
            tipMsg = "在「设置」中打开麦克风、相机的权限以继续使用该功能"
        }
        PermissionType.Camera -> {
            tipMsg = "在「设置」中打开相机权限以继续使用该功能"
        }

        PermissionType.Custom -> {}
    }
    val dialog = object : BaseYNCenterDialog(context) {
        override fun onClickButton(isPositiveClick: Boolean) {
            if (isPositiveClick) {
                gotoSystemSetting(context = context)
            }
        }
    }
    dialog.setInfo(
        title = customTitle ?: "请开启访问权限",
        desc = tipMsg ?: "",
        negitive = "取消",
        positive = "去开启"
    )
    dialog.create()
    dialog.show()
}
