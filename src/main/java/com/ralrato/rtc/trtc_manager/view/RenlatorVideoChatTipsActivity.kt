/*
 * Shows the video consultation tips screen. The title bar's back icon goes back, and the GaiaX
 * engine builds the video_chat_tips_root template, binds tips data chosen by the user's role and
 * adds the view to the frame.
 */
package com.ralrato.rtc.trtc_manager.view

import android.view.LayoutInflater

import cn.renlator.gaiax.GaiaxEngine
import cn.renlator.gaiax.config.GaiaXDataConfig

import com.alibaba.fastjson.JSONObject
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.rtc.trtc_manager.config.VideoInfoConfig
import com.ralrato.rtc.trtc_manager.databinding.ActivityVideoChatTipsBinding

/**
 * 视频问诊Tips
 */
class RenlatorVideoChatTipsActivity : BaseActivity<BaseViewModel, ActivityVideoChatTipsBinding>() {

    override fun getInflater(): (LayoutInflater) -> ActivityVideoChatTipsBinding =
        ActivityVideoChatTipsBinding::inflate

    override fun initView() {
        viewBinding.titleBarRoot.getLeftIcon {
            it.setOnClickListener {
                onBackPressed()
            }
        }
        GaiaxEngine.init(this@RenlatorVideoChatTipsActivity)
        GaiaxEngine.loadIconFont(this@RenlatorVideoChatTipsActivity)

        val view = GaiaxEngine.buildTemplate(this, "video_chat_tips_root")
        // Room managers get the consultant tips and everyone else gets the visitor tips; if
        // buildTemplate returns null, nothing is bound or added to the frame.
        val data: JSONObject = if (VideoInfoConfig.isRoomManager) {
            GaiaXDataConfig.consultantVideoChatTips
        } else {
            GaiaXDataConfig.visitorVideoChatTips
        }
        view?.let {
            GaiaxEngine.bindData(it, data)
            viewBinding.frame.addView(view)
        }
    }

}
