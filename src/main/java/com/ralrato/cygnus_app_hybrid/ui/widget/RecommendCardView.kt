/*
 * Shows one recommendation card. The constructor inflates a layout and caches its type, logo and
 * title views, and refreshContent copies a RecommendCardInfo into them, loading the logo through
 * Glide.
 */
package com.ralrato.cygnus_app_hybrid.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ralrato.cygnus_app_hybrid.R

class RecommendCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var tvRecommendType: TextView
    private lateinit var ivRecommendLogo: ImageView
    private lateinit var tvRecommendTitle: TextView

    init {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_recommend_card_view, this, false)
        tvRecommendType = view.findViewById(R.id.tv_recommend_type)
        ivRecommendLogo = view.findViewById(R.id.iv_recommend_logo)
        tvRecommendTitle = view.findViewById(R.id.tv_recommend_title)
        addView(view)
    }

    fun refreshContent(cardInfo: RecommendCardInfo) {
        // An empty logo string hides the image as GONE, so no load starts and the slot takes no
        // space.
        if (cardInfo.logo.isEmpty()) {
            ivRecommendLogo.visibility = View.GONE
        } else {
            ivRecommendLogo.visibility = View.VISIBLE
            // Glide loads from the logo string, crops the image to a circle and sets it into the
            // view, with the request bound to this view's context.
            Glide.with(context)
                .load(cardInfo.logo)
                .circleCrop()
                .into(ivRecommendLogo)
        }

        tvRecommendTitle.text = cardInfo.name
        tvRecommendType.text = cardInfo.typeName
    }
}
