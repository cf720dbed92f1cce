package com.ralrato.baselib.model

/**
 * description:访问记录提交的数据模型
 */
data class UploadViewLogModel (val visitorId: String, val consultantId: String, val uploadDate: Long)
