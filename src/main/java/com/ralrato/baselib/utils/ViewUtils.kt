package com.ralrato.baselib.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ViewUtils {

    /**
     * Draws the view as it is now into a bitmap of its laid-out size.
     */
    @JvmStatic
    fun loadBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
