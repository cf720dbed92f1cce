/*
 * Mutable record of ids, name, note and timestamps, each kept as a string that starts empty.
 */
package com.ralrato.baselib.model

class QuestionBaseInfoModel {
    var id: String = ""
    var name: String = ""
    var note: String = ""
    var createUserId: String = ""
    var updateUserId: String = ""
    var createTime: String = ""
    var updateTime: String = ""
}
