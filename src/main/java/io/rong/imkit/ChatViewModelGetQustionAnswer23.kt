/*
 * Returns an error callback that sets the given LiveData to null for any Throwable, whatever its
 * type.
 */
package io.rong.imkit

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.CoroutineScope

internal fun ChatViewModelGetQustionAnswer23(data: MutableLiveData<Any?>): suspend CoroutineScope.(Throwable) -> Unit = {
    data.value = null
}
