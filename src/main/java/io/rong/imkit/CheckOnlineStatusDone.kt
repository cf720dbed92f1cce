package io.rong.imkit

import kotlinx.coroutines.CoroutineScope

// Nothing to do when the online status check completes
suspend fun CoroutineScope.checkOnlineStatusDone() {

}
