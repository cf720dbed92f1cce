/*
 * Converts an IM SDK V2TIMConversation into the RenlatorConversation list item and builds
 * conversation IDs from group or user IDs. toRenlator relies on getRealDraft for the draft text.
 * The summary is the draft as a click span if one exists, otherwise the parsed last message
 * rendered from HTML, otherwise "...".
 */
@file:JvmName("RenlatorConversationKt")

package com.renlator.timkit.bean

import android.text.Html
import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.ralrato.baselib.BaseApplication
import com.ralrato.baselib.utils.SpannableStringUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.timcommon.util.TIMTimeUtils
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

fun V2TIMConversation.toRenlator(): RenlatorConversation {
    val draft = this.getRealDraft()
    val bean = ChatMessageParser.parseMessage(lastMessage)
    val originText = ChatMessageParser.getDisplayString(bean?.v2TIMMessage)
    // The SDK timestamp is in seconds, so it is multiplied by 1000 before formatting. For example,
    // 5 becomes 5000 ms, and a missing last message formats 0.
    return RenlatorConversation(
        this.conversationID,
        this.groupID,
        this.userID,
        this.unreadCount,
        if (!TextUtils.isEmpty(draft)) SpannableStringUtil.Builder(draft!!).clickSpan(true, 0, draft.length, null).build() else if (!TextUtils.isEmpty(originText)) Html.fromHtml(originText) else "...",
        this.lastMessage?.msgID,
        this.lastMessage?.timestamp,
        this.orderKey,
        TIMTimeUtils.getConversationFormatDate(
            (this.lastMessage?.timestamp?: 0L)* 1000, BaseApplication.getApplication()))
}

fun V2TIMConversation.getRealDraft():String?{
    //解析草图
    var draft = this.draftText
    if (TextUtils.isEmpty(draft)) {
        return ""
    }
    val gson = Gson()
    try {
        // The draft may be stored as JSON with a "content" field. Invalid JSON is caught and the
        // raw draftText is kept, while JSON without "content" yields null.
        val draftJson = gson.fromJson(draft, HashMap::class.java)
        draft = if (draftJson != null) draftJson["content"] as String? else this.draftText
    } catch (e: JsonSyntaxException) {
        TUIChatLog.e("RenlatorConversation.getDraft", " getCustomJsonMap error ")
    }
    Log.e("devlog", "check real content: $draft")
    return draft
}

/**
 * For example, "abc" becomes "group_abc".
 */
fun String.groupIdToConversationID(): String {
    return String.format("group_%s", this)
}

/**
 * For example, "abc" becomes "c2c_abc".
 */
fun String.chatIdToConversationID(): String {
    return String.format("c2c_%s", this)
}
