package com.renlator.timkit.bean

/**
 * describe： 会话列表数据
 */
data class RenlatorConversation (
    /** 会话ID */
    val targetId: String,
    /** 群ID */
    val groupId: String?= "",
    /** 用户ID */
    val userId: String?= "",
    /** 会话未读消息数 */
    var unreadMessageCount: Int = 0,
    /** 最后一条消息摘要 */
    val lastMessageSummary: CharSequence?= "",
    /** 消息ID */
    val lastMessageId: String?= "",
    /** 最后一条消息时间 */
    val lastMessageTime: Long?= 0,
    /** 时间戳排序值 */
    val orderKey: Long?= 0,
    /** 最后一条消息发送时间 */
    val displayTime: String? = null
) : Comparable<RenlatorConversation> {
    /**
     * Ordered by groupId alone, a null one first; 0 when groupId matches.
     */
    override fun compareTo(other: RenlatorConversation): Int {
        return compareValues(groupId, other.groupId)
    }

    /**
     * Equal by groupId alone, so two conversations with null or empty groupId match each other.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is RenlatorConversation){
            return groupId.equals(other.groupId)
        }
        return super.equals(other)
    }

    /** From groupId alone, as equals is. */
    override fun hashCode(): Int = groupId.hashCode()

}
