/*
 * Requests one BannerItemModel from VisitorHttpRequest.getAdaSceneBanner and returns the response
 * body with no local processing.
 */
package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.BannerItemModel

suspend fun getAdaSceneBanner(): BaseResponseBody<BannerItemModel> {
    return VisitorHttpRequest.getAdaSceneBanner()
}
