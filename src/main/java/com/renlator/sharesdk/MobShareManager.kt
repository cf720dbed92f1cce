/*
 * Implements IMobShareInterface by sharing a WechatShareInfoModel as a webpage card to a WeChat
 * chat through ShareSDK. It fetches the Wechat platform and attaches a listener that only logs
 * whether the share completed, failed or was cancelled. It then fills the share params from the
 * model and calls share, so the caller gets no result back.
 */
package com.renlator.sharesdk

import cn.renlator.base.tools.Logger
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.renlator.sharesdk_api.IMobShareInterface
import com.renlator.sharesdk_api.model.WechatShareInfoModel

class MobShareManager : IMobShareInterface {
    companion object {
        const val TAG = "MobShareManager"
    }

    override fun wechatShare(model: WechatShareInfoModel) {
        val platform: Platform = ShareSDK.getPlatform(Wechat.NAME)
        var share_param: Platform.ShareParams = Platform.ShareParams()
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform?,
                action: Int,
                data: HashMap<String, Any>?
            ) {
                Logger.e(TAG, "onComplete")
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                Logger.e(TAG, throwable.message)
            }

            override fun onCancel(platform: Platform, action: Int) {
                Logger.e(TAG, "onCancel")
            }
        }
        share_param.shareType = Platform.SHARE_WEBPAGE
        share_param.title = model.title
        share_param.text = model.text
        // Only the first entry of images is sent, and first() throws NoSuchElementException on an
        // empty list, so the model needs at least one image.
        share_param.imageUrl = model.images.first()
        share_param.url = model.url
        platform.share(share_param)
    }
}
