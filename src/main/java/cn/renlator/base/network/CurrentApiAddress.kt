/*
 * Holds the app-wide API base URL in a lazily created singleton and switches it at runtime. A
 * switch edits the Retrofit instance that HttpManager returns for the old address, so later
 * requests through that instance go to the new host. Reflection rewrites the private baseUrl field
 * and empties serviceMethodCache, and only then is the stored address replaced.
 */
package cn.renlator.base.network

import cn.renlator.base.tools.Logger
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit

/**
 * 更换api地址时使用
 */
class CurrentApiAddress {

    companion object {
        // Callers use both .instance and getInstance(), so the property gets another JVM name.
        val instance: CurrentApiAddress
            @JvmName("instance") get() = SingletonHolder.INSTANCE

        @JvmStatic
        fun getInstance(): CurrentApiAddress = instance
    }

    private object SingletonHolder {
        val INSTANCE = CurrentApiAddress()
    }

    /**
     * Starts on the production address until setApiAddress is called.
     */
    private var mCurrentApiAddress = BaseHttpRequest.PROD
    val TAG = "address"

    fun getApiAddress(): String {
        return mCurrentApiAddress
    }

    val apiAddress: String @JvmName("apiAddress") get() = mCurrentApiAddress

    /**
     * 切换 api 地址
     */
    fun setApiAddress(newApiAddress: String) {
        // Switching to the address already in use does nothing, so no reflection runs and no cache
        // is cleared.
        if (mCurrentApiAddress == newApiAddress) {
            return
        }

        // This must be fetched with the old address, because that is the Retrofit instance the
        // current service proxies were built on.
        val retrofit = HttpManager.getRetrofit(mCurrentApiAddress)

        val httpUrl = newApiAddress.toHttpUrl()
        var field = Retrofit::class.java.getDeclaredField("baseUrl")
        field.isAccessible = true
        field.set(retrofit, httpUrl)

        // Cached service methods were parsed with the old base URL; clearing the cache makes each
        // method be parsed again against the new URL on its next call.
        field = Retrofit::class.java.getDeclaredField("serviceMethodCache")
        field.isAccessible = true

        val serviceMethodCache = field[retrofit] as Map<*, *>
        val c = serviceMethodCache as MutableMap<*, *>
        c.clear()

        field.set(retrofit, c)

        Logger.d(TAG, mCurrentApiAddress + "\t" + newApiAddress)
        // The address is stored only after the reflective writes succeed, so a thrown exception
        // leaves the old address in place.
        mCurrentApiAddress = newApiAddress

    }
}
