/*
 * Pages through a server list of collected AI chat messages and loads AI consultant info into
 * LiveData for the screen. Three cursors track the paging: a top page for loading upward, a bottom
 * page for loading downward, and a total page count. Each loaded page is flattened into date
 * header items, each followed by that date's messages. The page is posted with its load direction
 * and an optional chosen time. Cancelling a collection calls the server, marks the matching local
 * chat message, broadcasts the change through TUICore, and then refreshes the list.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData

import cn.renlator.base.tools.Logger

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ai.AICollectionListItemInfo
import com.ralrato.cygnus_app_hybrid.model.ai.AIConsultantInfoModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

class AICollectionViewModel : BaseViewModel() {

    /**
     * Set to true before each list request and reset to false when the request finishes, whether
     * it succeeds or fails.
     */
    var isLoadingMore = false

    val aiInfo = MutableLiveData<AIConsultantInfoModel>()

    val loadError = MutableLiveData<Boolean>()

    // 第一个参数是刷新方向，第二个参数是数据
    val collectionList =
        MutableLiveData<Triple<LoadDirection, List<AICollectionListItemInfo>, Long?>>()


    /**
     * topPageNum only moves down on Top loads. bottomPage is the last page loaded and is replaced
     * by the server's current page. selectPage is only read by Refresh and is never reassigned
     * here, so it stays 1.
     */
    private var topPageNum = 1
    private var totalPages = 1
    private var bottomPage = 1
    private var selectPage = 1


    fun getCollectionList(
        direction: LoadDirection,
        chooseTime: Long? = null
    ) {
        // For example, with 3 pages and bottomPage 3, the method returns without a request or an
        // error.
        if (direction == LoadDirection.Bottom && bottomPage == totalPages) {
            //已经是最后一页了
            return
        }
        // Instead of making a request, this posts an error and shows a toast.
        if (direction == LoadDirection.Top && topPageNum == 1) {
            // 已经是第一页了
            loadError.postValue(true)
            ToastUtils.showShort("暂无更多数据")
            return
        }
        isLoadingMore = true
        var pageNum = 0
        when (direction) {
            LoadDirection.Top -> {
                if (topPageNum > 1) {
                    // For example, a topPageNum of 3 becomes 2, and page 2 is requested.
                    topPageNum--
                } else {
                    topPageNum = 1
                }
                pageNum = topPageNum
            }

            LoadDirection.Refresh -> {
                pageNum = selectPage
            }

            LoadDirection.Bottom -> {
                // Pre-increment: a bottomPage of 2 requests page 3.
                pageNum = (++bottomPage)
            }

            else -> {}
        }
        Logger.e(
            "elfin",
            "刷新数据：pageNum:${pageNum},totalPage:${totalPages},selectPage:${selectPage},bottomPage:${bottomPage},topPage:${topPageNum}"
        )

        launchWithToashLoadingDialog(
            { VisitorHttpRequest.getCollectionList(pageNum) },
            { body ->
                totalPages = body?.data?.pages ?: 1
                // The server's current page overwrites the local cursor; missing data resets it to
                // 1.
                bottomPage = body?.data?.current ?: 1
                val messageList = mutableListOf<AICollectionListItemInfo>()
                body?.data?.records?.forEach { item ->
                    messageList.add(AICollectionListItemInfo(item.date))
                    messageList.addAll(item.collectMessages)
                }
                collectionList.postValue(Triple(direction, messageList, chooseTime))
            },
            {
                if (direction == LoadDirection.Bottom) {
                    // Rolls the cursor back so the next Bottom load asks for the same page again.
                    bottomPage = pageNum - 1
                }
                loadError.postValue(true)
            },
            {
                isLoadingMore = false
            },
            true,
            false
        )
    }

    fun getAIConsultantInfo() {
        launchSimple(
            { VisitorHttpRequest.getAIConsultantInfo() },
            { body ->
                body?.data?.let {
                    aiInfo.value = it
                }
            }
        )
    }

    fun cancelCollectMessage(locateMsgId: String) {
        launchSimple(
            { VisitorHttpRequest.cancelCollectMessage(locateMsgId) },
            {
                val ids = arrayListOf<String>()
                ids.add(locateMsgId)
                // Only the first message found is used. An empty result does nothing, and a lookup
                // error is only logged.
                V2TIMManager.getMessageManager().findMessages(
                    ids,
                    object : V2TIMValueCallback<List<V2TIMMessage>> {
                        override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                            if (v2TIMMessages.isNotEmpty()) {
                                val info = ChatMessageBuilder.buildMessage(v2TIMMessages[0])
                                // 取消收藏后 修改change状态
                                info.setAICollectionStatus(1)
                                val params = hashMapOf<String, Any>()
                                params["messageBean"] = info
                                params["dataChangeType"] = 4
                                TUICore.notifyEvent(
                                    "eventKeyMessageEvent",
                                    "eventSubKeyMessageInfoChanged",
                                    params
                                )
                                ToastUtils.showShort("已取消收藏")
                            }
                        }

                        override fun onError(code: Int, desc: String) {
                            Logger.e(TAG, "更新取消收藏的消息扩展内容失败")
                        }
                    })
                // This runs as soon as the lookup starts, not after its callback, so the refresh
                // and the change event can happen in either order.
                getCollectionList(LoadDirection.Refresh)
            },
            true,
            true
        )
    }


}
