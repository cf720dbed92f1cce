/*
 * Loads the visitor home screen's sections (recommended help articles, banners, statistics,
 * recommended consultants and tests) and exposes each through its own LiveData. Most loaders give
 * BaseViewModel a cache key, a network request and two callbacks. onSuccess unpacks a fresh
 * BaseResponseBody. onCache parses cached data back into the same envelope with Gson and posts the
 * payload, reporting parse failures instead of throwing. getMergeData fetches tests, banners and
 * consultants in one request block, wraps them in MergeHomeModel, and feeds both the per-section
 * LiveData and mergeHomeModel.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import cn.renlator.apm.APMUtils
import cn.renlator.base.network.model.BaseResponseBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.HelpNewsModel
import com.ralrato.cygnus_app_hybrid.body.ChoiceConsultantBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.BannerModel
import com.ralrato.cygnus_app_hybrid.model.DataStatisticModel
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel
import com.ralrato.cygnus_app_hybrid.model.RecommendHelpNewsModel
import com.ralrato.cygnus_app_hybrid.model.VisitorHomeTestingModel
import com.ralrato.cygnus_app_hybrid.utils.VisitorConstant
import kotlinx.coroutines.async

class VisitorHomeFragmentViewModel : BaseViewModel() {
    //推荐列表
    val recommendHelpNewsData = MutableLiveData<List<HelpNewsModel?>>()

    //banner数据
    val bannerData = MutableLiveData<BannerModel?>()

    //数据统计
    val dataStatistic = MutableLiveData<List<DataStatisticModel?>?>()

    //推荐咨询师列表
    val recommendConsultantList = MutableLiveData<List<RecommendConsultantModel>?>()

    //推荐测试列表
    val recommendTestingList = MutableLiveData<List<VisitorHomeTestingModel?>?>()

    //合并请求
    val mergeHomeModel = MutableLiveData<MergeHomeModel>()

    /**
     * Help articles arrive doubly wrapped: the envelope's data is a RecommendHelpNewsModel, and
     * its own data list is what gets posted, both on success and from cache. A null at either
     * level posts nothing.
     */
    fun getRecommendHelpNews() {
        launchWithCache(
            cacheKey = "recommend_help_news",
            request = { VisitorHttpRequest.getRecommendHelpNews(VisitorConstant.getRecommendHelpCenterNews()) },
            onSuccess = {
                val data = it?.data
                data?.data?.let { it1 ->
                    recommendHelpNewsData.postValue(it1)
                }
            },
            onCache = { cacheData ->
                cacheData?.let {
                    // Gson needs the anonymous TypeToken subclass to keep the generic
                    // BaseResponseBody<RecommendHelpNewsModel> type at runtime, because a plain
                    // class literal would lose the type argument.
                    val recommendHelpNewsModel = try {
                        Gson().fromJson<BaseResponseBody<RecommendHelpNewsModel>>(
                            it,
                            object :
                                TypeToken<BaseResponseBody<RecommendHelpNewsModel>>() {}.type
                        )?.data
                    } catch (e: Exception) {
                        // A malformed cache entry is reported and turned into null, so nothing is
                        // posted and the LiveData keeps its previous value.
                        APMUtils.reportLowCustomException("json解析", e)
                        null
                    }
                    recommendHelpNewsModel?.let {
                        recommendHelpNewsData.postValue(it.data)
                    }
                }
            },
        )
    }

    /**
     * The banner payload is a single BannerModel, not a list. The cache path parses a
     * BaseResponseBody<BannerModel>, the same envelope the success path reads data from.
     */
    fun getBanners() {
        launchWithCache(
            cacheKey = "banners",
            request = { VisitorHttpRequest.getBanners() },
            onSuccess = {
                it?.let {
                    // postValue is used rather than value, so this callback may run off the main
                    // thread.
                    bannerData.postValue(it.data!!)
                }
            },
            onCache = { cacheData ->
                cacheData?.let {
                    val bannerModel = try {
                        Gson().fromJson<BaseResponseBody<BannerModel>>(
                            it,
                            object :
                                TypeToken<BaseResponseBody<BannerModel>>() {}.type
                        )?.data
                    } catch (e: Exception) {
                        APMUtils.reportLowCustomException("json解析", e)
                        null
                    }
                    bannerModel?.let {
                        bannerData.postValue(it)
                    }
                }
            },
        )
    }

    /**
     * Uses the same cache pattern, with a list of DataStatisticModel as the payload. A cached
     * envelope whose data is null posts nothing.
     */
    fun getDataStatistic_2() {
        launchWithCache(
            cacheKey = "data_statistic",
            request = { VisitorHttpRequest.getDataStatistic() },
            onSuccess = {
                it?.let {
                    dataStatistic.postValue(it.data!!)
                }
            },
            onCache = { cacheData ->
                cacheData?.let {
                    val dataStatisticList = try {
                        Gson().fromJson<BaseResponseBody<List<DataStatisticModel>>>(
                            it,
                            object :
                                TypeToken<BaseResponseBody<List<DataStatisticModel>>>() {}.type
                        )?.data
                    } catch (e: Exception) {
                        APMUtils.reportLowCustomException("json解析", e)
                        null
                    }
                    dataStatisticList?.let {
                        dataStatistic.postValue(it)
                    }
                }
            },
        )
    }

    /**
     * The response is discarded and no LiveData changes, so callers get no result back through
     * this ViewModel.
     */
    fun choiceConsultant(body: ChoiceConsultantBody) {
         launchSimple(
            request = {
                VisitorHttpRequest.choiceConsult(body)
            },
            onSuccess = {
            }
        )
    }

    //推荐咨询师列表
    fun getRecommendConsultantList_2() {
        // No cache key is given, so the consultant list comes only from the network. The two
        // trailing positional false values go to launchSimple's later parameters.
        launchSimple(
            request = {
                VisitorHttpRequest.getRecommendConsultantList( )
            },
            onSuccess = {
                it?.let {
                    // Assigning value directly, unlike postValue, requires this callback to run on
                    // the main thread.
                    recommendConsultantList.value = it.data!!
                }
            },
            false,
            false,
        )
    }

    //推荐测试列表
    fun getRecommendTestingList_2() {
        // getMergeData also writes recommendTestingList, so whichever of the two delivers last
        // decides what observers see.
        launchWithCache(
            cacheKey = "home_recommend_testing_list",
            request = { VisitorHttpRequest.getRecommendTestingList() },
            onSuccess = {
                it?.let {
                    recommendTestingList.value = it.data!!
                }
            },
            onCache = { cacheData ->
                cacheData?.let {
                    val testingList = try {
                        Gson().fromJson<BaseResponseBody<List<VisitorHomeTestingModel>>>(
                            it,
                            object :
                                TypeToken<BaseResponseBody<List<VisitorHomeTestingModel>>>() {}.type
                        )?.data
                    } catch (e: Exception) {
                        APMUtils.reportLowCustomException("json解析", e)
                        null
                    }
                    testingList?.let {
                        recommendTestingList.postValue(it)
                    }
                }
            },
        )
    }

    /**
     * The cache entry is read back as BaseResponseBody<MergeHomeModel>, the same envelope the
     * request block builds.
     */
    fun getMergeData() {
        launchWithCacheOnlyFirst(
            cacheKey = "visitor_home_merge_data",

            request = {
                // Each request is awaited before the next one starts
                val visitorTestList = async {
                    tryCatchException { VisitorHttpRequest.getRecommendTestingList() }
                }
                val responseTest = visitorTestList.await()!!
                val visitorRecommendBannerList = async {
                    tryCatchException {
                        VisitorHttpRequest.getBanners()
                    }
                }
                val responseBanner = visitorRecommendBannerList.await()!!
                val recommendConsultantList = async {
                    tryCatchException {
                        VisitorHttpRequest.getRecommendConsultantList()
                    }
                }
                val responseConsultant = recommendConsultantList.await()!!
                // Fails only when all three requests failed
                if (responseTest.code != 200 && responseBanner.code != 200 && responseConsultant.code != 200) {
                    // Only the consultant response's message is surfaced, even when the other two
                    // calls also failed.
                    throw Exception(responseConsultant.message)
                }else{
                    // Partial success still builds the model. For example, tests 200, banner 500
                    // and consultant 500 passes the check. Each field takes its response's data as
                    // given, so failed sections may be null and are skipped in onSuccess.
                    val model = MergeHomeModel(
                        responseTest.data,
                        responseBanner.data,
                        responseConsultant.data
                    )
                    // Wrapping the result in a 200 envelope gives onSuccess the same
                    // BaseResponseBody<MergeHomeModel> shape that onCache parses.
                    BaseResponseBody(
                        code = 200,
                        message = "success",
                        data = model
                    )
                }
            },
            onSuccess = {
               it?.let {
                   // Each section is updated only if present, so a null section leaves its
                   // LiveData's previous value in place. mergeHomeModel is set last, after the
                   // three sections.
                   it.data?.let { it1 ->
                       it1.recommendTestList?.let { recommendTestingList.value = it }
                       it1.bannerModel?.let { bannerData.value = it }
                       it1.recommendConsultantList?.let { recommendConsultantList.value = it }
                       mergeHomeModel.value = it1
                   }
               }
            },
            onCache = { cacheData ->
                cacheData?.let {
                    val mergeModel = try {
                        Gson().fromJson<BaseResponseBody<MergeHomeModel>>(
                            it,
                            object :
                                TypeToken<BaseResponseBody<MergeHomeModel>>() {}.type
                        )?.data
                    } catch (e: Exception) {
                        APMUtils.reportLowCustomException("json解析", e)
                        null
                    }
                    mergeModel?.let {
                        // The three sections are set synchronously while mergeHomeModel uses
                        // postValue, so section observers are notified before mergeHomeModel's
                        // posted dispatch.
                        it.recommendTestList?.let { recommendTestingList.value = it }
                        it.bannerModel?.let { bannerData.value = it }
                        it.recommendConsultantList?.let { recommendConsultantList.value = it }
                        mergeHomeModel.postValue(it)
                    }
                }
            },
        )
    }

    /**
     * Gson builds this from cached JSON by field name, so renaming a property changes the key it
     * expects. A missing key leaves that property null.
     */
    data class MergeHomeModel(val recommendTestList: List<VisitorHomeTestingModel>?,
                              val bannerModel:BannerModel?,
                              val recommendConsultantList: List<RecommendConsultantModel>?)

}
