/*
 * Wraps a lambda as a LiveData Observer whose equals and hashCode follow the wrapped function. A
 * new wrapper around the same function instance therefore matches the registered one when removing
 * it.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import androidx.lifecycle.Observer

/**
函数式Observer适配类, 按所包装的函数判等, 便于此Observer的移除
 */

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = function(t)

    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
