package cn.renlator.base.tools.util

import android.text.SpannableString

import cn.renlator.base.tools.cache.LoginInfoCache

/**
 * 拼接当前登录用户信息到网页链接后
 */
fun String.appendRenlatorUserInfo(): String {

    // A string without '?' gets one, so "a.html" becomes "a.html?userId=...&token=...".
    return if (this.contains("?")) {
        this + "&userId=%s&token=%s".format(
            LoginInfoCache.userId,
            LoginInfoCache.token
        )
    } else {
        this + "?userId=%s&token=%s".format(
            LoginInfoCache.userId,
            LoginInfoCache.token
        )
    }
}

/**
 * The extension already compiles to a static appendRenlatorUserInfo(String), so this wrapper needs
 * its own JVM name to avoid a signature clash.
 */
@JvmName("appendRenlatorUserInfoOf")
fun appendRenlatorUserInfo(url: String): String = url.appendRenlatorUserInfo()

fun String.appendRenlatorUserInfoByConsultant(aimUserID: String): String {

    return if (this.contains("?")) {
        this + "&userId=%s&token=%s&aimUserId=%s".format(
            LoginInfoCache.userId,
            LoginInfoCache.token,
            aimUserID
        )
    } else {
        this + "?userId=%s&token=%s&aimUserId=%s".format(
            LoginInfoCache.userId,
            LoginInfoCache.token,
            aimUserID
        )
    }
}

/**
 * 清除掉当前登录用户信息，清除userId 以及token
 */
fun String.clearBaseInfoQuery(): String {
    return this.clearQuery(listOf("userId", "token"))
}

fun String.clearBaseInfoQueryByConsultant(): String {
    return this.clearQuery(listOf("userId", "token", "aimUserId"))
}

/**
 * 添加query
 * 如果已存在query，则使用&拼接，如果没有，则使用？拼接
 */
fun String.appendQuery(queryName: String, queryValue: String): String {
    val firstChar = if (this.contains("?")) '&' else '?'
    return "$this$firstChar${queryName}=$queryValue"
}

/**
 * 移除指定query
 */
fun String.clearQuery(querys: List<String>): String {
    var result = this
    querys.forEach {
        // A name matches only after '&', '?', or at the start of the string. So for
        // "a?userId=1&token=2&x=3", removing userId gives "a?&token=2&x=3", and removing token
        // then gives "a?&x=3". If the last parameter is removed, "a?" is left.
        result = result.replace("(&|(?<=\\?)|^)$it=[^&]*".toRegex(), "")
    }
    // This repairs the "?&" left when the first parameter after '?' was removed. In the example
    // above, the result becomes "a?x=3".
    if (result.contains("?&")) {
        result = result.replace("?&", "?")
    }
    return result
}

/**
 * Returns the start and exclusive end of the first match only. For example, "hello".subsPos("ll")
 * is (2, 4), ready for span ranges.
 */
fun String.subsPos(subStr: String): Pair<Int, Int>? {
    val index = this.indexOf(subStr)
    if (index == -1) {
        return null
    }
    return Pair(index, index + subStr.length)
}

/**
 * SpannableString is a CharSequence, so this uses the CharSequence indexOf on the same plain text.
 */
fun SpannableString.subsPos(subStr: String): Pair<Int, Int>? {
    val index = this.indexOf(subStr)
    if (index == -1) {
        return null
    }
    return Pair(index, index + subStr.length)
}

/**
 * A sequence with fewer than four hex digits does not match, so it stays as written.
 */
object StringUtil {

    /**
     * 将 "\uXXXX" 形式的转义还原为字符，例如 "\\ue6de" 得到图标字体字符
     */
    @JvmStatic
    fun decodeUnicode(text: String): String =
        Regex("\\\\u([0-9a-fA-F]{4})").replace(text) { it.groupValues[1].toInt(16).toChar().toString() }
}
