/*
 * Stamps a non-null response payload with the consultant role, then emits the response to the
 * collector, with or without data.
 */
package io.rong.imkit

import com.ralrato.baselib.model.BaseResponseBody
import com.ralrato.baselib.model.ConsultDetailModel
import com.ralrato.baselib.utils.RoleType

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseResponseBody<Any>>.emitConsultantInfo(response: BaseResponseBody<Any>) {
    if (response.data != null) {
        // A non-null payload of any other type makes this cast throw a ClassCastException, and
        // nothing is emitted.
        val data = response.data as ConsultDetailModel
        data.role = RoleType.Consultant.type
        response.data = data
    }
    emit(response)
}
