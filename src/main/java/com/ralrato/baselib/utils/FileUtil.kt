package com.ralrato.baselib.utils

import java.io.File
import java.security.MessageDigest

/**
 * 文件工具
 */
object FileUtil {

    /**
     * Creates the file, and its missing parent folders, when it does not exist yet.
     */
    @JvmStatic
    fun createNewFile(file: File): Boolean {
        if (file.exists()) return true
        file.parentFile?.mkdirs()
        return file.createNewFile()
    }

    /**
     * Lower-case hex MD5 of the file's bytes, or null when the path is null or not a file.
     */
    @JvmStatic
    fun getFileMD5(filePath: String?): String? {
        val file = File(filePath ?: return null)
        if (!file.isFile) return null
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var len: Int
            while (input.read(buffer).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
