package cn.renlator.gaiax.http

import cn.renlator.base.network.model.BaseResponseBody
import cn.renlator.gaiax.model.GaiaXTemplateDataModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

// No wildcards in the answer types, so the converter sees BaseResponseBody<List<X>> as written
@JvmSuppressWildcards
interface GaiaXApi {
    /**
     * 基础配置文件 json 格式
     */
    @GET
    suspend fun getStaticResourceConfig(@Url url: String): BaseResponseBody<GaiaXTemplateDataModel>

    /**
     * 模版文件地址 .zip 格式
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

}
