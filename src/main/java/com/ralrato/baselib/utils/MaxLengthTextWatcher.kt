/*
 * Trims an EditText so it never holds more than ten counted characters, where only Chinese
 * characters, Latin letters and digits count. After each change onTextChanged counts the text with
 * getLength and, when over the limit, cuts it at the index found by getSplitIndex and moves the
 * cursor to the end. Both methods use the same per-character patterns.
 */
package com.ralrato.baselib.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.util.regex.Pattern

/**
 * 限制输入框最大长度，只统计汉字、字母和数字
 */
class MaxLengthTextWatcher(editText: EditText) : TextWatcher {

    var etInput = editText

    private val regExceptText = "((?![\u4E00-\u9FA5aa-zA-Z0-9]).)"
    private val regAll = "^[\u4E00-\u9FA5a-zA-Z0-9]+$"
    private val regEnNum = "[a-zA-Z0-9]"
    private val regCN = "[\u4E00-\u9FA5]"

    lateinit var mPattern: Pattern
    lateinit var mCNPattern: Pattern
    lateinit var mEnNumPattern: Pattern

    init {
        mPattern = Pattern.compile(regAll)
        mCNPattern = Pattern.compile(regCN)
        mEnNumPattern = Pattern.compile(regEnNum)
    }

    /**
     * Both weights are 1, so each counted character adds exactly one to the length.
     */
    private val CN_CHAR_LENGTH = 1
    private val OTHER_CHAR_LENGTH = 1

    /**
     * 设置文本长度
     */
    val MAX_LENGTH = 10


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        val content = text.toString()
        // Calling setText below fires this method again; the cut text counts exactly MAX_LENGTH,
        // so that nested call changes nothing.
        if (getLength(content) > MAX_LENGTH) { // 判断文本长度
            // The split index counts the same chars as getLength; for example,
            // "ab,cdefghijk" (11 counted) is cut to "ab,cdefghij".
            val index = getSplitIndex(content, MAX_LENGTH) // 获取裁剪索引
            val newText = content.substring(0, index) // 裁剪文字
            etInput.setText(newText) // 设置裁剪后文字
            etInput.setSelection(etInput.length()) // 光标移到文字末尾
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * 获取文本长度
     */
    fun getLength(str: String): Int {
        var len = 0
        // Iterates UTF-16 chars, so each half of a surrogate pair, such as an emoji, matches
        // neither pattern and adds nothing.
        for (itemChar in str.toCharArray()) {
            val cnMatcher = mCNPattern.matcher(itemChar.toString())
            if (cnMatcher.matches()) { // 汉字计算长度
                len += CN_CHAR_LENGTH;
            } else {
                val numMatcher = mEnNumPattern.matcher(itemChar.toString())
                if (numMatcher.matches()) { // 字母(大小写)数字计算长度
                    len += OTHER_CHAR_LENGTH;
                }
            }
        }
        return len
    }

    /**
     * 根据最大长度获取裁剪的索引
     */
    fun getSplitIndex(str: String, maxLength: Int): Int {
        var len = 0
        var index = 0
        for (itemChar in str.toCharArray()) {
            // The limit is checked before the current char is weighed, so the returned index
            // points just past the last counted char. For "abcdefghij!k", the "!" is reached with
            // len 10 and the result is 10, which drops "!k".
            if (len >= maxLength) { // 超出最大长度，结束循环
                return index
            }
            val cnMatcher = mCNPattern.matcher(itemChar.toString())
            if (cnMatcher.matches()) { // 汉字计算长度
                len += CN_CHAR_LENGTH;
            } else if (mEnNumPattern.matcher(itemChar.toString()).matches()) {
                len += OTHER_CHAR_LENGTH;
            }
            index++
        }
        // Reached only when the whole string fits within maxLength.
        return str.length
    }
}
