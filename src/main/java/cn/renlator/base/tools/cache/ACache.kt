package cn.renlator.base.tools.cache

import android.content.Context
import java.io.File

/**
 * 文件缓存：每个缓存名对应 cacheDir 下的一个目录，每个 key 存为其中一个文件
 */
class ACache private constructor(private val dir: File) {

    fun put(key: String, value: String) {
        dir.mkdirs()
        File(dir, key.hashCode().toString()).writeText(value)
    }

    fun getAsString(key: String): String? {
        val file = File(dir, key.hashCode().toString())
        return if (file.exists()) file.readText() else null
    }

    fun clear() {
        dir.listFiles()?.forEach { it.delete() }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun get(context: Context, cacheName: String = "ACache"): ACache {
            return ACache(File(context.cacheDir, cacheName))
        }
    }
}
