/*
 * Loads a visitor's plans: the consult-plan response from launchFlow is flat-mapped into
 * videoChatPlanFlow, which emits one combined list for the collector. Upstream work runs on
 * Dispatchers.IO.
 */
package com.ralrato.cygnus_app_hybrid.arch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

internal suspend fun VisitorProfileViewModel.loadPlanProfile(userId: String) {
    launchFlow {
        consultPlanCall(userId)
    }.flatMapMerge {
        videoChatPlanFlow(userId, it)
    }
        .flowOn(Dispatchers.IO)
        .onCompletion { hideLoadingOnCompletion() }
        .catch { e -> planFlowCatch(e) }
        .collect(planProfileCollector())
}
