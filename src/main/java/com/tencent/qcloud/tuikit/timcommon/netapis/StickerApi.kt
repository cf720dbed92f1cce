package com.tencent.qcloud.tuikit.timcommon.netapis

import cn.renlator.base.network.model.BaseResponseBody
import com.tencent.qcloud.tuikit.timcommon.netapis.model.StickerPackagesConfigInfo
import retrofit2.http.GET

// No wildcards in the answer types, so the converter sees BaseResponseBody<List<X>> as written
@JvmSuppressWildcards
interface StickerApi {

    /**
     * The leading slash resolves this path from the host root, ignoring any path segment in the
     * Retrofit base URL.
     */
    @GET("/basic/emoticon")
    suspend fun getAllEmoticon(): BaseResponseBody<StickerPackagesConfigInfo>
}
