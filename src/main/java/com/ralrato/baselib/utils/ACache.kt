/*
 * Alias that exposes the shared cache class under this package.
 */
package com.ralrato.baselib.utils

typealias ACache = cn.renlator.base.tools.cache.ACache
