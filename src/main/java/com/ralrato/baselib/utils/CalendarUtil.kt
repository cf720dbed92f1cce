/*
 * Alias that exposes the shared calendar helper under this package.
 */
package com.ralrato.baselib.utils

typealias CalendarUtil = cn.renlator.base.tools.util.CalendarUtil
