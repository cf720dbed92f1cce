/*
 * Carries popup display flags as strings, and triggerTime defaults to null.
 */
package com.ralrato.cygnus_app_hybrid.model

data class PopupExtraBean(
    val needWindowTransparent: String,
    val needToolbar: String,
    val triggerTime: String? = null,
)
