package cn.renlator.pictureselector.entity

/**
 * One picked item. [path] is a content:// or file:// uri string; [compressPath] is a readable file in
 * the app's cache holding the picked bytes.
 */
class LocalMedia(
    val path: String,
    val mimeType: String,
    val compressPath: String,
    val isOriginal: Boolean = false
)
