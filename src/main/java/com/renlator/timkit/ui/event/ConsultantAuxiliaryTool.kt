package com.renlator.timkit.ui.event

/**
 * 辅助工具的Event
 */
class ConsultantAuxiliaryTool: IConsultantInputExtUIEvent {
}
