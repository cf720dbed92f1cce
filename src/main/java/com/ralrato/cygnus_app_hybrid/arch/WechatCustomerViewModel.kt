package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.model.WechatCustomerInfoModel

/**
 * 微信客服：登录遇到问题时获取客服会话信息，页面收到后打开微信客服
 */
class WechatCustomerViewModel : BaseViewModel() {

    val wechatInfo: MutableLiveData<WechatCustomerInfoModel> = MutableLiveData()

    fun getWechatCustomerInfo() {
        launchSimple({ VisitorHttpRequest.getWechatCustomerInfo("LOGIN") }, {
            it.data?.let { info -> wechatInfo.value = info }
        })
    }
}
