/*
 * Displays one promotion row with its name and amount. An info icon opens an explanation dialog,
 * shown only when the promotion has description text. The views are bound once in init, and
 * setValue can be called again to rebind the row.
 */
package com.ralrato.cygnus_app_hybrid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralrato.baselib.dialog.SimpleExplainDialog
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.PromotionInfo

class PromotionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Created on the first tap and shared by all later taps.
     */
    private val descDialog: SimpleExplainDialog by lazy { SimpleExplainDialog(context) }
    private val mTvPromotionTitle: TextView
    private val mTvPromotionTitleDesc: IconFontTextView
    private val mTvPromotionPrice: TextView

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.widget_promotion_item_view_layout, this, false))
        mTvPromotionTitle = findViewById(R.id.tv_promotion_title)
        mTvPromotionTitleDesc = findViewById(R.id.iftv_title_desc)
        mTvPromotionPrice = findViewById(R.id.tv_promotion_price)
    }

    fun setValue(promotionInfo: PromotionInfo) {
        mTvPromotionTitle.text = promotionInfo.promotionName
        mTvPromotionPrice.text = promotionInfo.promotionAmount
        // A null or empty description hides the icon, so no dialog can be opened.
        if (promotionInfo.promotionInfo.isNullOrEmpty()) {
            mTvPromotionTitleDesc.visibility = View.GONE
        } else {
            mTvPromotionTitleDesc.visibility = View.VISIBLE
            mTvPromotionTitleDesc.clickWithTrigger {
                // The text is set on each tap, so the single dialog shows whichever promotion this
                // listener captured.
                descDialog.setInfo(promotionInfo.promotionInfo)
                descDialog.show()
            }
        }
    }


}
