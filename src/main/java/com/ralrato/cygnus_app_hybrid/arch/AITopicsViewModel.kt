/*
 * Loads a paged list of AI topics over HTTP and publishes each result through its own LiveData for
 * an observing screen. Three private counters track the window of loaded pages: topPageNum is the
 * earliest page, bottomPage the latest, and selectPage the page a date jump landed on.
 * getTopicsByTime sets the first and third, then calls getTopicsList with Refresh. Every list
 * emission carries its LoadDirection, so the observer can tell where the items belong. Other calls
 * fetch statistics and monthly dates, or post like and forward actions.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData

import cn.renlator.base.tools.Logger

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.arch.LoadDirection.*
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ai.AITopicChangeResult
import com.ralrato.cygnus_app_hybrid.model.ai.AITopicsListItem
import com.ralrato.cygnus_app_hybrid.model.ai.AITopicsStatistics

class AITopicsViewModel : BaseViewModel() {

    /**
     * Holds the direction that asked for the load, the flattened items with date headers, and the
     * chooseTime from a date jump, which is null for ordinary loads.
     */
    val topicList = MutableLiveData<Triple<LoadDirection, MutableList<AITopicsListItem>,Long?>>()
    val topicStatistics = MutableLiveData<AITopicsStatistics>()
    val topicStatus = MutableLiveData<AITopicChangeResult>()
    val loadError = MutableLiveData<Boolean>()
    /**
     * Set when a list load starts and cleared in the finally callback of getTopicsList and
     * getTopicsByTime. It is public, so callers can check it before starting another load.
     */
    var isLoadingMore = false
    val sendAdaSuccess = MutableLiveData<Boolean>()
    val monthTopics = MutableLiveData<List<String>>()

    private var topPageNum = 1
    private var totalPages = 1
    private var bottomPage = 1
    private var selectPage = 1

    fun getTopicsList(direction: LoadDirection,chooseTime:Long? = null) {
        // Bottom stops once the last loaded page is the final one; for example, bottomPage 3 with
        // totalPages 3 makes no request.
        if (direction == Bottom && bottomPage == totalPages){
            return
        }
        // At page 1 there is nothing earlier to load, so Top posts loadError and shows a toast
        // instead of making a request.
        if (direction == Top && topPageNum == 1){
            loadError.postValue(true)
            ToastUtils.showShort("暂无更多数据")
            return
        }
        isLoadingMore = true
        var pageNum = 0

        when (direction) {
            Top -> {
                // The counter drops before the request is sent: 3 becomes 2, and page 2 is
                // fetched. It is not restored if the request fails.
                if (topPageNum > 1){
                    pageNum = --topPageNum
                }else {
                    topPageNum = 1
                    pageNum = topPageNum
                }
            }
            // Refresh reloads the page chosen by getTopicsByTime, while Bottom asks for the page
            // after bottomPage.
            Refresh -> pageNum = selectPage
            Bottom -> pageNum = bottomPage + 1
            else ->{}
        }
        Logger.e("elfin","刷新数据：pageNum:$pageNum,totalPage:$totalPages,selectPage:$selectPage,bottomPage:$bottomPage,topPage:$topPageNum")

        launchWithToashLoadingDialog({
            VisitorHttpRequest.getTopicList(pageNum)
        }, {
            totalPages = it?.data?.pages ?: 1
            // Every successful load except Top moves bottomPage to the returned page, or to 1
            // if it is missing.
            if (direction != Top) {
                bottomPage = it?.data?.current ?: 1
            }
            // Flatten each day's topics under a date header item
            val dataList = mutableListOf<AITopicsListItem>()
            it?.data?.records?.let { records ->
                for (model in records) {
                    dataList.add(AITopicsListItem(model.date))
                    dataList.addAll(model.topics)
                }
            }
            topicList.postValue(Triple(direction, dataList,chooseTime))
        }, {
            // On failure only loadError is posted; isLoadingMore is cleared in the finally
            // callback in both cases.
            loadError.postValue(true)
        }, {
            isLoadingMore = false
        }, true, false)
    }

    fun getTopicsStatistics() {
        launchSimple({
            VisitorHttpRequest.getTopicsStatistics()
        }, {
            // A response without data posts nothing.
            if (it?.data != null) {
                topicStatistics.postValue(it.data!!)
            }
        })
    }


    fun postAwarenessStatus(id: Long, like: Boolean, position: Int) {
        launchWithToashLoadingDialog({
            VisitorHttpRequest.postAwarenessStatus(id, like)
        }, {
            // Success and failure post the same id, like and position, with only the flag
            // differing, so the observer can find the item either way.
            topicStatus.postValue(AITopicChangeResult(true, id, like, position))
        }, {
            topicStatus.postValue(AITopicChangeResult(false, id, like, position))
        }, {}, isDilogCancelable = true, isDismissLoadingDialog = true)
    }

    fun postAwarenessToAda(id: Long) {
        launchSimple({
            VisitorHttpRequest.postAwarenessToAda(id)
        }, {
            sendAdaSuccess.postValue(true)
        }, true)

    }

    fun getMonthTopics(startTime:Long,endTime:Long) {
        launchSimple({
            VisitorHttpRequest.getMonthTopicsDate(startTime,endTime)
        }, {
            // Missing data still posts an empty list.
            monthTopics.postValue(it?.data ?: mutableListOf())
        }, true, false)
    }

    fun getTopicsByTime(startTime:Long){
        launchWithToashLoadingDialog({
            VisitorHttpRequest.getTopicsByTime(startTime)
        },{
            // An empty result changes no counters and posts nothing to topicList. Otherwise the
            // following Refresh load also sets bottomPage to the same page.
            if (!it?.data?.records.isNullOrEmpty()){
                topPageNum = it?.data?.current ?: 1
                selectPage = it?.data?.current ?: 1
                getTopicsList(Refresh,startTime)
            }
        },{
            loadError.postValue(true)
        },{
            isLoadingMore = false
        },true,true)
    }
}
