package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.WechatCustomerInfoModel
import com.ralrato.cygnus_app_hybrid.utils.SingleLiveEvent

/**
 * 微信客服：登录遇到问题时获取客服会话信息，页面收到后打开微信客服
 */
class WechatCustomerViewModel : BaseViewModel() {

    /** Each reply opens WeChat once; a screen recreated later does not get it again. */
    val wechatInfo: MutableLiveData<WechatCustomerInfoModel> = SingleLiveEvent()

    fun getWechatCustomerInfo() {
        launchSimple({ VisitorHttpRequest.getWechatCustomerInfo("LOGIN") }, {
            it.data?.let { info -> wechatInfo.value = info }
        })
    }
}
