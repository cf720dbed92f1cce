/*
 * Returns a suspend callback that copies a response body's data into the given LiveData; a null
 * response leaves the LiveData unchanged.
 */
package io.rong.imkit

import androidx.lifecycle.MutableLiveData

import com.ralrato.baselib.model.BaseResponseBody

internal fun ChatViewModelGetQustionAnswer22(data: MutableLiveData<Any?>): suspend (BaseResponseBody<*>?) -> Unit = {
    it?.apply {
        data.value = this.data
    }
}
