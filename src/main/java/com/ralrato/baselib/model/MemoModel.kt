package com.ralrato.baselib.model

class MemoModel: Comparable<MemoModel> {

    /**
     * 是否已读
     */
    var isRead:Boolean = false

    /**
     * 备忘录内容
     */
    var content = ""

    /**
     * 备忘录Id
     */
    var id = ""

    /**
     * 患者Id
     */
    var visitorId = ""

    /**
     * 创建时间
     */
    var createTime: Long? = null

    /**
     * Orders by id, ignoring every other field.
     */
    override fun compareTo(other: MemoModel): Int {
        return id.compareTo(other.id)
    }
}
