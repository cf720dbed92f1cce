/*
 * Immutable holder of a Long id and four nullable strings: title, content, image and ext.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AIShareImageInfo(
    val id:Long,
    val title:String?,
    val content:String?,
    val image:String?,
    val ext:String?
)
