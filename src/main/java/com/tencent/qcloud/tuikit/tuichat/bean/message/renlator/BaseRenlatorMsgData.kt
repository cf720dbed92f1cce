package com.tencent.qcloud.tuikit.tuichat.bean.message.renlator

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Parses [json] as a [BaseRenlatorMsgData] wrapper and returns its body, or null if nothing was parsed.
 */
inline fun <reified T> formatLocalString(json: String): T?
{
    var gson = Gson()
    // The anonymous TypeToken subclass keeps the full generic type, and reified T makes it the
    // caller's concrete type.
    return gson.fromJson<BaseRenlatorMsgData<T>>(json, object : TypeToken<BaseRenlatorMsgData<T>>() {}.type)?.body
}

/**
 * Envelope of the custom message payloads; the message content is its body.
 */
class BaseRenlatorMsgData<T> {
    var body: T? = null
}
