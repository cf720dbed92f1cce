/*
 * Puts a ViewPager2 inside a FrameLayout and gives it an inline adapter that reads the shared
 * models list. setData replaces that list and rebinds all pages. Each bound ImageView loads its
 * model's image URL through GlideUtil and reports taps to the most recently set listener.
 */
package com.ralrato.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.ralrato.baselib.adapter.IBannerModel
import com.ralrato.baselib.utils.GlideUtil

/**
 * Swipeable row of images, one page per model; a tap reports the page's position and model.
 */
class Banner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    /**
     * Only setData changes this list, and it notifies the adapter straight after each change,
     * because the adapter reads the list directly.
     */
    private val models = mutableListOf<IBannerModel>()
    /**
     * Null until a listener is set, so earlier taps do nothing.
     */
    private var clickListener: OnBannerClickListener? = null

    init {
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val image = holder.itemView as ImageView
                val model = models[position]
                // A null URL skips the load.
                model.getImgUrl()?.let { GlideUtil.loadImage(context, it, image) }
                // The position is read when the tap happens, while the model is the one captured
                // when the page was bound.
                image.setOnClickListener { clickListener?.onBannerClick(holder.bindingAdapterPosition, model) }
            }

            override fun getItemCount(): Int = models.size
        }
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(data: List<IBannerModel>) {
        models.clear()
        models.addAll(data)
        // Without this notify the pager would keep showing the old item count and pages.
        pager.adapter?.notifyDataSetChanged()
    }

    fun getDataSize(): Int = models.size

    fun setOnBannerClickListener(listener: OnBannerClickListener) {
        clickListener = listener
    }
}
