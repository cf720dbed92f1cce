/*
 * Wraps ShareSDK sharing for WeChat chats, WeChat Moments and Little Red Book behind three calls,
 * each of which builds Platform.ShareParams, attaches a PlatformActionListener and then calls
 * share. Results come back through optional callbacks: completion invokes onSuccess, while both
 * errors and cancellation invoke onFail with a user-facing message, so callers can tell those two
 * apart only by that text. Logs use the same "MobShareManager" tag as the interface
 * implementation.
 */
package com.renlator.sharesdk

import android.app.Activity
import cn.renlator.base.tools.Logger
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.littleredbook.Littleredbook
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

object RenlatorShareManager {
    private const val TAG = "MobShareManager"
    /**
     * Sends a webpage card: isMoments picks WechatMoments over Wechat, desc becomes the card text,
     * and image is always sent as a URL, never as a local path.
     */
    fun wechatShareLink(
        isMoments: Boolean,  //是否分享到朋友圈
        title: String,  //分享标题
        desc: String,   //标题描述
        linkUrl: String, //被分享链接
        image: String,   //分享图片
        onSuccess: (() -> Unit)? = null,
        onFail: ((String) -> Unit)? = null
    ) {
        val platform: Platform = if (isMoments) {
            ShareSDK.getPlatform(WechatMoments.NAME)
        } else {
            ShareSDK.getPlatform(Wechat.NAME)
        }
        var share_param: Platform.ShareParams = Platform.ShareParams()
        // The listener is set before share is called so the outcome of this request reaches these
        // callbacks, and the safe calls skip any callback left null.
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform?,
                action: Int,
                data: HashMap<String, Any>?
            ) {
                Logger.e(TAG, "wechatShareLink onComplete")
                onSuccess?.invoke()
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                Logger.e(TAG, "wechatShareLink ${throwable.message}")
                onFail?.invoke("分享失败,请联系客服${throwable.message}")
            }

            override fun onCancel(platform: Platform, action: Int) {
                Logger.e(TAG, "wechatShareLink onCancel")

                // Cancellation is routed through onFail as well, with a fixed message and no
                // throwable detail.
                onFail?.invoke("分享已取消")
            }
        }
        share_param.shareType = Platform.SHARE_WEBPAGE
        share_param.title = title
        share_param.text = desc
        share_param.imageUrl = image
        share_param.url = linkUrl
        platform.share(share_param)
    }

    /**
     * Shares a single image. With isLocal true, image is treated as a file path and set as
     * imagePath; otherwise it goes into imageUrl. For example, isLocal false with an https address
     * fills only imageUrl.
     */
    fun wechatShareImg(
        isMoments: Boolean,
        isLocal: Boolean,
        image: String,
        onSuccess: (() -> Unit)? = null,
        onFail: ((String) -> Unit)? = null
    ) {
        val platform: Platform = if (isMoments) {
            ShareSDK.getPlatform(WechatMoments.NAME)
        } else {
            ShareSDK.getPlatform(Wechat.NAME)
        }
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform?,
                action: Int,
                data: HashMap<String, Any>?
            ) {
                Logger.e(TAG, "wechatShareImg onComplete")
                onSuccess?.invoke()
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                Logger.e(TAG, "wechatShareImg ${throwable.message}")
                onFail?.invoke("分享失败,请联系客服${throwable.message}")
            }

            override fun onCancel(platform: Platform, action: Int) {
                Logger.e(TAG, "wechatShareImg onCancel")
                onFail?.invoke("分享已取消")

            }
        }
        val share_param: Platform.ShareParams = Platform.ShareParams()
        share_param.shareType = Platform.SHARE_IMAGE
        if (isLocal) {
            share_param.imagePath = image  //本地图片
        } else {
            share_param.imageUrl = image    //网络图片
        }
        platform.share(share_param)
    }

    //小红书图片分享
    fun littleRedBookShareImg(
        activity: Activity,
        title: String,
        desc: String,
        imgList: Array<String>,
        onSuccess: (() -> Unit)? = null,
        onFail: ((String) -> Unit)? = null
    ) {

        val platform = ShareSDK.getPlatform(Littleredbook.NAME)
        val share_param: Platform.ShareParams = Platform.ShareParams()
        share_param.shareType = Platform.SHARE_IMAGE
        // Little Red Book sharing receives the caller's Activity in the params, and setImageArray
        // passes the whole imgList array alongside title and desc.
        share_param.setActivity(activity)
        share_param.title = title
        share_param.text = desc
        share_param.setImageArray(imgList)
        platform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(
                platform: Platform?,
                action: Int,
                data: HashMap<String, Any>?
            ) {
                Logger.e(TAG, "littleRedBookShareImg onComplete")
                onSuccess?.invoke()
            }

            // Unlike the WeChat listeners, this override takes nullable arguments, so a missing
            // throwable still reaches onFail, with its message rendered as "null" in the text.
            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                Logger.e(TAG, "littleRedBookShareImg onError $throwable")

                onFail?.invoke("分享失败,请联系客服${throwable?.message}")
            }

            override fun onCancel(platform: Platform?, action: Int) {
                Logger.e(TAG, "littleRedBookShareImg onCancel")
                onFail?.invoke("分享已取消")
            }
        }
        platform.share(share_param)
    }
}
