/*
 * Suspend lambda with no arguments, run in a coroutine scope, with an empty body.
 */
package io.rong.imkit

import kotlinx.coroutines.CoroutineScope

internal val ChatViewModelGetMyConsultPlan4:suspend CoroutineScope.() -> Unit={

}
