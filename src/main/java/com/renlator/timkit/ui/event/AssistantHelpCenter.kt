package com.renlator.timkit.ui.event

/**
 * 帮助中心Event
 */
class AssistantHelpCenter : IAssistantInputExtUIEvent {
}
