package com.ralrato.cygnus_app_hybrid.model

/**
 * 修改排班回调数据
 */
data class EditScheduleInfoModel(val startTime:Long,val endTime:Long,val timezone:String)
