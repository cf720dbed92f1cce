/*
 * Turns an Android Uri into a path that plain File APIs can open. A file-scheme Uri gives back its
 * own path. Any other scheme has its content streamed through the ContentResolver into the app
 * cache directory, and the path of that copy is returned.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Uri.getUriFilePath(context: Context, uniqueName: Boolean = false): String =
    getFilePathFromUri(context, this, uniqueName)

fun getFilePathFromUri(context: Context, uri: Uri, uniqueName: Boolean): String {
    // Only file-scheme URIs skip the copy; content and every other scheme are copied. A file Uri
    // with no path makes the !! throw.
    return if (uri.scheme == ContentResolver.SCHEME_FILE) {
        uri.path!!
    } else {
        getFileFromContentUri(context, uri, uniqueName).path
    }
}

/**
 * 将uri格式转换为  File格式
 *
 * @param contentUri content的Uri
 */
private fun getFileFromContentUri(
        context: Context,
        contentUri: Uri,
        uniqueName: Boolean
): File {
    val fileExtension = getFileExtension(context, contentUri) ?: ""
    // Without uniqueName every copy is named temp_file_.<ext>, so each call overwrites the last
    // one. With it, a timestamp to the second is inserted, so two calls in the same second still
    // share a name. An unknown extension leaves the name ending in a dot.
    val fileName = ("temp_file" +
            "_" + if (uniqueName) SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
    ).format(Date())
    else "") + "." + fileExtension
    val fileDir = context.cacheDir
    val file = File(fileDir, fileName)
    file.createNewFile()
    var fileOutputStream: FileOutputStream? = null
    var fileInputStream: InputStream? = null
    try {
        fileOutputStream = FileOutputStream(file)
        fileInputStream = context.contentResolver.openInputStream(contentUri)

        fileInputStream?.let {
            copy(it, fileOutputStream)
        }

        fileOutputStream.flush()

    } catch (e: Exception) {
        // Failures are only logged: the File is still returned, possibly empty or partly written,
        // and a null stream from openInputStream also leaves it empty.
        e.printStackTrace()
    } finally {
        fileInputStream?.close()
        fileOutputStream?.close()
    }
    return file
}

/**
 * 获取文件拓展名
 */
private fun getFileExtension(context: Context, uri: Uri): String? {
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        val mime = MimeTypeMap.getSingleton()
        mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
    } else {
        uri.path?.let {
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(it)).toString())
        }
    }
}

@Throws(IOException::class)
private fun copy(source: InputStream, target: OutputStream) {
    val buf = ByteArray(8192)
    var length: Int
    // The loop ends when read returns -1 at the end of the stream.
    while (source.read(buf).also { length = it } > 0) {
        target.write(buf, 0, length)
    }
}
