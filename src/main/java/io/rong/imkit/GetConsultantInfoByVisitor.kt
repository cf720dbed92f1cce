/*
 * Takes no arguments and returns whatever HttpRequest.getConsultantInfoByVisitor yields when
 * awaited.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest

suspend fun getConsultantInfoByVisitor() =
        HttpRequest.getConsultantInfoByVisitor()
