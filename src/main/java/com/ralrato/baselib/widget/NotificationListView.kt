package com.ralrato.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Vertical stack of notices shown above a chat. Notices are ordered by level (lower first); adding
 * one that is already shown does nothing, and onShow runs each time a notice is put on screen.
 */
class NotificationListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    class RoomTopNotification @JvmOverloads constructor(
        val level: Int,
        val view: android.view.View,
        val layoutParams: ViewGroup.LayoutParams? = null,
        val onShow: (() -> Unit)? = null
    )

    private val notifications = mutableListOf<RoomTopNotification>()

    init {
        orientation = VERTICAL
    }

    fun addView(notification: RoomTopNotification) {
        if (notifications.contains(notification)) return
        val index = notifications.indexOfFirst { it.level > notification.level }.let { if (it < 0) notifications.size else it }
        notifications.add(index, notification)
        (notification.view.parent as? ViewGroup)?.removeView(notification.view)
        addView(notification.view, index, notification.layoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        notification.onShow?.invoke()
    }

    fun removeView(notification: RoomTopNotification) {
        if (notifications.remove(notification)) {
            removeView(notification.view)
        }
    }
}
