/*
 * Opens a WeChat customer-service chat. If the WeChat package is missing, it shows a toast and
 * stops. Otherwise it builds an API object and sends a chat request, but only when the installed
 * WeChat reports a support level at or above the required one.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.content.Context
import android.content.pm.PackageManager

import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.model.WechatCustomerInfoModel
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatUtils {
    //跳转微信
    fun goToWechatCustomer(
        context: Context,
        wechatCustomerInfoModel: WechatCustomerInfoModel
    ) {
        if (!isWechatInstalled(context)) {
            ToastUtils.showShort("请先安装微信")
            return
        }
        // 将该 appId 替换为自己开发的 appId
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER")
        // 微信客服会话所需的最低 SDK 版本
        if (api.wxAppSupportAPI >= 671090490) {
            // companyId is sent as corpId and content as the chat url. When the support check
            // fails, nothing is sent and no message is shown.
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = wechatCustomerInfoModel.companyId
            req.url = wechatCustomerInfoModel.content
            api.sendReq(req)
        }
    }

    private fun isWechatInstalled(context: Context): Boolean {
        return try {
            // 16384 is passed as the flags argument. Only a thrown NameNotFoundException counts as
            // WeChat not being installed.
            context.packageManager.getPackageInfo("com.tencent.mm", 16384)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            false
        }
    }
}
