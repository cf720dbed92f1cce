package com.ralrato.baselib.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import java.math.BigDecimal

/**
 * 价格与星期文案
 */
object QMUILangHelper {

    private const val PRICE_SYMBOL = "¥"

    /**
     * "¥" and the amount without trailing zeros, e.g. "199.50" gives "¥199.5".
     */
    @JvmStatic
    fun regularizePrice(price: String?): String {
        val value = price?.toBigDecimalOrNull() ?: return PRICE_SYMBOL + (price ?: "")
        return PRICE_SYMBOL + value.stripTrailingZeros().toPlainString()
    }

    /**
     * "¥" and the amount with two decimals, e.g. "199" gives "¥199.00".
     */
    @JvmStatic
    fun regularizePrice2(price: String?): String {
        val value = price?.toBigDecimalOrNull() ?: return PRICE_SYMBOL + (price ?: "")
        return PRICE_SYMBOL + value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }

    /**
     * regularizePrice2 with the integer part drawn sizeRatio times larger.
     */
    @JvmStatic
    fun regularizePrice3(price: String?, sizeRatio: Float): CharSequence {
        val text = regularizePrice2(price)
        val end = text.indexOf('.').let { if (it < 0) text.length else it }
        return SpannableString(text).apply {
            setSpan(RelativeSizeSpan(sizeRatio), PRICE_SYMBOL.length, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 1 (Monday) to 7 (Sunday) as "周一" to "周日".
     */
    @JvmStatic
    fun changeWeekZH(day: Int): String = CalendarUtil.WEEK_DESC2.getOrElse(day - 1) { "" }
}
