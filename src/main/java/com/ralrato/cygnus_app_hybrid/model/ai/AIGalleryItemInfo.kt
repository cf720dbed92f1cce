/*
 * A serializable gallery image saved from a session, with its descriptive texts and collection
 * time.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

import java.io.Serializable

data class AIGalleryItemInfo(
    val id: String,
    val sessionId: String,
    val image: String,
    val imageName: String,
    val imageExplain: String,
    val imageMaxim: String,
    val collectTime: Long
) : Serializable
