// Stand-in for the GaiaX template engine (not served): screen size helper.
package com.alibaba.gaiax.utils

import android.content.Context

object GXScreenUtils {
    fun getScreenWidthPx(context: Context): Int = context.resources.displayMetrics.widthPixels
}
