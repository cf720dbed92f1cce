/*
 * Sends navigation for four consultation screens through a loading screen that decides whether the
 * serious-condition screening questionnaire comes first. The intended path travels in the extras
 * under "PATH", and the original navigation is interrupted. Green-channel postcards and all other
 * paths continue unchanged.
 */
package com.ralrato.cygnus_app_hybrid.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter

class CriticalScreeningQuestionInterceptor: IInterceptor {
    override fun init(context: Context) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // 如果已经想要匹配绿色通道，直接返回
        if (postcard.isGreenChannel) {
            callback.onContinue(postcard)
        } else if (postcard.path == "/visitor/chooseconsultantactivity" ||
            postcard.path == "/visitor/recommendconsultingplanlistactivity" ||
            postcard.path == "/visitor/VIDEOCHATPLANLISTACTIVITY" ||
            postcard.path == "/common/consultprefrenceintroactivity"
        ) {
            //以上界面的去向判断是否需要填写重症筛查问卷
            postcard.extras.putString("PATH", postcard.path)
            // The loading screen is requested before onInterrupt, so the redirect starts even
            // though the original route is then dropped.
            ARouter.getInstance()
                .build("/visitor/visitorincepterloadingactivity")
                .with(postcard.extras).navigation()
            callback.onInterrupt(Throwable("判断是否需要填写重症筛查问卷"))
        } else {
            callback.onContinue(postcard)
        }
    }

}
