package com.ralrato.cygnus_app_hybrid.utils

/**
 * 登录完成后的跳转类型
 */
enum class RegisterFlow {
    /**
     * Returned when SmsLoginModel.first is false; GO_TO_WELCOME when true.
     */
    GO_TO_HOMEPAGE, // 跳转到主页
    GO_TO_WELCOME // 跳转到欢迎页
}
