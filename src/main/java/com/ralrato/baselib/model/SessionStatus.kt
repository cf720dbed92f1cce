/*
 * The two states of a conversation session: opened or closed.
 */
package com.ralrato.baselib.model

/**
 * 会话状态
 */
enum class SessionStatus {
    SESSION_OPENED,
    SESSION_CLOSED
}
