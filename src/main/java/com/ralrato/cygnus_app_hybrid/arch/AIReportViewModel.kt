/*
 * Loads an AI consultant profile, single session reports and a paged report list through
 * VisitorHttpRequest, and publishes the results as LiveData. For the list, topPageNum and
 * bottomPage track the pages loaded so far, selectPage is the page a refresh requests, and
 * totalPages comes from the latest response. Each list result is posted together with its load
 * direction so observers know where the items belong.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import cn.renlator.base.tools.Logger
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.ai.AIConsultantInfoModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIReportInfoModel
import com.ralrato.cygnus_app_hybrid.model.ai.AIReportListItemInfo

class AIReportViewModel : BaseViewModel() {

    val aiInfo = MutableLiveData<AIConsultantInfoModel?>()

    val reportInfo = MutableLiveData<AIReportInfoModel>()

    val loadError = MutableLiveData<Boolean>()

    private var topPageNum = 1
    private var totalPages = 1
    private var bottomPage = 1
    private var selectPage = 1
    /**
     * Set to true just before a list request starts and reset in its finally block, whether the
     * request succeeds or fails.
     */
    var isLoadingMore = false

    fun getSessionReport(sessionId: String) {
        launchSimple(request = {
            VisitorHttpRequest.getSessionReport(sessionId)
        }, success = {
            reportInfo.postValue(it?.data)
        }, loadingDialog = true, toast = false)
    }

    /**
     * Asks the server to rebuild the report, then fetches it again only after that call succeeds.
     */
    fun regenerateReport(sessionId: String) {
        launchSimple(request = {
            VisitorHttpRequest.retrySessionReport(sessionId)
        }, success = {
            getSessionReport(sessionId)
        }, loadingDialog = true, toast = false)
    }

    fun getAIConsultantInfo() {
        launchSimple(request = {
            VisitorHttpRequest.getAIConsultantInfo()
        }, success = {
            it?.data?.let {
                aiInfo.value = it
            }
        })
    }

    /**
     * Holds the load direction, the flattened report items, and the chooseTime argument passed
     * through unchanged.
     */
    val reportList=MutableLiveData<Triple<LoadDirection,MutableList<AIReportListItemInfo>,Long?>>()
    //加载报告列表
    fun getReportList(direction: LoadDirection, chooseTime: Long?=null) {
        // With totalPages 3 and bottomPage 3, a bottom load returns without sending a request.
        if (direction == LoadDirection.Bottom && bottomPage == totalPages) {
            return
        }
        // Topmost page already loaded: posts loadError and shows a toast instead of requesting.
        if (direction == LoadDirection.Top && topPageNum == 1) {
            loadError.postValue(true)
            ToastUtils.showShort("暂无更多数据")
            return
        }
        isLoadingMore = true
        val pageNum = when (direction) {
            // Decrements before use, so topPageNum 3 requests page 2.
            LoadDirection.Top -> if (topPageNum > 1) --topPageNum else 1.apply {
                topPageNum = 1
            }
            LoadDirection.Refresh -> selectPage
            // Pre-increments, so bottomPage 2 requests page 3; the failed callback decrements it
            // back.
            LoadDirection.Bottom -> ++bottomPage
            else -> 0
        }
        Logger.e("elfin", "刷新数据：pageNum:$pageNum,totalPage:$totalPages,selectPage:$selectPage,bottomPage:$bottomPage,topPage:$topPageNum")
        launchWithToashLoadingDialog(request = {
            VisitorHttpRequest.getSessionReportList(pageNum)
        }, success = {
            totalPages = it?.data?.pages?:1
            bottomPage=it?.data?.current?:1
            val list= mutableListOf<AIReportListItemInfo>()
            it?.data?.records?.forEach { parentItem->
                parentItem.sessionReportDetailList.forEach {
                    // Copies the parent group's date onto each child item as the records are
                    // flattened into one list.
                    it.sessionTime= parentItem.date
                    list.add(it)
                }
            }
            reportList.postValue(Triple(direction,list,chooseTime))
        }, failed = {
            if (direction == LoadDirection.Bottom) bottomPage--
            loadError.postValue(true)
        }, finally = {
            isLoadingMore = false
        }, loadingDialog = true, toast = false)

    }


}
