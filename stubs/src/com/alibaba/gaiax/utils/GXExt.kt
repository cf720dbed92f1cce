// Stand-in for the GaiaX template engine (not served): sets a value at a dotted key path in a JSON object.
package com.alibaba.gaiax.utils

import com.alibaba.fastjson.JSONObject

/** "a.b.c" sets json["a"]["b"]["c"], creating the missing objects on the way. */
fun JSONObject.setValueExt(key: String, value: Any) {
    val parts = key.split(".")
    var target = this
    for (part in parts.dropLast(1)) {
        target = target.getJSONObject(part) ?: JSONObject().also { target[part] = it }
    }
    target[parts.last()] = value
}
