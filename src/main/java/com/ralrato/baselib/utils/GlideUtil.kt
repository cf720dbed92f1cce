/*
 * Loads images into ImageViews with Glide, in plain, rounded-corner, circular and square-cropped
 * variants. The circular and square variants pass a thumbnail request that loads the
 * ic_glide_default_load drawable with the same transform, so that drawable shows until the real
 * image is ready. Each call starts a new request tied to the given context's lifecycle, replacing
 * any earlier request on the same view.
 */
package com.ralrato.baselib.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView

import androidx.core.content.ContextCompat

import cn.renlator.base.tools.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object GlideUtil {
    const val TAG = "Glide"

    @JvmStatic
    fun loadImage(context: Context, str: String, view: ImageView) {
        Glide.with(context).load(str).into(view)
    }

    @JvmStatic
    fun loadImage(context: Context, str: Uri, view: ImageView) {
        Glide.with(context).load(str).into(view)
    }

    /**
     * @param context            Contexts
     * @param str                url
     * @param imageView          imageView
     */
    @JvmStatic
    fun loadCircleImage(context: Context, str: String, imageView: ImageView) {
        // Thumbnail request for the default drawable, circle-cropped to match the main image.
        val options = Glide.with(context).load(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_glide_default_load
            )
        ).circleCrop()
        Glide.with(context).load(str).thumbnail(options).circleCrop().into(imageView)
    }


    @JvmStatic
    fun loadRoundImage(context: Context, str: String, roundingRadius: Int, imageView: ImageView) {
        // CenterCrop first fills the view bounds, then RoundedCorners rounds that cropped bitmap
        // by roundingRadius pixels; in the other order the rounded corners would be cut off.
        Glide.with(context).load(str).transform(CenterCrop(), RoundedCorners(roundingRadius)).into(imageView)
    }

    /**
     * @param context            Context
     * @param str                url
     * @param imageView          view
     * @param width              width
     * @param height             height
     */
    @JvmStatic
    fun loadCircleImage(
        context: Context,
        str: String,
        imageView: ImageView,
        width: Int,
        height: Int
    ) {
        val options = Glide.with(context).load(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_glide_default_load
            )
        ).circleCrop()
        // override fixes the decoded size at width by height pixels instead of taking the view's
        // size.
        Glide.with(context).load(str).thumbnail(options).circleCrop().override(width, height)
            .into(imageView)
    }

    @JvmStatic
    fun loadCircleImage(context: Context, str: String, imageView: ImageView, size: Int) {
        val options = Glide.with(context).load(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_glide_default_load
            )
        ).circleCrop()
        // The one size is used for both sides, so the bitmap is decoded square before the circle
        // crop.
        Glide.with(context).load(str).thumbnail(options).circleCrop().override(size, size)
            .into(imageView)
    }


    @JvmStatic
    fun loadSquareImage(context: Context, str: String?, imageView: ImageView) {
        val requestOptions = Glide.with(context).load(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_glide_default_load
            )
        ).transform(CenterInside(), CenterCrop())
        // The transforms run in order: CenterInside scales the image down to fit the target, then
        // CenterCrop fills the target and crops the overflow.
        Glide.with(context).load(str).thumbnail(requestOptions).transform(CenterInside(), CenterCrop())
            .into(imageView)
    }
}
