/*
 * Downloads the template zip through GaiaXApi, writes it into the private downloads folder, unzips
 * it into the templates folder and then has GaiaxEngine register the remote resources.
 * downloadFile stores the context and enqueues the call asynchronously. On a successful response,
 * saveFile runs in a GlobalScope IO coroutine that streams the body to disk before unzipping. The
 * context field is shared state that saveFile reads with !!, so downloadFile must have run first
 * on the same instance.
 */
package cn.renlator.gaiax.utils

import android.content.Context
import cn.renlator.apm.APMUtils
import cn.renlator.base.network.BaseHttpRequest
import cn.renlator.base.network.CurrentApiAddress
import cn.renlator.base.tools.Logger
import cn.renlator.gaiax.GaiaxEngine
import cn.renlator.gaiax.http.GaiaXApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FileDownloader : BaseHttpRequest {
    private var context: Context? = null

    // 正式环境下载链接
    private val prodUrl =
        "https://assets.example/app/production/templates370.zip"

    // 测试环境下载链接
    private val testUrl =
        "https://assets.example/app/testing/templates370.zip"

    fun downloadFile(context: Context) {
        this.context = context
        // the zip's path, asked of the current API address (the backend it is set to)
        val downloadUrl = CurrentApiAddress.instance.apiAddress + prodUrl.toHttpUrl().encodedPath
        Logger.e("gaiax_module", "从 $downloadUrl 开始获取数据")
        // 创建 Retrofit 实例
        val retrofit = getApiRepository(GaiaXApi::class.java)
        // The try covers only building and enqueueing the call; exceptions raised later inside the
        // callbacks are not caught by it.
        try {
            retrofit.downloadFile(downloadUrl).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if (response.isSuccessful) {
                        // The API method is @Streaming, so the body is read off the callback
                        // thread on Dispatchers.IO; the success log below is written before the
                        // save has finished.
                        GlobalScope.launch(Dispatchers.IO) {
                            saveFile(response.body())
                        }

                        Logger.i("gaiax_module", "File downloaded successfully!")
                    } else {
                        Logger.e("gaiax_module", "Download failed. Response code: ${response.code()}")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Logger.e("gaiax_module", "Download failed. ${t.message}")
                }

            })
        } catch (e: Exception) {
            APMUtils.reportMediumCustomException("基础配置获取异常", e)
            e.printStackTrace()
            Logger.e("gaiax_module", "获取静态资源文件异常 ： $e")
        }
    }

    internal fun saveFile(body: ResponseBody?) {
        Logger.i("gaiax_module", "start save file")
        if (body != null) {
            try {
                // use closes the input stream once the copy and the unzip attempt are done.
                body.byteStream()?.use { inputStream ->
                    val totalBytes = body.contentLength()
                    val outFile = GaiaXFileUtils.downloadZipPath(context!!)
                    outFile.deleteOnExit()
                    outFile.outputStream().use { outputStream ->
                        val buffer = ByteArray(4 * 1024)
                        var bytesRead: Int
                        var totalBytesRead = 0L
                        // Copies in 4 KB chunks until read returns -1; a 10,000-byte body takes
                        // reads of 4096, 4096 and 1808 bytes.
                        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                            totalBytesRead += bytesRead
                            Logger.i(
                                "gaiax_module",
                                "File Download: $totalBytesRead of $totalBytes"
                            )
                        }
                    }
                    Logger.d("gaiax_module", "File Download finished: ${outFile.path}")
                    try {
                        // Resolves the same downloads/templates.zip written above and extracts it
                        // into downloads/templates; registerRemoteResource runs only if unzip
                        // throws no IOException.
                        val zipFile = GaiaXFileUtils.downloadZipPath(context!!)
                        val targetFile = GaiaXFileUtils.targetZipPath(context!!)
                        ZipUtils.unzip(zipFile, targetFile)
                        GaiaxEngine.registerRemoteResource()
                        Logger.i("gaiax_module", "模版解压缩成功")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        APMUtils.reportMediumCustomException("基础配置获取异常", e)
                    }
                } ?: return
            } catch (e: IOException) {
                // Catches IOException from reading the body or writing the file; an unzip failure
                // is reported by the inner catch instead.
                APMUtils.reportMediumCustomException("基础配置获取异常", e)
                e.printStackTrace()
            }

        }
    }
}
