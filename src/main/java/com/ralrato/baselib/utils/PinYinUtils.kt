package com.ralrato.baselib.utils

import java.nio.charset.Charset

/**
 * 汉字拼音首字母：按 GB2312 一级汉字（按拼音排序）的区位码区间查找
 */
object PinYinUtils {

    // Area-position code where each initial starts in GB2312 level 1 (no I, U, V initials).
    private val starts = intArrayOf(1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
        3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590)
    private const val letters = "ABCDEFGHJKLMNOPQRSTWXYZ"

    /**
     * Upper-case initial of the first character: its pinyin initial for a level-1 Chinese
     * character, the letter itself for a Latin letter, otherwise "#".
     */
    @JvmStatic
    fun getFirstLetter(text: String?): String {
        val c = text?.firstOrNull() ?: return "#"
        if (c in 'a'..'z' || c in 'A'..'Z') return c.uppercaseChar().toString()
        val bytes = c.toString().toByteArray(Charset.forName("GB2312"))
        if (bytes.size != 2) return "#"
        val code = ((bytes[0].toInt() and 0xff) - 160) * 100 + ((bytes[1].toInt() and 0xff) - 160)
        for (i in letters.indices) {
            if (code >= starts[i] && code < starts[i + 1]) return letters[i].toString()
        }
        return "#"
    }
}
