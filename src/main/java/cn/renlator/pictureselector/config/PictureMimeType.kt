package cn.renlator.pictureselector.config

/**
 * MIME types the selector can ask the system picker for.
 */
object PictureMimeType {
    fun ofImage(): String = "image/*"
}
