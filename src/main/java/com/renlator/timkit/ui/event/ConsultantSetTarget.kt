package com.renlator.timkit.ui.event

/**
 * 标签提交
 */
class ConsultantSetTarget: IConsultantInputExtUIEvent {
}
