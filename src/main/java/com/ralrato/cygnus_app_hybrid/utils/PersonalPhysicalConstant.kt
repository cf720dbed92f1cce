/*
 * Rebuilt on every read by joining VisitorConstant.h5HostUrl with the result of
 * appendRenlatorUserInfo on the report path.
 */
package com.ralrato.cygnus_app_hybrid.utils

import cn.renlator.base.tools.util.appendRenlatorUserInfo

object PersonalPhysicalConstant {

    val physicalReportDetail get() = VisitorConstant.h5HostUrl + appendRenlatorUserInfo("/mobile/personalReport")
}
