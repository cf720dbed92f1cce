package cn.renlator.pictureselector

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads picked images into views with Glide.
 */
class GlideKitImageEngine private constructor() {

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        private val instance by lazy { GlideKitImageEngine() }

        fun create(): GlideKitImageEngine = instance
    }
}
