package com.ralrato.cygnus_app_hybrid.model

/**
 * 生成 AI 订单的结果
 */
class CreateAIOrderModel(
    val id: String?
)
