package com.ralrato.cygnus_app_hybrid.model

/**
 * 数据统计model
 */
data class DataStatisticModel(val name:String,val value:String,val unit:String,val content:String,val itemType:DataItemType)
