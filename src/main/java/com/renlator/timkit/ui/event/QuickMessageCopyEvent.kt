/*
 * Bus event carrying quick-message text to copy into the input box.
 */
package com.renlator.timkit.ui.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 快捷消息的复制输入框处理
 */
class QuickMessageCopyEvent(content:String):LiveEvent{
    var messageContent = content
}
