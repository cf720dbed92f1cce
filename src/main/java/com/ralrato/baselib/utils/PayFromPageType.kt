/*
 * Integer codes for the page or flow that opened the plan-selection screen, one code per entry
 * point, numbered 1 to 5.
 */
package com.ralrato.baselib.utils

object PayFromPageType {
    /** 智脉卡点进入selectPlan单次*/
    const val PAY_FROM_CONVERSATION_PLAN_SINGLE = 1
    /** consult plan 进入selectPlan*/
    const val PAY_FROM_CONSULT_PLAN_LIST = 2
    /**  智脉卡点进入selectPlan*/
    const val PAY_FROM_VIDEO_CHAR_PLAN_LIST = 3
    /**  我的访客，沟通结束后带复购进入selectPlan*/
    const val PAY_FROM_CONVERSATION_FINISH_PAY = 4
    /**  切换咨询方案进入selectPlan*/
    const val PAY_FROM_CHANGE_CONSULT_PLAN = 5
}
