/*
 * Handles a failed recommended-consult request and acts only on a LocalException. A code of 404
 * with that exact message opens a routed page through ARouter. Any other LocalException shows its
 * message in a long toast, and other throwables lead to nothing.
 */
package io.rong.imkit

import com.alibaba.android.arouter.launcher.ARouter
import cn.renlator.base.network.exception.ApiException
import cn.renlator.base.network.exception.LocalException
import com.ralrato.baselib.utils.ToastUtils

import kotlinx.coroutines.CoroutineScope

internal val ChatViewModelGetRecommendConsult3: suspend CoroutineScope.(Throwable) -> Unit = { e ->
    if (e is LocalException) {
        // Matching questionnaire not filled in yet: open the preference intro page instead
        if (e.getCode() == 404 && "请先填写匹配问卷" == e.msg) {
            ARouter.getInstance()
                    .build("/main/consultprefrenceintroactivity")
                    .withInt("TYPE", 3)
                    .navigation()
        } else {
            if (e is ApiException || e is LocalException) {
                // No toast is shown when the message is null.
                e.message?.also {
                    ToastUtils.showLong(it)
                }
            }
        }
    }

}
