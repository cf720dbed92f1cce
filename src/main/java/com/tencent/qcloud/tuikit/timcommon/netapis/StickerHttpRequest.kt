/*
 * Exposes one suspend call that fetches the emoticon package configuration through the StickerApi
 * proxy, which getApiRepository supplies once when this object initializes.
 */
package com.tencent.qcloud.tuikit.timcommon.netapis

import cn.renlator.base.network.BaseHttpRequest
import cn.renlator.base.network.model.BaseResponseBody
import com.tencent.qcloud.tuikit.timcommon.netapis.model.StickerPackagesConfigInfo
import kotlin.jvm.JvmStatic

object StickerHttpRequest : BaseHttpRequest {
    private val AppApiRepository = getApiRepository(StickerApi::class.java);

    @JvmStatic
    suspend fun getAllEmoticon(): BaseResponseBody<StickerPackagesConfigInfo> {
        return AppApiRepository.getAllEmoticon()
    }
}
