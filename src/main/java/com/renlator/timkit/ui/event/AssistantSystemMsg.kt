package com.renlator.timkit.ui.event

/**
 * 系统消息
 */
class AssistantSystemMsg: IAssistantInputExtUIEvent {
}
