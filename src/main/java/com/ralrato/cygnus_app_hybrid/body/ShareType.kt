/*
 * Enum whose platform string matches each constant's own name.
 */
package com.ralrato.cygnus_app_hybrid.body

enum class ShareType(val platform:String) {
    RED_NOTE("RED_NOTE"),
    WECHAT("WECHAT"),
    MOMENTS("MOMENTS")
}
