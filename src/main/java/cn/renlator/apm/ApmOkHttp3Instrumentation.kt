/*
 * Turns a caller's OkHttpClient.Builder into a client built through the APM OkHttp3
 * instrumentation rather than by calling build directly.
 */
package cn.renlator.apm

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation
import okhttp3.OkHttpClient

/**
 * 构建接入 APM 网络监控的 OkHttpClient
 */
object ApmOkHttp3Instrumentation {
    fun build(build: OkHttpClient.Builder): OkHttpClient {
        val okHttpClient = OkHttp3Instrumentation.build(build)
        return okHttpClient
    }
}
