/*
 * Root marker type for events carried on ChatRoomEventManager's input-extension channel.
 */
package com.renlator.timkit.ui.event

import com.jeremyliao.liveeventbus.core.LiveEvent

interface IChatInputExtUIEvent : LiveEvent
