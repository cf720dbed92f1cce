/*
 * Binds coupon rows for a multi-type list, with one layout per coupon state chosen through the
 * item's itemType. In `convert`, usable, expired and used coupons all get the name, an end-time
 * line and an amount string whose tail is enlarged. Each of those rows also gets a tap-to-expand
 * note section. Only usable coupons react to taps that pick them: both the "use now" button and
 * the whole row call the abstract `UseCouponClick` and show that row's tag. Which row shows the
 * tag on a fresh bind is set by `chooseCouponId`, which callers change from outside.
 */
package com.ralrato.cygnus_app_hybrid.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible

import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.DateUtil

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrato.baselib.utils.QMUILangHelper
import com.ralrato.baselib.utils.setAllOnClickListener
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.model.CouponModel

abstract class MyCouponAdapter(data: List<CouponModel>)  : BaseMultiItemQuickAdapter<CouponModel, BaseViewHolder>(data.toMutableList()) {

    /**
     * The itemType values are mapped to layouts here. COUPON_EXPIRED and COUPON_USED share one
     * layout and differ only in the label set on tv_use_now.
     */
    init {
        addItemType(COUPON_USE, R.layout.adapter_coupon_can_use)
        addItemType(COUPON_EXPIRED, R.layout.adapter_coupon_expired)
        addItemType(COUPON_USED, R.layout.adapter_coupon_expired)
        addItemType(COUPON_EMPTY, R.layout.adapter_coupon_empty)
    }

    /**
     * A row shows its iv_tag on bind only when its id equals this value. With the default empty
     * string, a row is marked only if its id is also empty. Changing this value has no effect
     * until rows are rebound.
     */
    var chooseCouponId = ""

    override fun convert(holder: BaseViewHolder, item: CouponModel) {
        // Logs the holder's view type next to the model's itemType, so a mismatch between them can
        // be seen in the log.
        Logger.d(TAG, "${holder.itemViewType}\t${item.itemType}")
        // COUPON_EMPTY rows fall through every branch, so they show their layout with nothing
        // bound.
        when (item.itemType) {
            COUPON_USE -> {
                holder.setText(R.id.tv_coupon_name, item.name)
                holder.setText(
                    R.id.tv_coupon_use_time,
                    "有效期至${
                        DateUtil.timestampToString(
                            item.endTime ?: 0 ,
                            "yyyy.MM.dd HH:mm"
                        )
                    }"
                )
                // Both branches are set because views are recycled, and a tag left visible from
                // another coupon would otherwise stay.
                if (chooseCouponId == item.id) {
                    holder.getView<ImageView>(R.id.iv_tag).visibility = View.VISIBLE
                } else {
                    holder.getView<ImageView>(R.id.iv_tag).visibility = View.GONE
                }
                val spanSize = RelativeSizeSpan(1.34f)
                val spannableString = SpannableString(QMUILangHelper.regularizePrice(item.amount))

                // The span runs from index 1 to the end, so only the first character keeps normal
                // size. For a five-character string, characters 1 to 4 are drawn at 1.34 times the
                // size.
                spannableString.setSpan(
                    spanSize, 1, spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_coupon_price, spannableString)
                holder.setText(R.id.tv_coupon_use_desc, item.note)

                // Toggles the note. setGone hides it when it is visible and shows it when it is
                // not. The icon is then read from the new visibility, so the two stay in step.
                holder.getView<Group>(R.id.tv_coupon_group).setAllOnClickListener {
                    holder.setGone(
                        R.id.tv_coupon_use_desc,
                        holder.getView<TextView>(R.id.tv_coupon_use_desc).isVisible
                    )
                    holder.setText(
                        R.id.tv_coupon_use_intro_icon,
                        if (holder.getView<TextView>(R.id.tv_coupon_use_desc).isVisible) R.string.arrow_drop_up_line else R.string.arrow_drop_down_line
                    )
                }

                // Sets the arrow on bind from whatever visibility the note view has at that
                // moment, which may carry over from a recycled row.
                holder.setText(
                    R.id.tv_coupon_use_intro_icon,
                    if (holder.getView<TextView>(R.id.tv_coupon_use_desc).isVisible) R.string.arrow_drop_up_line else R.string.arrow_drop_down_line
                )

                // The listener is replaced on every bind, so it always refers to the current item.
                // Only this row's tag is shown, and chooseCouponId is not changed here.
                holder.getView<TextView>(R.id.tv_use_now).setOnClickListener {
                    UseCouponClick(it, item)
                    holder.getView<ImageView>(R.id.iv_tag).visibility = View.VISIBLE
                }
                holder.itemView.setOnClickListener{
                    UseCouponClick(it, item)
                    holder.getView<ImageView>(R.id.iv_tag).visibility = View.VISIBLE            }
            }
            COUPON_EXPIRED -> {
                holder.setText(R.id.tv_coupon_name, item.name)
                holder.setText(
                    R.id.tv_coupon_use_time,
                    "有效期至${
                        DateUtil.timestampToString(
                            item.endTime ?: 0,
                            "yyyy.MM.dd HH:mm"
                        )
                    }"
                )
                holder.setText(R.id.tv_use_now, R.string.expired)

                val spanSize = RelativeSizeSpan(1.34f)
                val spannableString = SpannableString(QMUILangHelper.regularizePrice(item.amount))

                spannableString.setSpan(
                    spanSize, 1, spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_coupon_price, spannableString)
                holder.setText(R.id.tv_coupon_use_desc, item.note)

                holder.getView<Group>(R.id.tv_coupon_group).setAllOnClickListener {
                    holder.setGone(
                        R.id.tv_coupon_use_desc,
                        holder.getView<TextView>(R.id.tv_coupon_use_desc).isVisible
                    )
                    holder.setText(
                        R.id.tv_coupon_use_intro_icon,
                        if (holder.getView<TextView>(R.id.tv_coupon_use_desc).isVisible) R.string.arrow_drop_up_line else R.string.arrow_drop_down_line
                    )
                }

                holder.setText(
                    R.id.tv_coupon_use_intro_icon,
                    if (holder.getView<TextView>(R.id.tv_coupon_use_desc).isVisible) R.string.arrow_drop_up_line else R.string.arrow_drop_down_line
                )

            }
            COUPON_USED -> {
                holder.setText(R.id.tv_coupon_name, item.name)
                holder.setText(
                    R.id.tv_coupon_use_time,
                    "有效期至${
                        DateUtil.timestampToString(
                            item.endTime ?: 0,
                            "yyyy.MM.dd HH:mm"
                        )
                    }"
                )
                holder.setText(R.id.tv_use_now, R.string.used)

                val spanSize = RelativeSizeSpan(1.34f)
                val spannableString = SpannableString(QMUILangHelper.regularizePrice(item.amount))

                spannableString.setSpan(
                    spanSize, 1, spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.tv_coupon_price, spannableString)
                holder.setText(R.id.tv_coupon_use_desc, item.note)

                holder.getView<Group>(R.id.tv_coupon_group).setAllOnClickListener {
                    holder.setGone(
                        R.id.tv_coupon_use_desc,
                        holder.getView<TextView>(R.id.tv_coupon_use_desc).isVisible
                    )
                    holder.setText(
                        R.id.tv_coupon_use_intro_icon,
                        if (holder.getView<TextView>(R.id.tv_coupon_use_desc).isVisible) R.string.arrow_drop_up_line else R.string.arrow_drop_down_line
                    )
                }

                holder.setText(
                    R.id.tv_coupon_use_intro_icon,
                    if (holder.getView<TextView>(R.id.tv_coupon_use_desc).isVisible) R.string.arrow_drop_up_line else R.string.arrow_drop_down_line
                )

            }
        }
    }

    /**
     * Called with the clicked view, either the button or the row, and the bound coupon. Subclasses
     * decide what using a coupon does.
     */
    abstract fun UseCouponClick(v: View, couponModel: CouponModel);

    companion object {
        const val TAG = "MyCouponAdapter"

        /**
         * A CouponModel's itemType must equal one of these values to match a registered layout.
         */
        const val COUPON_USE = 0 //可使用优惠券(未使用且未过期)
        const val COUPON_EXPIRED = 1 // 已过期
        const val COUPON_USED = 4 // 已使用
        const val COUPON_EMPTY = 3 // 空view
    }
}
