/*
 * Contract for sharing a prepared model to WeChat.
 */
package com.renlator.sharesdk_api

import com.renlator.sharesdk_api.model.WechatShareInfoModel

interface IMobShareInterface {
    fun wechatShare(model: WechatShareInfoModel)
}
