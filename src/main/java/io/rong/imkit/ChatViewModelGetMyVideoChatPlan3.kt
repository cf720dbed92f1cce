/*
 * Suspend lambda that takes a Throwable in a coroutine scope and has an empty body.
 */
package io.rong.imkit

import kotlinx.coroutines.CoroutineScope

internal val ChatViewModelGetMyVideoChatPlan3: suspend CoroutineScope.(Throwable) -> Unit = {

}
