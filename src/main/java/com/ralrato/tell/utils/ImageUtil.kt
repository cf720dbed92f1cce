/*
 * Downloads an image over HTTP into the application's image directory, and saves a bitmap there as
 * a PNG and adds it to the gallery. Both paths take the directory from BaseApplication's
 * application, which must be non-null. Both name the file from the current time in milliseconds
 * plus ".png", so two saves in the same millisecond share a name. requestImage returns the saved
 * path, and saveBitmap reports through toasts and logs.
 */
package com.ralrato.tell.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.utils.ToastUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

object ImageUtil {
    const val TAG = "ImageUtil"

    /**
     * Connection, read and write errors propagate as IOException. Only HTTP 200 writes a file. Any
     * other status returns an empty string.
     */
    @Throws(IOException::class)
    fun requestImage(imageurl: String?): String {
        Logger.i(TAG, "图片下载======》$imageurl")
        val save_image_name = System.currentTimeMillis().toString() + ".png"
        val url = URL(imageurl)
        val conn = url.openConnection() as HttpURLConnection
        try {
        // Only the connect timeout (7000 ms) is set. Reads wait without a limit.
        conn.connectTimeout = 7 * 1000
        val res = conn.responseCode
        Logger.i(TAG, "图片下载======》$res")
        if (res == 200) {
            Logger.i(TAG, "图片下载成功======》")

            //获取相应的输入流对象
            val in_withcode = conn.inputStream
            try {
            val save_image_path = BaseApplication.Companion.application!!.imageDirectory
            val file_image = File(save_image_path, save_image_name)
            //创建文件
            file_image.createNewFile()
            val randomAccessFile = RandomAccessFile(file_image, "rw")
            try {
            var len: Int
            val buffer = ByteArray(1024)
            // read yields up to 1024 bytes, or -1 at end of stream. Writing only len bytes keeps a
            // short final read, say 300 bytes, from copying stale buffer content.
            while (in_withcode.read(buffer, 0, 1024).also { len = it } != -1) {
                randomAccessFile.write(buffer, 0, len)
            }
            } finally {
            randomAccessFile.close()
            }
            return file_image.absolutePath
            } finally {
            in_withcode.close()
            }
        }
        return ""
        } finally {
            conn.disconnect()
        }
    }

    /**
     * Write failures are only printed, so the gallery insert and scan broadcast still run after
     * them.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap) {
        val save_image_path = BaseApplication.Companion.application!!.imageDirectory
        val save_image_name = System.currentTimeMillis().toString() + ".png"
        var file =
            File(save_image_path, save_image_name)
        try {
            val fos = FileOutputStream(file)
            try {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            } finally {
                fos.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            // Registers the file with MediaStore, titled with the timestamp name. A missing file
            // leads to the failure toast.
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                file.absolutePath,
                save_image_name,
                null
            )
            Logger.d(TAG, "file.parent====>保存成功=" + file.absolutePath)
            ToastUtils.showShort("已保存到相册")
        } catch (e: FileNotFoundException) {
            ToastUtils.showShort("保存失败")
            Logger.d(TAG, "file.parent====>保存失败=" + e.message)
            e.printStackTrace()
        }
        // Ask the media scanner to scan the saved image
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)
            )
        )
        Logger.d(
            TAG,
            "file.parent====>" + file?.absolutePath
        )
    }
}
