/*
 * Downloads a file from a URL into the app's external Downloads directory on an AsyncTask and
 * reports progress, completion or failure to the attached listener. startDownload records the URL
 * and starts a DownloadTask. The task deletes any earlier file of the same derived name, streams
 * the response body into that file, and returns the saved path, or an empty string on failure.
 * Callbacks are dropped while no listener is attached.
 */
package com.ralrato.baselib.utils

import android.os.AsyncTask
import android.os.Environment
import android.text.TextUtils
import cn.renlator.base.tools.Logger
import com.ralrato.baselib.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request

class AppUpgradeManager {
    /**
     * Absolute path of the app-specific external Downloads directory, resolved once; the !! calls
     * make construction throw if the application or that directory is unavailable.
     */
    val savePath: String
    private var downloadUrl: String? = null

    private var onProgressListener: OnDownloadProgressChangeListener? = null

    companion object {
        val TAG = "AppUpgradeManager"
    }

    init {
        val context = BaseApplication.getApplication()!!
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        savePath = dir.absolutePath
    }

    fun startDownload(url: String) {
        downloadUrl = url
        initDownload(url)
    }

    private fun initDownload(url: String) {
        val task = DownloadTask()
        task.execute(url)
        Logger.d(TAG, "start download new version app \turl=$url")
    }

    fun getNameFromUrl(netUrl: String): String {
        if (TextUtils.isEmpty(netUrl)) {
            return ""
        }
        var url = ""
        var fileName = ""
        url = netUrl
        val s1 = url.lastIndexOf('#')
        if (s1 > 0) {
            url = netUrl.substring(0, s1)
        }
        val s2 = url.lastIndexOf('?')
        if (s2 > 0) {
            url = netUrl.substring(0, s2)
        }
        val s3 = url.lastIndexOf('/')
        fileName = url
        if (s3 >= 0) {
            fileName = url.substring(s3 + 1)
        }
        if (!fileName.contains(".")) {
            fileName = "$fileName.apk"
        }
        return fileName
    }

    fun attachProgressListener(listener: OnDownloadProgressChangeListener) {
        onProgressListener = listener
    }

    interface OnDownloadProgressChangeListener {
        fun onProgressChange(fraction: Int)
        fun onDownloadComplete(fileUri: String)
        fun onDownloadFailed()
    }

    /**
     * Uses the URL last passed to startDownload, not the task's own parameter, so a stale or
     * partial file under that name is gone before a download and after a failed one.
     */
    private fun removeOldApk() {
        if (downloadUrl != null) {
            val context = BaseApplication.getApplication()!!
            val folder =  context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

            val name = getNameFromUrl(downloadUrl!!)
            val file =  File(folder, name)
            if (file.exists() && file.isFile) {
                file.delete()
                Logger.e(TAG, "removeOldApk\t${file.absolutePath}")
            }
        }
    }

    inner class DownloadTask : AsyncTask<String, Int, String>() {
        private var oldProgressValue = 0
        override fun onPreExecute() {
            Logger.e(TAG, "onPreExecute\t")
            removeOldApk()
        }

        override fun doInBackground(vararg params: String): String {
            Logger.e(TAG, "doInBackground\t")
            val url = params[0]
            val request = Request.Builder()
                .url(url)
                .build()

            //            创建文件
            var `is`: InputStream? = null
            val buf = ByteArray(2048)
            var len = 0
            var sum: Long = 0
            val filePath: String = File(savePath, getNameFromUrl(url)).absolutePath
            // Opening the stream creates or truncates the file before the request is sent, so a
            // failed request still leaves a file for the catch block to remove.
            val fos = FileOutputStream(File(filePath))
            try {
                val response = OkHttpClient.Builder().build().newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    fos.flush()
                    throw Exception()
                }
                `is` = response.body!!.byteStream()
                //获取文件总长度
                val total = response.body!!.contentLength()
                // Progress is published only when the response gives a length; for example, 512 of
                // 2048 bytes gives 25. Without a length the whole body is still written, but no
                // progress is reported.
                while (`is`!!.read(buf).also { len = it } != -1) {
                    fos.write(buf, 0, len)
                    sum += len.toLong()
                    //计算当前进度
                    if (total > 0) publishProgress((sum * 1.0f / total * 100).toInt())
                }
            } catch (e: Exception) {
                Logger.e(TAG, "doInBackground failed\t$e")
                // Any failure, including the non-success status thrown above, deletes the partial
                // file and returns the empty string that onPostExecute treats as failure.
                removeOldApk()
                return ""
            } finally {
                try {
                    `is`?.close()
                } catch (e: IOException) {

                }
                try {
                    fos.close()
                } catch (e: IOException) {

                }
            }
            return filePath
        }

        override fun onProgressUpdate(vararg values: Int?) {
            Logger.e(TAG, "onProgressUpdate\t${values[0]!!}")
            // Only a rise of at least one point is forwarded, so a repeated percentage is skipped;
            // the stored value still updates on every call.
            if (values[0]!! - oldProgressValue >= 1) {
                onProgressListener?.onProgressChange(values[0]!!)
            }
            oldProgressValue = values[0]!!
        }

        override fun onPostExecute(result: String?) {
            if (TextUtils.isEmpty(result)) {
                removeOldApk()
                onProgressListener?.onDownloadFailed()
                return
            }
            // Only a non-empty path from a completed download reaches onDownloadComplete.
            onProgressListener?.onDownloadComplete(result!!)
        }
    }
}
