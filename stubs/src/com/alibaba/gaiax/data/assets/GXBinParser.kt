// Stand-in for the GaiaX template engine (not served): reads a template file given as UTF-8 JSON with layer/css/databinding/js entries.
package com.alibaba.gaiax.data.assets

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

object GXBinParser {
    fun parser(bytes: ByteArray): JSONObject = JSON.parseObject(String(bytes, Charsets.UTF_8))
}
