/*
 * Sets up the local camera preview and its toggles through the camera controller held by
 * TRTCManager. Before TRTCManager.init has run, the controller is null, and the camera, beauty and
 * microphone buttons do nothing. Joining opens the video chat page and closes this one, so going
 * back does not return here.
 */
package com.ralrato.rtc.trtc_manager.view

import android.view.LayoutInflater

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.rtc.trtc_manager.TRTCManager
import com.ralrato.rtc.trtc_manager.databinding.ActivityRenlatorVideoPreviewBinding

/**
 * 视频预览页：进入视频通话前预览本地画面
 */
class RenlatorVideoPreviewActivity :
    BaseActivity<BaseViewModel, ActivityRenlatorVideoPreviewBinding>() {

    override fun getInflater(): (LayoutInflater) -> ActivityRenlatorVideoPreviewBinding =
        ActivityRenlatorVideoPreviewBinding::inflate

    override fun initView() {
        // The controller is read once, so one created after this page opens is not picked up.
        val cameraController = TRTCManager.get().renlatorCameraController
        cameraController?.addLocalSurfaceView(viewBinding.frameLocal)
        viewBinding.funcSwitchCamera.setOnClickListener { cameraController?.switchCamera() }
        viewBinding.funcBeauty.setOnClickListener { cameraController?.updateBeautyStatus() }
        viewBinding.funcMicro.setOnClickListener { cameraController?.updateLocalUserMute() }
        viewBinding.funcCamera.setOnClickListener {
            cameraController?.updateLocalUserCloseCamera()
            // The local view is attached again after each camera toggle, whether the camera was
            // turned on or off.
            cameraController?.addLocalSurfaceView(viewBinding.frameLocal)
        }
        viewBinding.funcSpeed.setOnClickListener {
            ARouter.getInstance().build("/trtc/networkspeedtestactivity").navigation()
        }
        viewBinding.tvNoteMore.setOnClickListener {
            ARouter.getInstance().build("/trtc/RenlatorVideoChatTipsActivity").navigation()
        }
        viewBinding.gbJoinVideo.setOnClickListener {
            ARouter.getInstance().build("/trtc/videochatactivity").navigation()
            finish()
        }
    }
}
