package com.ralrato.cygnus_app_hybrid.utils

/**
 * Integer codes for the screen the consultant preference intro opens from.
 */
object FromMatchConsultPreferenceIntroType {

    const val FROM_HOMEPAGE_CONSULT_TAB = 2  //咨询首页
    const val FROM_ASSISTANT_ROOM = 1  //助手会话房间
    const val FROM_CHANGE_CONSULTANT = 4 //更换咨询师

}
