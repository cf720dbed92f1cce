package com.ralrato.cygnus_app_hybrid.model.appointment

/**
 * 创建日程（预约）的结果
 */
class CreateScheduleResultModel(
    val id: String
)
