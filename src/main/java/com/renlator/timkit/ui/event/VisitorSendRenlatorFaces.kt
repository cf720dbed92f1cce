package com.renlator.timkit.ui.event

/**
 *游客发送表情的分组ID、表情ID和名称
 */
data class VisitorSendRenlatorFaces(val faceGroupId:String,val faceId:String,val faceName:String): IVisitorInputExtUIEvent {

}
