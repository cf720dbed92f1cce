/*
 * Captures the visitor id and returns a suspend lambda that calls HttpRequest for that visitor's
 * questionnaire answers only when it is invoked.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.BaseResponseBody
import com.ralrato.baselib.model.UserAnswerConsultPreferencesModel

import kotlinx.coroutines.CoroutineScope

internal fun ChatViewModelGetQustionAnswer21(visitorId: String): suspend CoroutineScope.() -> BaseResponseBody<UserAnswerConsultPreferencesModel> = { HttpRequest.getVisitorAnswerConsultQuestionnaire(visitorId) }
