/*
 * Carries one sticker's url, name and group index, and converts it to and from JSON with Gson
 * under the field names url, name and groupIndex.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class FaceMessageDataBean(
    /**
     *
     * sticker link
     */
    @SerializedName("url")
    val faceUrl: String,
    @SerializedName("name")
    val faceKey: String,
    @SerializedName("groupIndex")
    val groupIndex: Int,
) {
    fun getJson(): String = Gson().toJson(this)

    companion object {
        fun fromJson(json: String) = Gson().fromJson(json, FaceMessageDataBean::class.java)
    }
}
