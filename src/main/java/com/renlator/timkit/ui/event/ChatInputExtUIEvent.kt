/*
 * Open base class that makes chat input-extension events postable on LiveEventBus.
 */
package com.renlator.timkit.ui.event

import com.jeremyliao.liveeventbus.core.LiveEvent

open class ChatInputExtUIEvent : LiveEvent
