/*
 * Loads a chat screen's schedule, recommended headlines, banners and statistics through
 * VisitorHttpRequest and publishes each result in a LiveData field for observers. The headline,
 * banner and statistic loaders call launchWithCache with a string key, a request block, a handler
 * for the network response, and a block that parses a JSON string with Gson into that same
 * response type. Both of these paths post the same data type to the same field. The schedule and
 * consultant calls use launchSimple, and no call order is required between methods.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import cn.renlator.base.network.model.BaseResponseBody
import cn.renlator.base.tools.util.CalendarUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.HelpNewsModel
import com.ralrato.baselib.model.LatestScheduleModel
import com.ralrato.baselib.utils.AppVersionManager
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.body.ChoiceConsultantBody
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.BannerModel
import com.ralrato.cygnus_app_hybrid.model.DataStatisticModel
import io.rong.imkit.conversationlist.model.BaseUiConversation

class ChatGroupViewModel : BaseViewModel() {
    val recommendHelpNewsData = MutableLiveData<List<HelpNewsModel>>()
    val bannerData: MutableLiveData<BannerModel> = MutableLiveData<BannerModel>();
    val dataStatistic: MutableLiveData<List<DataStatisticModel>> =
        MutableLiveData<List<DataStatisticModel>>()
    /** 会话列表，各页从这里读 */
    val conversationList = MutableLiveData<List<BaseUiConversation>>()
    /**
     * Custom getter, so each read calls AppVersionManager again instead of holding a stored value.
     */
    val appUpdateInfo get() = AppVersionManager.getVersionInfo()
    val todayLatestSchedule = MutableLiveData<LatestScheduleModel>() //查询当天最新日程

    /** 查询当天最新日程 */
    fun getMyLatestSchedule() {
        launchSimple({
            VisitorHttpRequest.getMyLatestSchedule(CalendarUtil.getTimeZoneId())
        }, {
            // A null response or null data sets the field to null rather than leaving the old
            // schedule.
            todayLatestSchedule.value = it?.data
        }, false, false)
    }

    fun checkAppVersion() = AppVersionManager.checkAppVersion()

    /**
     * 获取推荐头条
     */
    fun getRecommendHelpNews() {
        launchWithCache("recommend_help_news",
            {

                // The id is read inside the request block, so it reflects the cache at the time
                // the request runs.
                val id = CacheUtil.get().id;
                VisitorHttpRequest.getRecommendHelpNews(id)
            },
            {
                it?.run {
                    // The response is nested: the outer body's data is another BaseResponseBody
                    // whose data is the list, and a null outer data throws here.
                    recommendHelpNewsData.postValue(it.data!!.data);
                }
            },
            {
                it?.run {
                    // The anonymous TypeToken keeps the full nested generic type, so Gson builds
                    // nested bodies and HelpNewsModel items instead of generic maps.
                    val body = Gson().fromJson<BaseResponseBody<BaseResponseBody<List<HelpNewsModel>>>>(
                        it,
                        object : TypeToken<BaseResponseBody<BaseResponseBody<List<HelpNewsModel>>>>() {}.type
                    );
                    recommendHelpNewsData.postValue(body!!.data!!.data);
                }
            }
        )
    }

    fun getBanners() {
        launchWithCache("banners",
            { VisitorHttpRequest.getBanners() },
            {
                it?.run {
                    bannerData.postValue(it.data!!);
                }
            },
            {
                it?.run {
                    // Same single-level wrapping as the network handler above, so either path
                    // yields one BannerModel.
                    val body = Gson().fromJson<BaseResponseBody<BannerModel>>(
                        it,
                        object : TypeToken<BaseResponseBody<BannerModel>>() {}.type
                    );
                    bannerData.postValue(body!!.data!!);
                }
            }
        )
    }

    /**
     * 数据统计接口
     */
    fun getDataStatistic_2() {
        launchWithCache("data_statistic",
            { VisitorHttpRequest.getDataStatistic() },
            {

                it?.run {
                    dataStatistic.postValue(it.data!!);
                }
            },
            {
                it?.run {
                    val dataList = Gson().fromJson<BaseResponseBody<List<DataStatisticModel>>>(
                        it,
                        object : TypeToken<BaseResponseBody<List<DataStatisticModel>>>() {}.type
                    );

                    dataStatistic.postValue(dataList!!.data!!);
                }
            }
        )
    }

    /*
    选择我的专属顾问
     */
    fun choiceConsultant(body: ChoiceConsultantBody) {
        // The result is not used, since the success block is empty.
        launchSimple({
            VisitorHttpRequest.choiceConsult(body)
        }, {

        })
    }
}
