/*
 * Holds the TIM ID of a message sender, null until set.
 */
package com.renlator.timkit.bean

data class RenlatorConsultantBiz(
    /** 发送TimID */
    var id: String ?= null
)
