package com.renlator.timkit.ui.event

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * 更新用户信息
 */
class UpdatePersonInfoEvent: LiveEvent {

}
