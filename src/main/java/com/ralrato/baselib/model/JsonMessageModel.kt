/*
 * Holds one message's display fields: its text, images, button labels, type and extra data kept as
 * a string.
 */
package com.ralrato.baselib.model

/**
 * Every parameter has a default, so the class can be built empty and filled in later.
 */
data class JsonMessageModel(
    /*图片*/
    var avatar: String? = null,
    var btnType: Int = 0,
    /*按钮中的文本*/
    var btnText:String? = null,
    /*内容*/
    var content: String? = null,
    var enName:String? = null,
    var realName:String? = null,
    /*标题*/
    var title:String? = null,
    /*消息类型/关系人入住消息*/
    var toUser:String? = null,
    /*消息类型*/
    var type: Int? = 0,
    /*通用拓展类*/
    var data:String? = null,
    /*副标题*/
    var subTitle:String? = null,
    /* 背景图片 */
    var background: String? = null,
    /*尾部按钮*/
    var subbtnText:String? = null,
    /*是否只显示一个确定按钮*/
    var weak:Boolean? = false
)
