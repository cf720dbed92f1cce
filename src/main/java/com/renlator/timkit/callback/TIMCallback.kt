/*
 * Generic async result: onSuccess with nullable data, or onError with a code and message.
 */
package com.renlator.timkit.callback

interface TIMCallback<T> {
    fun onSuccess(data: T?)
    fun onError(code: Int, error: String?)
}
