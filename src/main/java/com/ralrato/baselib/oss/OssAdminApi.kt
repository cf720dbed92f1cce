package com.ralrato.baselib.oss

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * @Description: 资源文件下载网络请求
 */
// No wildcards in the answer types, so the converter sees BaseResponseBody<List<X>> as written
@JvmSuppressWildcards
interface OssAdminApi {
    /**
     * encoded = true keeps slashes in filePath unescaped, so nested paths resolve.
     */
    @GET("{filePath}")
    fun downloadFile(
        @Path(encoded = true, value = "filePath") filePath: String
    ): Call<ResponseBody>
}
