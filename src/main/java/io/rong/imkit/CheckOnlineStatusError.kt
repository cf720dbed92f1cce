package io.rong.imkit

import kotlinx.coroutines.CoroutineScope

// Errors from the online status check are ignored
suspend fun CoroutineScope.checkOnlineStatusError(error: Throwable) {

}
