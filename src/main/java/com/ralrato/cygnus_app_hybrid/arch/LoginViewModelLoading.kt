package com.ralrato.cygnus_app_hybrid.arch

import cn.renlator.base.network.model.BaseResponseBody
import com.ralrato.baselib.arch.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * LoginViewModel 的请求形式：带 loading 的请求，结果、异常、结束分别回调。
 * 由 BaseViewModel 的 loading 请求执行；页面的 loading 弹窗不可取消，请求随 viewModelScope 结束，
 * 所以 isCancelable、isCancelThisOnLifecycleStop 不改变行为。
 */
internal fun <T> BaseViewModel.launchWithToashLoadingDialog(
    block: suspend CoroutineScope.() -> BaseResponseBody<T>,
    onSuccess: (BaseResponseBody<T>?) -> Unit,
    onError: (Throwable) -> Unit,
    onFinished: () -> Unit,
    isCancelable: Boolean,
    isCancelThisOnLifecycleStop: Boolean
) {
    launchWithToashLoadingDialog(block, { onSuccess(it) }, { onError(it) }, { onFinished() })
}
