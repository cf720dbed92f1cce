/*
 * Rating states, each carrying a fixed integer code from 0 to 2.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

enum class AIAwarenessStatus(val value: Int) {
    UNRATED(0),
    INTERESTED(1),
    NOT_INTERESTED(2),
}
