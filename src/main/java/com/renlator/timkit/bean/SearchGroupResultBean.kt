/*
 * Holds one conversation's search result: its ID, display name and how many messages matched.
 */
package com.renlator.timkit.bean

data class SearchGroupResultBean(val conversationId: String, val messageCount: Int, val conversationName: String)
