/*
 * Picks the hybrid H5 host by comparing the current API address with the production address, and
 * builds the feedback page URL on that host.
 */
package com.ralrato.baselib.constant

import cn.renlator.base.network.CurrentApiAddress
import cn.renlator.base.tools.util.appendRenlatorUserInfo

object BaseConstant {
    val H5_HOST_URL = "https://hybrid.example"
    val H5_HOST_URL_TEST = "https://testhybrid.example"

    fun isProd() = "https://api.example" == CurrentApiAddress.instance.apiAddress

    val h5HostUrl: String
        get() = if (isProd()) H5_HOST_URL else H5_HOST_URL_TEST

    /**
     * Recomputed on every read, so it follows a change of API address.
     */
    val feedbackUrl: String
        get() = h5HostUrl + "/mobileV2/feedback".appendRenlatorUserInfo()

}
