/*
 * Takes no arguments and returns whatever HttpRequest.getConsultantAssistantInfoByVisitor yields
 * when awaited.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest

suspend fun getConsultantAssistantInfoByVisitor() =
        HttpRequest.getConsultantAssistantInfoByVisitor()
