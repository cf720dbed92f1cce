/*
 * Carries the SKU id, description and pay flag for a jump from the user guide page, and turns them
 * into a JSON object string with some characters percent-escaped.
 */
package com.ralrato.cygnus_app_hybrid.model

import com.google.gson.JsonObject

//用户引导页跳转信息
data class PurchaseGuideInfoModel(val skuId: String, val description: String, val isPay: Boolean) {
    /**
     * Builds the JSON with Gson, then escapes it. "%" is replaced first so that the percent signs
     * added by the later replacements are not escaped a second time.
     */
    fun encode(): String {
        val obj = JsonObject()
        obj.addProperty("skuId", skuId)
        obj.addProperty("description", description)
        obj.addProperty("isPay", isPay)
        // Escapes only these ten characters, so {"isPay":true} becomes %7B%22isPay%22%3Atrue%7D;
        // other characters pass unchanged.
        return obj.toString()
            .replace("%", "%25")
            .replace("&", "%26")
            .replace("#", "%23")
            .replace("+", "%2B")
            .replace("\"", "%22")
            .replace("{", "%7B")
            .replace("}", "%7D")
            .replace(":", "%3A")
            .replace(",", "%2C")
            .replace(" ", "%20")
    }
}
