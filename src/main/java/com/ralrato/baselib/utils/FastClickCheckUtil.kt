/*
 * Tells whether a click on a view comes within interval ms of the last accepted click, keeping
 * that click's time as a tag on the view.
 */
package com.ralrato.baselib.utils

import android.view.View

import cn.renlator.base.tools.R

object FastClickCheckUtil {
    fun isFastClick(view: View, interval: Long): Boolean {
        val id: Int = R.id.view_click_time //开始无重复点击 第一次点击
        var lastClick = 0L
        val currentTimeMillis = System.currentTimeMillis() //获取系统的当前时间
        if (view.getTag(id) == null || view.getTag(id).also { lastClick = it as Long } //不为空证明存在上次点击的时间
            == null
        ) {
            view.setTag(id, currentTimeMillis) //记录本次点击的时间
            return false
        }
        // E.g. interval 500 and last accepted click at 1000: a click at 1300 gives true and keeps
        // the tag, so rejected clicks don't extend the window; a click at 1600 gives false and
        // stores 1600.
        return if (currentTimeMillis - lastClick < interval) {
            true //两次时间间隔小于了规定的时间间隔 判定为重复点击 currentTimeMillis-lastClick为点击时间间隔
        } else {
            view.setTag(id, currentTimeMillis) //记录本次点击的时间
            false
        }
    }
}
