/*
 * Virtual assistant profile in which only enName and description may be null.
 */
package com.ralrato.cygnus_app_hybrid.model.visitor

data class VirtualAssistantInfoBean(
    val id: String,
    val realName: String,
    val avatar: String,
    val enName: String?,
    val description: String?,
    val certificates: String,
)
