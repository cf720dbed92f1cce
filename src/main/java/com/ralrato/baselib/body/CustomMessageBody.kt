package com.ralrato.baselib.body

import java.io.Serializable

/**
 * 助理的自定义快捷消息；整条作为 Serializable 传给编辑页
 */
class CustomMessageBody : Serializable {
    //消息id
    var id: String? = null
    //消息内容
    var content: String = ""
    //备注标签
    var tag: String = ""
}
