/*
 * Extension that lets AIBotViewModel send a feedback body straight through VisitorHttpRequest and
 * return the suspended result.
 */
package com.ralrato.cygnus_app_hybrid.arch

import com.ralrato.cygnus_app_hybrid.body.SubmitAIFeedbackBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

suspend fun AIBotViewModel.submitAIFeedback(body: SubmitAIFeedbackBody) = VisitorHttpRequest.submitAIFeedback(body)
