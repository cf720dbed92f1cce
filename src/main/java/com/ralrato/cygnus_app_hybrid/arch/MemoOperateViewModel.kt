/*
 * Sends memo requests for a visitor and publishes each result in its own LiveData: the added memo,
 * the delete result and the memo list. getMemoList goes through launchWithCache under the
 * visitor_memo_list key. The list can then be filled either from the network response or by
 * parsing a cached JSON string into the same BaseResponseBody type.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData

import cn.renlator.apm.APMUtils
import cn.renlator.base.network.model.BaseResponseBody

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.body.MemoBody
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.MemoModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

class MemoOperateViewModel : BaseViewModel() {

    val mGetMemoListData = MutableLiveData<List<MemoModel>?>()

    val deleteMemoResult = MutableLiveData<String>()

    private val addMemoResult = MutableLiveData<MemoModel>()

    fun getAddMemoResult() = addMemoResult

    fun addVisitorMemo(body: MemoBody) {
        launchSimple({ HttpRequest.addVisitorMemo(body) }, { addMemoResult.value = it.data })
    }

    fun deleteMemoById(memoId: String) {
        // A null delete result is published as an empty string, so deleteMemoResult never receives
        // null on this path.
        launchSimple({ HttpRequest.deleteMemoById(memoId) }, { deleteMemoResult.value = it.data ?: "" })
    }

    fun getMemoList(visitorId: String) {
        launchWithCache(
            "visitor_memo_list",
            {
                VisitorHttpRequest.getVisitorMemoList(visitorId)
            },
            {
                it?.let {
                    mGetMemoListData.value = it.data
                }
            },
            {
                // restore the list from the cached json
                it?.let {
                    // A cached string that fails to parse is reported and publishes null, which
                    // clears the list for observers rather than keeping earlier data.
                    mGetMemoListData.value = try {
                        val response = Gson().fromJson<BaseResponseBody<List<MemoModel>>>(
                            it,
                            object : TypeToken<BaseResponseBody<List<MemoModel>>>() {}.type
                        )
                        response?.data
                    } catch (e: Exception) {
                        APMUtils.reportLowCustomException("json解析", e)
                        null
                    }
                }
            }
        )
    }

}
