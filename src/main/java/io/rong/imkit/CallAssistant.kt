/*
 * Suspending one-liner that passes the body straight to HttpRequest.callAssistant and returns its
 * result.
 */
package io.rong.imkit

import com.ralrato.baselib.body.CallAssistantBody
import com.ralrato.baselib.http.HttpRequest

suspend fun callAssistant(body: CallAssistantBody)=HttpRequest.callAssistant(body)
