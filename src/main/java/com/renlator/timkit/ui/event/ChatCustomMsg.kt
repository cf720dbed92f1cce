package com.renlator.timkit.ui.event

/**
 * 自定义消息的Event
 */
class ChatCustomMsg: IAssistantInputExtUIEvent,IConsultantInputExtUIEvent {
}
