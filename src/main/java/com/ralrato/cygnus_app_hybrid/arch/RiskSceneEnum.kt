package com.ralrato.cygnus_app_hybrid.arch

/**
 * 风险测评检查场景
 */
enum class RiskSceneEnum(){
    //匹配投顾
    MATCH,
    //买产品，产品门槛
    PRODUCT,
    //买产品，线下购买
    BUY,
    //投顾服务
    ADVISORY,
    //文字咨询计划
    TEXT_CONSULTING_PLAN,
    //AI咨询
    AI_CONSULTANT
}
