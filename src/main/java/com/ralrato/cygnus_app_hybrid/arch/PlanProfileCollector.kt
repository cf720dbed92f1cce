/*
 * Builds a collector that writes each emitted plan list into visitorProfilePlanData.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.baselib.model.MyPlanModel
import kotlinx.coroutines.flow.FlowCollector

internal inline fun VisitorProfileViewModel.planProfileCollector() = object : FlowCollector<List<MyPlanModel>> {
    override suspend fun emit(value: List<MyPlanModel>) {
        // Assigns rather than appends, so each emission replaces the previously shown list.
        visitorProfilePlanData.value = value
    }
}
