/*
 * Renders message search hits as rows showing the sender, the send time and a short excerpt around
 * the first match, with the match coloured. The search key and an optional fixed sender identity
 * are read on every bind, so set them before the list is filled.
 */
package com.renlator.timkit.renlator.room.search.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renlator.timkit.R
import com.ralrato.baselib.utils.GlideUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.util.TIMTimeUtils
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min

class SearchMessageListAdapter :
    BaseQuickAdapter<V2TIMMessage, BaseViewHolder>(R.layout.adapter_search_chat_result_message_layout) {

    /**
     * Once set it stays true; messages not sent by the current user then show mNickName and
     * mFaceUrl instead of their own sender data.
     */
    private var userCustom = false
    /**
     * Until setSearchKey is called this is empty, and matcherSearchText then returns an empty
     * excerpt for every row.
     */
    private var mSearchKey: String = ""
    private var mFaceUrl = ""
    private var mNickName = ""
    override fun convert(holder: BaseViewHolder, item: V2TIMMessage) {
        item.let {
            val raw = it.textElem.text
            // 把所有连续空白符（包括空格、换行、制表）压成一个空格，然后去首尾空格
            val text = raw.replace("\\s+".toRegex(), " ").trim()
            val searchText = matcherSearchText(
                ContextCompat.getColor(context, com.ralrato.base.style.R.color.yellow08),
                text, mSearchKey)
            holder.setText(R.id.tv_desc, searchText)
            holder.setText(
                R.id.tv_time, TIMTimeUtils.getConversationFormatDate(
                    it.timestamp * 1000
                    , context
                )
            )
            if (it.isSelf || !userCustom) {
                holder.setText(R.id.tv_name, it.nickName)
                GlideUtil.loadCircleImage(context, it.faceUrl?:"", holder.getView(R.id.iv_logo))
            } else {
                holder.setText(R.id.tv_name, mNickName)
                GlideUtil.loadCircleImage(context, mFaceUrl, holder.getView(R.id.iv_logo))
            }
        }
    }

    fun setSearchKey(searchKey: String) {
        mSearchKey = searchKey
    }

    fun setCustomUserInfo(faceUrl: String, nickName: String) {
        mFaceUrl = faceUrl
        mNickName = nickName
        userCustom = true
    }


    /**
     * Cuts the text to a window of about maxDisplayLength characters centred on the first
     * case-insensitive match, marks cut ends with an ellipsis and colours the match.
     */
    private fun matcherSearchText(
        color: Int,
        text: String?,
        searchKeyword: String,
        maxDisplayLength: Int = 25
    ): SpannableString {
        if (text.isNullOrEmpty() || searchKeyword.isEmpty()) return SpannableString("")

        val cleanText = text.trim()
        val cleanKeyword = searchKeyword.trim()
        val pattern =
            Pattern.compile(
                Pattern.quote(cleanKeyword),
                Pattern.CASE_INSENSITIVE
            ) // 关键词中包含特殊字符怎么办？Pattern.quote 直接转义关键词中的所有特殊字符
        val matcher = pattern.matcher(cleanText)

        if (matcher.find()) {
            val matchStart = matcher.start()
            val matchEnd = matcher.end()

            // With the default of 25, halfLength is 12: a 3-character match at 30..33 in 60
            // characters gives the window 18..45, so 27 characters with an ellipsis on each side.
            val halfLength = maxDisplayLength / 2
            var start = max(0, matchStart - halfLength)
            var end = min(cleanText.length, matchEnd + halfLength)

            val prefix = if (start > 0) "..." else ""
            val suffix = if (end < cleanText.length) "..." else ""

            val contentToDisplay = buildString {
                append(prefix)
                append(cleanText.substring(start, end))
                append(suffix)
            }

            val spannableString = SpannableString(contentToDisplay)

            // The match is searched again in the built string because the prefix shifts its index
            // by three.
            val newMatchStart =
                contentToDisplay.indexOf(cleanKeyword, ignoreCase = true)
            val newMatchEnd = newMatchStart + cleanKeyword.length

            spannableString.setSpan(
                ForegroundColorSpan(color),
                newMatchStart,
                newMatchEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }
        // No match: the whole trimmed text is returned uncoloured.
        return SpannableString(cleanText)
    }
}
