package com.ralrato.cygnus_app_hybrid.body

/**
 *    Desc: 提交AI内容反馈 的 参数
 **/
class SubmitAIFeedbackBody(var msgId: String, var isLike: Boolean, val timUserId:String?, val feedback: List<String>? = null)
