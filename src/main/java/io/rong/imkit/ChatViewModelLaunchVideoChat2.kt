package io.rong.imkit

import com.ralrato.baselib.model.BaseResponseBody

// Intentionally ignores the response.
suspend fun BaseResponseBody<*>.launchVideoChat2() {
}
