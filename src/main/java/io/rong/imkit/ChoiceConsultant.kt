/*
 * Suspending one-liner that sends the chosen-consultant body to HttpRequest.choiceConsult and
 * returns its result.
 */
package io.rong.imkit

import com.ralrato.baselib.body.ChoiceConsultantBody
import com.ralrato.baselib.http.HttpRequest

suspend fun choiceConsultant(body: ChoiceConsultantBody) = HttpRequest.choiceConsult(body)
