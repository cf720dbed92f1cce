/*
 * Stops ARouter navigations to the consultant-matching and plan-list activities and sends them to
 * the interceptor loading activity instead, carrying the original target path; green-channel
 * postcards and every other path continue unchanged.
 */
package com.ralrato.cygnus_app_hybrid.arouter

import android.content.Context
import cn.renlator.base.tools.Logger
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 根据业务状态决定是否需要跳转到该业务的跳转前的提示页面。
 */
class MatchConsultantInterceptor : IInterceptor {
    private val TAG = this.javaClass.name
    override fun init(context: Context) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (postcard.isGreenChannel) {
            callback.onContinue(postcard)
        } else {
            when (postcard.path) {
                "/visitor/chooseconsultantactivity",
                "/visitor/recommendconsultingplanlistactivity",
                "/visitor/VIDEOCHATPLANLISTACTIVITY" -> {
                    Logger.e(TAG, "判断用户风险状态 ：" + postcard.path)
                    // The intercepted postcard's extras, plus its path under PATH, become the
                    // loading activity's extras, so the original parameters travel along; the
                    // original navigation is then interrupted so its target never opens directly.
                    val bundle = postcard.extras
                    bundle.putString("PATH", postcard.path)
                    ARouter.getInstance()
                        .build("/visitor/visitorincepterloadingactivity")
                        .with(bundle).navigation()
                    callback.onInterrupt(Throwable("判断用户风险状态"))
                }

                else -> callback.onContinue(postcard)
            }
        }
    }
}
