/*
 * Base for observing group events, from creation and dismissal through membership, admin roles,
 * join requests, attributes, counters and topics; every method has an empty body, so a subclass
 * overrides only what it handles. Group IDs are non-null, while operators, member lists and
 * payloads may be null.
 */
package com.renlator.timkit.callback

open class OnGroupStatusChangeListener {
    open fun onGroupCreated(groupID: String) {}
    open fun onGroupDismissed(groupID: String, opUser: String) {}
    open fun onGroupRecycled(groupID: String, opUser: String) {}
    open fun onGroupInfoChanged(groupID: String, changeInfoType:List<Int>?) {}
    open fun onMemberEnter(groupID: String, memberList: List<String>?) {}
    open fun onMemberLeave(groupID: String, member:String?) {}
    open fun onMemberInvited(groupID: String, opUser: String?, memberList: List<String>?) {}
    open fun onMemberKicked(groupID: String, opUser: String?, memberList: List<String>?) {}
    /**
     * Member change info arrives as strings, not structured objects.
     */
    open fun onMemberInfoChanged(groupID: String, v2TIMGroupMemberChangeInfoList: List<String>?) {}
    open fun onGrantAdministrator(groupID: String, opUser: String?, memberList: List<String>?) {}
    open fun onRevokeAdministrator(groupID: String, opUser: String?, memberList: List<String>?) {}
    open fun onQuitFromGroup(groupID: String) {}
    open fun onReceiveJoinApplication(groupID: String, member: String?, opReason: String?) {}
    /**
     * isAgreeJoin tells whether the join application was accepted.
     */
    open fun onApplicationProcessed(
        groupID: String,
        opUser: String?,
        isAgreeJoin: Boolean,
        opReason: String?
    ) {
    }

    open fun onGroupAttributeChanged(
        groupID: String,
        groupAttributeMap: Map<String, String>?
    ) {
    }

    /**
     * customData is raw bytes; decoding them is left to the override.
     */
    open fun onReceiveRESTCustomData(groupID: String, customData: ByteArray?) {}
    /**
     * newValue is the counter value after the change.
     */
    open fun onGroupCounterChanged(groupID: String, key: String?, newValue: Long) {}
    open fun onTopicCreated(groupID: String, topicID: String?) {}
    open fun onTopicDeleted(groupID: String, topicIDList: List<String>?) {}
    open fun onTopicInfoChanged(
        groupID: String,
        topicInfo: String?
    ) {
    }
}
