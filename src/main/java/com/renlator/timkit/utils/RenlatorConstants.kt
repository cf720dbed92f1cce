/*
 * Shared constants; the value of sendMessageError is the same text as its name.
 */
package com.renlator.timkit.utils

/**
 * 项目中的TIMkit中的常量池
 */
object RenlatorConstants {
    val sendMessageError = "sendMessageError"
}
