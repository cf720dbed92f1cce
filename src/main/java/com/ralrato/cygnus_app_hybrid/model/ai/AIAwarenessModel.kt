/*
 * Holds one awareness item; complete and like are mutable, and status is recomputed from them on
 * each read.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AIAwarenessModel(
    val id: Long,
    val content: String,
    val explain: String,
    var complete: Boolean,
    var like: Boolean,
    val sendToAda: Boolean,
) {
    val status: AIAwarenessStatus
        get() {
            // An incomplete item is UNRATED even when like is true.
            if (!complete) {
                return AIAwarenessStatus.UNRATED
            }
            return if (like) {
                AIAwarenessStatus.INTERESTED
            } else {
                AIAwarenessStatus.NOT_INTERESTED
            }
        }
}
