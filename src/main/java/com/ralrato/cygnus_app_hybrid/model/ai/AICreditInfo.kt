/*
 * Holds chat and image credit counts together with expiry and usage-limit details.
 */
package com.ralrato.cygnus_app_hybrid.model.ai

data class AICreditInfo(
    val chatCredit :Int,
    val imageCredit :Int,
    val expireTime : Long?,
    val expireDay : Long? , // 过期时间
    val isUnlimited : Boolean // 积分消耗不限次数
)
