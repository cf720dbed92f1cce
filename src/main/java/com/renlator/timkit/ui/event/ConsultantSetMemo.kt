package com.renlator.timkit.ui.event

/**
 * 备注 ，修改的Event
 */
class ConsultantSetMemo: IConsultantInputExtUIEvent {
}
