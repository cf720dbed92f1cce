/*
 * Runs realAliPay on the IO dispatcher, broadcasts the outcome on the pay_result_event bus, then
 * logs the result map as JSON.
 */
package com.ralrato.cygnus_app_hybrid.arch

import android.content.Context
import android.text.TextUtils
import cn.renlator.base.tools.Logger
import com.alibaba.fastjson.JSON
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PayViewModel.postPayResult(context: Context, data: String) {
    val result = withContext(Dispatchers.IO) { realAliPay(context, data) }
    // Posts 0 only when resultStatus equals "9000". Any other status, or a missing one, posts -1.
    if (TextUtils.equals(result["resultStatus"], "9000")) LiveEventBus.get<Int>(
        "pay_result_event"
    ).post(0) else LiveEventBus.get<Int>("pay_result_event").post(-1)
    Logger.i(TAG, JSON.toJSONString(result))
}
