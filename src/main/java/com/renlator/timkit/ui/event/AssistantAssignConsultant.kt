package com.renlator.timkit.ui.event

/**
 * Assistant 分配顾问的event
 */
class AssistantAssignConsultant:IAssistantInputExtUIEvent {
}
