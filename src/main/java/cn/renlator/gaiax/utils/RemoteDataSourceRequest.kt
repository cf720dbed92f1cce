/*
 * Reads every template file under the local unzip folder on a background coroutine and hands each
 * file's bytes to a caller-supplied callback. requestAsync returns at once, and readFilesInFolder
 * then runs on Dispatchers.IO. It walks the folder tree, skips non-files and .DS_Store, and
 * reports each readable file with biz "remote" and its file name as the template id. Files that
 * fail to read are reported and skipped.
 */
package cn.renlator.gaiax.utils

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger
import cn.renlator.gaiax.GaiaxEngine

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoteDataSourceRequest {
    companion object {
        val instance by lazy { RemoteDataSourceRequest() }
    }

    /**
     * The callback runs on an IO thread, once per file, and its parameters line up with
     * RemoteDataSource.addTemplate.
     */
    fun requestAsync(callback: (biz: String, templateId: String, content: ByteArray) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            readFilesInFolder(callback)
        }
    }

    /**
     * 读取文件夹下的所有文件内容并转换为ByteArray
     */
    private fun readFilesInFolder(callback: (biz: String, templateId: String, content: ByteArray) -> Unit) {
        // Requires GaiaxEngine.mApplication to be set before the coroutine runs, since !! throws
        // otherwise.
        val applicationContext = GaiaxEngine.mApplication!!.applicationContext
        val targetZipPath = GaiaXFileUtils.targetZipPath(applicationContext);

        // 使用File类表示指定的文件夹
        val folder = targetZipPath
        // 检查指定路径是否为一个文件夹
        if (folder.isDirectory) {
            // walkTopDown also enters subfolders, so nested files are reported too.
            folder.walkTopDown().forEach { file ->
                // 检查是否为文件并且不是.DS_Store文件
                if (isValidFile(file)) {
                    val fileData: ByteArray = file.readBytesOrNull() ?: return@forEach
                    // 从完整路径中提取文件名
                    val fileName = file.name;
                    // The id keeps the extension, e.g. "card.bin" stays "card.bin", and same-named
                    // files in different subfolders give the same id.
                    callback.invoke("remote", fileName, fileData)
                }
            }
        }
    }

    /**
     * 检查指定文件是否有效（非.DS_Store且存在）
     * @param file 要检查的文件
     * @return 如果文件有效则返回true，否则返回false
     */
    private fun isValidFile(file: File): Boolean {
        return file.isFile && file.name != ".DS_Store"
    }

    /**
     * 读取文件内容，读取失败时返回null
     */
    private fun File.readBytesOrNull(): ByteArray? {
        return try {
            readBytes()
        } catch (e: IOException) {
            APMUtils.reportMediumCustomException("基础配置获取异常", e)
            e.printStackTrace()
            Logger.e("gaiax_module","" +e.toString())
            null
        }
    }
}
