/*
 * Fetches visitor informed-consent and contact data, passing the cached targetId first and the
 * cached id second, the reverse of the config request's order.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil

suspend fun RetrofitHelper.Service.getVisitorInformedConsentAndContact() =
    HttpRequest.getVisitorInformedConsentAndContact(
        CacheUtil.get().targetId,
        CacheUtil.get().id
    )
