/*
 * Extracts a ZIP archive into a target folder after first passing that folder to
 * GaiaXFileUtils.deleteRecursively. Entries are streamed one at a time from a ZipInputStream:
 * directory entries become folders, and file entries overwrite any existing file. Entries whose
 * canonical path falls outside the target are skipped. Any exception stops extraction at that
 * point and is reported and logged instead of rethrown, so files written before it stay on disk.
 */
package cn.renlator.gaiax.utils

import cn.renlator.apm.APMUtils
import cn.renlator.base.tools.Logger

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipUtils {

    /**
     * 解压一个ZIP文件到指定的目录。
     * @param zipFile 需要解压的ZIP文件。
     * @param targetDirectory 解压后文件的目标目录。
     */
    fun unzip(zipFile: File, targetDirectory: File?) {
        try {
            // 清理targetDirectory下的文件------begin
            targetDirectory?.let {
                GaiaXFileUtils.deleteRecursively(targetDirectory);
                Logger.d("gaiax_module","解压路径已存在历史文件，全部删除")
            }
            // 清理targetDirectory下的文件------end

            ZipInputStream(zipFile.inputStream()).use { zipInputStream ->
                var zipEntry: ZipEntry? = zipInputStream.nextEntry
                while (zipEntry != null) {
                    // With target /data/t, an entry "../x" resolves to /data/x and one under
                    // /data/t2 also fails, because the check needs the "/data/t/" prefix with a
                    // trailing separator.
                    val outputFile = File(targetDirectory, zipEntry.name)

                    // 跳过指向目标目录之外的条目
                    if (targetDirectory != null &&
                        !outputFile.canonicalPath.startsWith(targetDirectory.canonicalPath + File.separator)
                    ) {
                        // A skipped entry must still advance the stream, or the loop would repeat
                        // it forever.
                        zipEntry = zipInputStream.nextEntry
                        continue
                    }

                    if (zipEntry.isDirectory) {
                        Logger.d("gaiax_module", "zip entry is directory ${outputFile.path} mkdirs")
                        outputFile.mkdirs()
                    } else {
                        // 如果目标文件已存在，先执行删除操作
                        if (outputFile.exists()) {
                            Logger.d("gaiax_module", "目标文件已存在，先执行删除操作：${outputFile.name}")
                            outputFile.delete()
                        }

                        Logger.d("gaiax_module", "write file ：${outputFile.name}")
                        // Creates missing parent folders for entries whose directory entry comes
                        // later or is absent.
                        outputFile.parentFile?.mkdirs()
                        // 使用 use 函数确保输出流在代码块执行结束后自动关闭
                        outputFile.outputStream().use { fileOutputStream ->
                            val buffer = ByteArray(1024)
                            var length: Int
                            // read returns -1 at the end of the current entry only, which ends
                            // this loop and leaves the stream ready for the next entry.
                            while (zipInputStream.read(buffer).also { length = it } > 0) {
                                fileOutputStream.write(buffer, 0, length)
                            }
                        }
                    }
                    zipEntry = zipInputStream.nextEntry
                }
            }
        } catch (e : Exception){
            APMUtils.reportMediumCustomException("基础配置获取异常", e)
            e.printStackTrace()
            Logger.e("gaiax_module","${e.toString()}")
        }
    }
}
