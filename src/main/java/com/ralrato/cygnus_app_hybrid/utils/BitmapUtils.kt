/*
 * Renders a share image from a model's user and agent message text, can shrink it to a size limit,
 * and saves bitmaps to the cache for sharing. createShareBitmap inflates a layout off-screen and
 * measures it at a fixed density-scaled width. It draws the layout onto a white bitmap over a
 * nine-patch background, and passes the result through compressBitmap when maxKb is given.
 * getShareImagePath stands apart from these: it writes any bitmap as a timestamped JPEG under
 * cacheDir/share and returns the absolute path.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.NinePatchDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import cn.renlator.base.tools.Logger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.ai.AICollectionListItemInfo
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {
    fun createShareBitmap(context: Context, model: AICollectionListItemInfo?, maxKb: Int? = null): Bitmap {
        val inflater = LayoutInflater.from(context)
        @SuppressLint("InflateParams")
        val shareView = inflater.inflate(R.layout.layout_collection_share_preview, null)

        val tvUser: TextView = shareView.findViewById(R.id.tv_user_msg)
        tvUser.text = (model?.userMessage ?: "")

        val tvAgent: TextView = shareView.findViewById(R.id.tv_agent_msg)
        tvAgent.text = (model?.agentMessage ?: "")

        // Fixed 335 by 700 dp target; at density 3.0 this is 1005 by 2100 pixels.
        val width = (335 * context.resources.displayMetrics.density).toInt()
        val height = (700 * context.resources.displayMetrics.density).toInt()

        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets the view report its full content height. The next step raises
        // that to at least the 700 dp minimum, so short content still gives a 2100 px tall image
        // at density 3.0, while longer content makes it taller.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        shareView.measure(widthSpec, heightSpec)

        val measuredWidth = shareView.measuredWidth
        val measuredHeight = shareView.measuredHeight

        val measuredHeight2 =
            if (measuredHeight > height) {
                measuredHeight
            } else {
                height
            }


        // layout must follow measure and come before draw, or the child views have no positions.
        shareView.layout(0, 0, measuredWidth, measuredHeight2)

        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.drawColor(Color.WHITE)

        val background = AppCompatResources.getDrawable(context, R.drawable.bg_ai_common)

        // Only a nine-patch background is drawn; any other drawable type is skipped and the white
        // fill shows instead.
        if (background is NinePatchDrawable) {
            background.setBounds(0, 0, measuredWidth, measuredHeight2)
            background.draw(canvas)
        }

        shareView.draw(canvas)

        return if (maxKb != null) (compressBitmap(bitmap, maxKb) ?: bitmap) else bitmap
    }

    /**
     * Searches qualities 0 to 100, re-encoding the whole bitmap at each step. Example with maxKb
     * 200: quality 50 gives 150 KB, so min becomes 51; quality 75 gives 260 KB, so max becomes 74;
     * this repeats until the bounds cross. Sizes are cut down to whole KB, so 200.9 KB counts as
     * 200.
     */
    private fun compressBitmap(bitmap: Bitmap, maxKb: Int): Bitmap? {
        val baos = ByteArrayOutputStream()
        var quality = 100
        var minQuality = 0
        var maxQuality: Int = quality
        var bestQuality = -1

        // Binary search for the highest JPEG quality that fits within maxKb
        while (minQuality <= maxQuality) {
            val midQuality = (minQuality + maxQuality) / 2
            baos.reset()

            bitmap.compress(Bitmap.CompressFormat.JPEG, midQuality, baos)

            val kbSize = baos.toByteArray().size / 1024
            if (kbSize <= maxKb) {
                bestQuality = midQuality
                minQuality = midQuality + 1
            } else {
                maxQuality = midQuality - 1
            }
        }

        // If even quality 0 exceeds the limit, quality 0 is used anyway, so the result can still
        // be larger than maxKb.
        if (bestQuality == -1) bestQuality = 0
        quality = bestQuality

        baos.reset()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        val finalBytes = baos.toByteArray()
        // The bitmap decoded back from the bytes carries the JPEG artifacts and has no alpha; the
        // input bitmap is returned if decoding yields null.
        return BitmapFactory.decodeByteArray(finalBytes, 0, finalBytes.size) ?: bitmap
    }

    fun getShareImagePath(context: Context, bitmap: Bitmap): String {
        val dir = File(context.cacheDir, "share")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "share_${System.currentTimeMillis()}.jpeg")
        // Quality 100 here does not keep any size limit applied earlier; use closes the stream
        // even when compress throws.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        }
        Logger.e("elfin", "生成图片的地址${file.absolutePath}")
        return file.absolutePath
    }
}
