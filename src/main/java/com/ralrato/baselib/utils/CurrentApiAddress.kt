/*
 * Keeps one process-wide API base address, loaded at construction from an ACache entry with a
 * fixed fallback, and switches it at runtime. setApiAddress gets the Retrofit that HttpManager
 * holds for the current address, rewrites its private base URL by reflection, empties its
 * service-method cache, then stores the new address.
 */
package com.ralrato.baselib.utils

import android.text.TextUtils
import com.ralrato.baselib.BaseApplication
import cn.renlator.base.network.HttpManager
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import java.lang.reflect.Field

class CurrentApiAddress {
    val TAG = "address"

    private object SingletonHolder {
        val instance = CurrentApiAddress()
    }

    private var mCurrentApiAddress = ""
    fun setApiAddress(newApiAddress: String) {
        // Returns early when the address is unchanged, so no reflection or cache write happens.
        if (mCurrentApiAddress == newApiAddress) {
            return
        }
        val retrofit: Retrofit = HttpManager.getRetrofit(mCurrentApiAddress)
        // toHttpUrl throws on a malformed address before any state is changed.
        val newHttpUrl: HttpUrl = newApiAddress.toHttpUrl()
        var field: Field
        // Swap Retrofit's base URL and drop cached service methods so they use the new host
        field = Retrofit::class.java.getDeclaredField("baseUrl")
        field.isAccessible = true
        field[retrofit] = newHttpUrl
        field = Retrofit::class.java.getDeclaredField("serviceMethodCache")
        field.isAccessible = true
        val obj: Any = field[retrofit]
        val map = obj as MutableMap<*, *>
        map.clear()
        field[retrofit] = map
        Logger.d(TAG, mCurrentApiAddress + "\t" + newApiAddress)
        mCurrentApiAddress = newApiAddress
        ACache.get(BaseApplication.getApplication()!!, TAG).put(TAG, mCurrentApiAddress)
    }

    val apiAddress: String
        get() = mCurrentApiAddress

    companion object {
        val instance: CurrentApiAddress
            get() = SingletonHolder.instance
    }

    init {
        val result: String? =
            ACache.get(BaseApplication.getApplication()!!, TAG).getAsString(TAG)
        // A non-empty cached address overrides this default.
        mCurrentApiAddress = "https://api.service-host.example"
        if (!TextUtils.isEmpty(result)) {
            mCurrentApiAddress = result!!
        }
    }
}
