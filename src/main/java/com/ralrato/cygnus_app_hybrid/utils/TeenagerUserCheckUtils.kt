/*
 * Reports whether the cached visitor's birth date counts as a teenager's; a null birth is treated
 * as 0 milliseconds before DateUtil checks it.
 */
package com.ralrato.cygnus_app_hybrid.utils

import cn.renlator.base.tools.util.DateUtil
import com.ralrato.baselib.utils.CacheUtil

object TeenagerUserCheckUtils {
    fun checkIsTeenager(): Boolean {
        val birthTimeMillis = CacheUtil.get().loginVisitorInfo.birth ?: 0L
        if (DateUtil.checkIsTeenager(DateUtil.milliTimestampToDate(birthTimeMillis))) {
            return true
        }
        return false
    }
}
