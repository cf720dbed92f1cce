/*
 * Routes chat events over two named LiveEventBus channels. One carries input-extension click
 * events typed as IChatInputExtUIEvent, and the other carries android.os.Message values for
 * message pop-up menu clicks. Each channel has matching observe, remove and post methods that use
 * the same private key. Because observeForever has no lifecycle to detach observers, callers must
 * remove each observer with the same instance they registered.
 */
package com.renlator.timkit.utils

import android.os.Message

import androidx.lifecycle.Observer

import com.renlator.timkit.ui.event.IChatInputExtUIEvent
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 聊天室事件事件发送Manager
 */
object ChatRoomEventManager {

    private val INPUT_EXT_ACTION_CLICK_EVENT = "INPUT_EXT_ACTION_CLICK_EVENT"
    private val MESSAGE_POP_MENU_CLICK_EVENT = "MESSAGE_POP_MENU_CLICK_EVENT"

    /**
     * The observer is cast to the base event type, so it receives every event posted on this
     * channel, not only instances of T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : IChatInputExtUIEvent> observeForever(observer: Observer<T>) {
        if (observer != null)
            LiveEventBus
                .get(INPUT_EXT_ACTION_CLICK_EVENT, IChatInputExtUIEvent::class.java)
                .observeForever(observer as Observer<IChatInputExtUIEvent>)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : IChatInputExtUIEvent> removeObserver(observer: Observer<T>) {
        if (observer != null) {
            LiveEventBus.get(
                INPUT_EXT_ACTION_CLICK_EVENT,
                IChatInputExtUIEvent::class.java
            ).removeObserver(observer as Observer<IChatInputExtUIEvent>)
        }
    }

    fun post(event: IChatInputExtUIEvent) {
        LiveEventBus.get<IChatInputExtUIEvent>(INPUT_EXT_ACTION_CLICK_EVENT).post(event)
    }

    fun observeMessageMenuForever(observer: Observer<Message>) {
        LiveEventBus
            .get(MESSAGE_POP_MENU_CLICK_EVENT, Message::class.java)
            .observeForever(observer)
    }

    fun removeMessageMenuObserver(observer: Observer<Message>) {
        LiveEventBus.get(
            MESSAGE_POP_MENU_CLICK_EVENT,
            Message::class.java
        ).removeObserver(observer)
    }

    fun postMessageMenu(message: Message) {
        LiveEventBus.get<Message>(MESSAGE_POP_MENU_CLICK_EVENT).post(message)
    }
}
