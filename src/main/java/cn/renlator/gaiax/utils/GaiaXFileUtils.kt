/*
 * Resolves the zip and unzip-target paths, which share one downloads folder under the app's
 * external files directory, and deletes file trees.
 */
package cn.renlator.gaiax.utils

import android.content.Context
import cn.renlator.base.tools.Logger
import java.io.File

object GaiaXFileUtils {

    fun downloadZipPath(context: Context): File {
        val file =
            File(getPrivateDownloadDirectory(context), "templates.zip")
        Logger.d("gaiax_module", "downloadZipPath ${file.path}")
        return file
    }

    fun targetZipPath(context: Context): File {
        val file =
            File(getPrivateDownloadDirectory(context), "templates")
        Logger.d("gaiax_module", "targetZipPath ${file.path}")
        return file
    }

    private fun getPrivateDownloadDirectory(context: Context): File {
        // getExternalFilesDir(null) can return null when shared storage is unavailable; File with
        // a null parent then names a relative "downloads" path.
        val privateDownloadDirectory = File(context.getExternalFilesDir(null), "downloads")
        if (!privateDownloadDirectory.exists()) {
            privateDownloadDirectory.mkdirs()
        }
        return privateDownloadDirectory
    }

    /**
     * Deletes children depth-first before the directory itself, stops and returns false at the
     * first child that cannot be deleted, and deletes a plain file directly.
     */
    fun deleteRecursively(fileOrDirectory: File): Boolean {
        if (fileOrDirectory.isDirectory) {
            val files = fileOrDirectory.listFiles()
            // listFiles() returns null on an I/O error; the directory delete is then tried as is.
            if (files != null) {
                for (child in files) {
                    if (!deleteRecursively(child))
                        return false
                }
            }
        }
        return fileOrDirectory.delete()
    }
}
