package com.ralrato.baselib.body

/**
 * 新增随刻帖子
 */
class MemoBody {
    //内容
    var content: String = ""
    //来访者id
    var visitorId: String = ""
}
