/*
 * Turns a content URI into a file path by reading the MediaStore DATA column of the first row.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

object FileUtils {
    /**
     * 获取真实的路径
     */
    fun getPath(context: Context, uri: Uri?): String? {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(uri!!, proj, null, null, null)
            // Returns null when the provider gives no cursor. Returns an empty string when any
            // step throws, including a null uri or a cursor with no rows.
            if (cursor == null) return null
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            val filePath = cursor.getString(columnIndex)
            cursor.close()
            return filePath
        } catch (e: Exception) {
            e.printStackTrace()
            cursor?.close()
        }
        return ""
    }
}
