/*
 * Holds a stored record of a visitor's answers, with its ID, timestamps and deletion flag.
 */
package com.ralrato.baselib.model

class TalkPrefenerceDataModel {
    var createTime = ""
    var updateTime = ""
    var id = ""
    var isDelete = false
    var visitorId = ""
    var answers = ""
}
