package cn.renlator.gaiax.utils

import android.content.Context
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

object AssetsUtils {

    /**
     * 读取 assets 中的 json 文件
     */
    @JvmStatic
    fun parseAssets(context: Context, path: String): JSONObject {
        val text = context.assets.open(path).bufferedReader().use { it.readText() }
        return JSON.parseObject(text)
    }
}
