/*
 * Fetches the consultant search filter options and runs paged consultant searches, publishing each
 * response's data to LiveData for observers. getSearchConsultCondition fills searchCondition,
 * while searchConsultant builds a GET URL from its filter arguments, requests it and fills
 * searchResult.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.http.HttpRequest
import com.ralrato.baselib.model.SearchConsultCondition
import com.ralrato.baselib.model.SearchConsultResultModel
import cn.renlator.base.network.CurrentApiAddress
import java.net.URLEncoder

class SearchConsultViewModel : BaseViewModel() {

    /**
     * Holds the filter options from the latest getSearchConsultCondition response.
     */
    var searchCondition = MutableLiveData<SearchConsultCondition>()
    var searchResult = MutableLiveData<SearchConsultResultModel>()
    fun getSearchConsultCondition() {
        launchSimple({
            HttpRequest.getSearchConsultCondition()
        }, {
            // A null response is skipped, so searchCondition keeps its previous value.
            it?.let {
                searchCondition.value = it.data
            }
        })
    }

    fun searchConsultant(
        pageNum: Int,
        pageSize: Int,
        realName: String,
        enName: String,
        areas: String,
        therapies: String,
        certificates: String
    ) {

        launchWithToashLoadingDialog({

            // The two names are URL-encoded; the other values are appended exactly as passed (the
            // caller joins several values with "&areas=" etc.), so an empty argument still produces
            // its key with nothing after it, e.g. "areas=&".
            val url =
                StringBuilder().append(CurrentApiAddress.instance.apiAddress).append("")
                    .append("/ums/consultant/search").append("?")
                    .append("pageNum").append("=").append(pageNum).append("&")
                    .append("pageSize").append("=").append(pageSize).append("&")
                    .append("enName").append("=").append(URLEncoder.encode(enName, "UTF-8")).append("&")
                    .append("realName").append("=").append(URLEncoder.encode(realName, "UTF-8")).append("&")
                    .append("areas").append("=").append(areas).append("&")
                    .append("therapies").append("=").append(therapies).append("&")
                    .append("certificates").append("=").append(certificates).toString()
            // The whole query travels inside the URL string; no separate parameters are passed.
            HttpRequest.searchConsultByCondition(url)

        }, { it ->
            it?.let {
                // Replaces the previous result outright; nothing here merges pages.
                searchResult.value = it.data
            }
        }, {
            // Sets an empty model rather than keeping the old result, so observers get a fresh
            // value on this path.
            searchResult.value = SearchConsultResultModel()
        }, {


        }, false, true)


    }
}
