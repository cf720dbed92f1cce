package com.renlator.timkit.ui.event

/**
 * 发起会面
 */
class ConsultantCreateSchedule: IConsultantInputExtUIEvent {
}
