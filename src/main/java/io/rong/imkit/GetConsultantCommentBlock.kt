/*
 * Requests the consultant's comment for the cached consultant id and cached user id.
 */
package io.rong.imkit

import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.utils.CacheUtil

suspend fun getConsultantCommentBlock() = run {
    val consultId = CacheUtil.get().consultInfo.id
    val userId = CacheUtil.get().id
    HttpRequest.getConsultantComment(consultId, userId)
}
