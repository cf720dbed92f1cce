package cn.renlator.pictureselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import cn.renlator.pictureselector.entity.LocalMedia
import java.io.File

/**
 * Picks images through the system picker or camera. Results arrive in the activity's
 * onActivityResult under the request code given to forResult; read them with obtainMultipleResult.
 */
class PictureSelector private constructor(private val activity: Activity) {

    fun openGallery(mimeType: String): PictureSelectionModel =
        PictureSelectionModel(activity, mimeType, false)

    /**
     * The system camera app is used whatever useSystemCamera says. Without an output uri it returns
     * a small preview bitmap, which obtainMultipleResult saves to a file.
     */
    fun openCamera(mimeType: String, useSystemCamera: Boolean = true): PictureSelectionModel =
        PictureSelectionModel(activity, mimeType, true)

    companion object {
        private var appContext: Context? = null

        fun create(activity: Activity): PictureSelector {
            appContext = activity.applicationContext
            return PictureSelector(activity)
        }

        /**
         * The picked items from a picker or camera result, each copied to a cache file; null when
         * there are none or no selector was created in this process.
         */
        fun obtainMultipleResult(data: Intent?): MutableList<LocalMedia>? {
            val context = appContext ?: return null
            data ?: return null
            val uris = mutableListOf<Uri>()
            data.clipData?.let { clip ->
                for (i in 0 until clip.itemCount) {
                    clip.getItemAt(i).uri?.let { uris.add(it) }
                }
            }
            if (uris.isEmpty()) {
                data.data?.let { uris.add(it) }
            }
            val result = uris.mapIndexedNotNull { index, uri -> copyToCache(context, uri, index) }
                .toMutableList()
            if (result.isEmpty()) {
                @Suppress("DEPRECATION")
                val bitmap = data.extras?.get("data") as? Bitmap
                if (bitmap != null) {
                    val file = newCacheFile(context, 0, "jpg")
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                    result.add(LocalMedia(Uri.fromFile(file).toString(), "image/jpeg", file.absolutePath))
                }
            }
            return result.takeIf { it.isNotEmpty() }
        }

        private fun copyToCache(context: Context, uri: Uri, index: Int): LocalMedia? {
            val mimeType = context.contentResolver.getType(uri)
                ?: MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
                ?: "image/jpeg"
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
            val file = newCacheFile(context, index, extension)
            return try {
                val input = context.contentResolver.openInputStream(uri) ?: return null
                input.use { source -> file.outputStream().use { source.copyTo(it) } }
                LocalMedia(uri.toString(), mimeType, file.absolutePath)
            } catch (e: Exception) {
                e.printStackTrace()
                file.delete()
                null
            }
        }

        private fun newCacheFile(context: Context, index: Int, extension: String): File {
            val dir = File(context.cacheDir, "picture_selector").apply { mkdirs() }
            return File(dir, "picked_${System.currentTimeMillis()}_$index.$extension")
        }
    }
}

/**
 * Options for one pick. Only selectionMode and maxSelectNum reach the system picker (several items
 * may be picked when the mode is multiple and the maximum is above one, though the picker does not
 * enforce the maximum); the other options belong to an in-app grid the system picker replaces and
 * are only kept.
 */
class PictureSelectionModel internal constructor(
    private val activity: Activity,
    private val mimeType: String,
    private val camera: Boolean
) {
    private var imageEngine: GlideKitImageEngine? = null
    private var selectionMode = SINGLE
    private var maxSelectNum = 1
    private var previewImage = true
    private var imageSpanCount = 4
    private var gif = false
    private var singleDirectReturn = false
    private var showCamera = true

    fun loadImageEngine(engine: GlideKitImageEngine) = apply { imageEngine = engine }

    fun selectionMode(mode: Int) = apply { selectionMode = mode }

    fun maxSelectNum(max: Int) = apply { maxSelectNum = max }

    fun previewImage(enable: Boolean) = apply { previewImage = enable }

    fun imageSpanCount(count: Int) = apply { imageSpanCount = count }

    fun isGif(enable: Boolean) = apply { gif = enable }

    fun isSingleDirectReturn(enable: Boolean) = apply { singleDirectReturn = enable }

    fun isCamera(enable: Boolean) = apply { showCamera = enable }

    fun forResult(requestCode: Int) {
        val intent = if (camera) {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        } else {
            Intent(Intent.ACTION_GET_CONTENT)
                .setType(mimeType)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == MULTIPLE && maxSelectNum > 1)
        }
        activity.startActivityForResult(intent, requestCode)
    }

    companion object {
        const val SINGLE = 1
        const val MULTIPLE = 2
    }
}
