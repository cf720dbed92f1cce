/*
 * Ten actions, numbered 1 to 10 in declaration order.
 */
package com.ralrato.baselib.constant

/**
 * ViewModel 通知页面的动作；Message.what 取 ordinal，value = ordinal + 1
 */
enum class ViewModelAction(val value: Int) {
    ACTION_SHOW_LOADING(1),
    ACTION_SHOW_LOADING_WITH_MSG(2),
    ACTION_HIDE_LOADING(3),
    ACTION_TOAST_SHORT(4),
    ACTION_TOAST_LONG(5),
    SHOW_CONTENT_VIEW(6),
    SHOW_EMPTY_VIEW(7),
    SHOW_ERROR_VIEW(8),
    SHOW_NETWORK_ERROR_VIEW(9),
    SHOW_PROGRESS_VIEW(10);

    companion object {
        /**
         * Looks up by value, not by ordinal: getAction(3) is ACTION_HIDE_LOADING, and 0 or 11
         * gives null.
         */
        @JvmStatic
        fun getAction(value: Int): ViewModelAction? = values().firstOrNull { it.value == value }
    }
}
