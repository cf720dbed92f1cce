package com.ralrato.cygnus_app_hybrid.model

/***
 *
 * companyId 公司hashidjson中的corpId字段
 * content 传给服务器的json
 * **/
data class WechatCustomerInfoModel(
    val companyId: String,
    val content: String
)
