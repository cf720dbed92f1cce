/*
 * Intercepts ARouter navigation so that a visitor opening any of four consult pages is sent to the
 * visitor loading page instead. Green-channel postcards, other paths and other roles continue
 * unchanged, and only the visitor redirect interrupts.
 */
package com.ralrato.baselib.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.RoleType

class CriticalScreeningQuestionInterceptor : IInterceptor {
    override fun process(postcard: Postcard, callback: InterceptorCallback) {

        when {
            postcard.isGreenChannel -> {
                callback.onContinue(postcard)
            }
            CacheUtil.get().loginInfo.defaultRole == RoleType.Visitor.type -> {
                //游客访问以下页面时，先跳转到加载页并中断原路由
                if ((postcard.path == "/main/chooseconsultantactivity") || postcard.path == "/main/recommendconsultingplanlistactivity"
                || postcard.path == "/main/VIDEOCHATPLANLISTACTIVITY" || postcard.path == "/main/consultprefrenceintroactivity") {
                    // The requested path goes into the extras that are passed on, so the loading
                    // page learns which page was asked for.
                    postcard.extras.putString("PATH", postcard.path)
                    ARouter.getInstance().build("/main/visitorincepterloadingactivity").with(postcard.extras).navigation()
                    // Interrupting stops the original page from opening, and each branch calls
                    // exactly one of onContinue or onInterrupt.
                    callback.onInterrupt(Throwable("判断是否需要填写重症筛查问卷"))
                } else {
                    callback.onContinue(postcard)
                }
            }
            else -> {
                callback.onContinue(postcard)
            }
        }

    }

    override fun init(context: Context) {

    }

}
