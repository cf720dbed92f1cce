package cn.renlator.base.network

import cn.renlator.apm.ApmOkHttp3Instrumentation
import com.ralrato.baselib.json.FastJsonConverterFactory2
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 构建 Retrofit：所有地址共用一个带公共请求头的 OkHttpClient
 */
object HttpManager {

    private val okHttpClient: OkHttpClient by lazy {
        ApmOkHttp3Instrumentation.build(OkHttpClient.Builder().addInterceptor(HeaderInterceptor()))
    }

    private val retrofits = mutableListOf<Retrofit>()

    /**
     * One Retrofit per base URL, matched on its current baseUrl, so the instance that
     * CurrentApiAddress.setApiAddress rewrites in place is found again under the new address.
     */
    @JvmStatic
    @Synchronized
    fun getRetrofit(baseUrl: String): Retrofit {
        val url = baseUrl.toHttpUrl()
        return retrofits.firstOrNull { it.baseUrl() == url } ?: Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(FastJsonConverterFactory2.create())
            .build()
            .also { retrofits.add(it) }
    }
}
