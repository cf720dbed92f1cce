/*
 * Runs paged cloud keyword searches over text messages through the IM SDK and publishes the
 * results through two LiveData streams. searchMessages posts each raw result page to messageList.
 * searchAllMessages passes its hits to formatConversations, which looks up each conversation's
 * show name and posts one SearchGroupResultBean row per hit to sessionList. Both searches read and
 * advance the same searchCursor, and a refresh resets it.
 */
package com.renlator.timkit.renlator.room.search.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.renlator.base.tools.Logger
import com.renlator.timkit.bean.SearchGroupResultBean
import com.ralrato.baselib.arch.BaseViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageSearchParam
import com.tencent.imsdk.v2.V2TIMMessageSearchResult
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem
import com.tencent.imsdk.v2.V2TIMValueCallback

class SearchMessageViewModel : BaseViewModel() {

    /**
     * Cursor returned with the last accepted page. Empty means the next request starts at the
     * first page.
     */
    private var searchCursor = ""

    /**
     * The Boolean is the refresh flag: true when the rows replace the shown list, false when they
     * are appended to it.
     */
    val sessionList: MutableLiveData<Pair<MutableList<SearchGroupResultBean>, Boolean>> = MutableLiveData()
    /**
     * The result is null only for the placeholder posted when a refresh finds nothing.
     */
    val messageList: MutableLiveData<Pair<V2TIMMessageSearchResult?, Boolean>> = MutableLiveData()

    /**
     * 搜索消息
     *
     * @param keyword
     * @param refresh
     */
    fun searchMessages(keyword: String, refresh: Boolean, timePeriod: Long, conversationId: String? = null) {
        Logger.i("searchMessages", "keyword: $keyword , refresh:$refresh ,timePeriod:$timePeriod")
        val param = V2TIMMessageSearchParam()
        param.conversationID = conversationId
        param.keywordList = arrayListOf(keyword)
        // 1 = text message elements
        param.messageTypeList = arrayListOf(1)
        // Each request asks for at most 20 hits.
        param.searchCount = 20
        param.searchTimePeriod = timePeriod
        // The cursor must be cleared before it is copied into param, or a refresh would continue
        // from the old position.
        if (refresh) searchCursor = ""
        param.searchCursor = searchCursor
        V2TIMManager.getMessageManager().searchCloudMessages(
            param,
            object : V2TIMValueCallback<V2TIMMessageSearchResult> {
                override fun onSuccess(v2TIMMessageSearchResult: V2TIMMessageSearchResult) {
                    val totalCount = v2TIMMessageSearchResult.totalCount

                    // An empty refresh posts Pair(null, true) first. Because refresh skips the
                    // cursor check below, the empty result page is posted right after it.
                    if (refresh && totalCount == 0) {
                        messageList.postValue(Pair(null, true))
                    }
                    // If a later page's cursor comes back unchanged, no new page arrived, so
                    // nothing more is posted. A refresh always posts its first page, even when its
                    // cursor is as empty as the reset one.
                    if (!refresh && v2TIMMessageSearchResult.searchCursor == searchCursor) return
                    // The cursor is stored only after the check, so the comparison always sees the
                    // previous page's cursor.
                    searchCursor = v2TIMMessageSearchResult.searchCursor
                    messageList.postValue(Pair(v2TIMMessageSearchResult, refresh))
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.e(TAG, "searchMessages result :$code  $desc")
                }
            }
        )
    }

    /**
     * Pages the same way as searchMessages, but sets no time period and turns each hit into a
     * conversation row instead of posting the page.
     */
    fun searchAllMessages(keyword: String, refresh: Boolean, conversationId: String? = null) {
        val param = V2TIMMessageSearchParam()
        param.conversationID = conversationId
        param.keywordList = arrayListOf(keyword)
        param.searchCount = 20
        // 1 = text message elements
        param.messageTypeList = arrayListOf(1)
        if (refresh) searchCursor = ""
        param.searchCursor = searchCursor
        V2TIMManager.getMessageManager().searchCloudMessages(
            param,
            object : V2TIMValueCallback<V2TIMMessageSearchResult> {
                override fun onSuccess(v2TIMMessageSearchResult: V2TIMMessageSearchResult) {
                    val totalCount = v2TIMMessageSearchResult.totalCount

                    if (refresh && totalCount == 0) {
                        sessionList.postValue(Pair(arrayListOf(), true))
                    }
                    // For example, if a later page returns the same cursor already stored, nothing
                    // is posted and the cursor stays as it is.
                    if (!refresh && v2TIMMessageSearchResult.searchCursor == searchCursor) return
                    searchCursor = v2TIMMessageSearchResult.searchCursor
                    val resultItemList: MutableList<V2TIMMessageSearchResultItem> =
                        v2TIMMessageSearchResult.messageSearchResultItems

                    // The cursor has already advanced at this point, so a failed name lookup still
                    // uses up this page.
                    formatConversations(refresh, resultItemList)
                }

                override fun onError(code: Int, desc: String?) {
                    Logger.e(TAG, "searchMessages result :$code  $desc")
                }
            }
        )
    }

    fun formatConversations(refresh: Boolean, resultItemList: MutableList<V2TIMMessageSearchResultItem>) {
        // The capacity 10 only preallocates the list. A 20-item page grows it as needed.
        val conversationIdList = ArrayList<String>(10)
        resultItemList.forEach {
            conversationIdList.add(it.conversationID)
        }
        V2TIMManager.getConversationManager().getConversationList(conversationIdList,
            object : V2TIMValueCallback<List<V2TIMConversation>?> {
                override fun onSuccess(t: List<V2TIMConversation>?) {
                    val list = mutableListOf<SearchGroupResultBean>()
                    // If the SDK returns null, an empty row list is still posted with the refresh
                    // flag.
                    if (t != null) {
                        resultItemList.forEach { item ->
                            val conversationID = item.conversationID
                            val messageCount = item.messageCount
                            // If an ID is missing from the returned conversations, its row keeps
                            // the ID and count and gets "" as the name instead of being dropped.
                            val findConversation = t.find { it.conversationID == conversationID }
                            val showName = findConversation?.showName ?: ""
                            list.add(SearchGroupResultBean(conversationID, messageCount, showName))
                        }
                    }
                    sessionList.postValue(Pair(list, refresh))
                }

                // Errors are ignored, so sessionList receives nothing for this page.
                override fun onError(code: Int, desc: String?) {

                }
            }
        )
    }

}
