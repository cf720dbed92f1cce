/*
 * Camera-switch handler whose success and error callbacks both do nothing, so a switch result is
 * neither reported nor handled.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import cn.rongcloud.rtc.core.CameraVideoCapturer

internal class CameraSwitchCallback : CameraVideoCapturer.CameraSwitchHandler {
    override fun onCameraSwitchDone(isFrontCamera: Boolean) {
    }

    override fun onCameraSwitchError(errorDescription: String?) {}
}
