/*
 * Downloads an image with Glide and writes it into the shared Pictures collection through
 * MediaStore, then shows a toast with the outcome. The download only starts after the permission
 * check passes. Below Android 10 a missing permission triggers a request and returns at once, so
 * the download must be started again once permission is granted. The save inserts a row, streams a
 * JPEG into it at quality 100, and on Android 10 and above marks the row pending until the write
 * is done. If any step fails, the row is deleted.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralrato.baselib.utils.ToastUtils
import java.io.OutputStream

object ImageSaver {

    private const val IMAGE_MIME_TYPE = "image/jpeg"
    private val IMAGE_DIRECTORY = Environment.DIRECTORY_PICTURES

    fun downloadAndSaveImage(context: Context, imageUrl: String) {
        // The context must be an Activity, since the cast throws otherwise.
        if (!checkAndRequestPermissions(context as Activity)) return

        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val success = saveBitmapToGallery(context, resource)
                    // Shows a success or failure message, depending on whether the bitmap was
                    // written.
                    ToastUtils.showShort(if (success) "图片已保存" else "保存失败")
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    ToastUtils.showShort("图片下载失败")
                }
            })
    }

    fun checkAndRequestPermissions(activity: Activity): Boolean {
        // Below API 29 needs WRITE_EXTERNAL_STORAGE. API 29 and above request nothing and go
        // straight to the MediaStore insert.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The user's answer arrives later through the activity's permission result
                // callback; this call returns false whatever the answer is.
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1002)
                return false
            }
        }
        return true
    }

    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        filename: String = "IMG_${System.currentTimeMillis()}.jpg"
    ): Boolean {
        return try {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, filename)
                put(MediaStore.Images.Media.MIME_TYPE, IMAGE_MIME_TYPE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, IMAGE_DIRECTORY)
                    // A pending item stays hidden from other apps until this flag is reset to 0
                    // after the write.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }

            val resolver: ContentResolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                try {
                    val outputStream: OutputStream? = resolver.openOutputStream(it)
                    // The use call closes the stream; written is false when no stream could be
                    // opened or the compression failed.
                    val written = outputStream?.use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    } ?: false
                    if (!written) {
                        // Removes the empty row so the gallery keeps no entry without data.
                        resolver.delete(it, null, null)
                        return@let false
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.clear()
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                        // Clears the other values first, so this update changes only the pending
                        // flag.
                        resolver.update(it, contentValues, null, null)
                    }
                    true
                } catch (e: Exception) {
                    resolver.delete(it, null, null)
                    // Rethrows to the outer catch, which logs the error and returns false.
                    throw e
                }
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
