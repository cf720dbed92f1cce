/*
 * Routes a URL string to a screen based on its scheme. A scheme containing "native" goes first to
 * the first IRouteNavigation that ServiceLoader finds. The hosts listed here are handled only when
 * that router returns false. A scheme containing "http" opens the common web view through ARouter.
 * For these web URLs, the needToolbar flag decides which query keys are cleared and the toolbar
 * extra. The optional appendNavParams can add extras before navigation, such as those from
 * withNavigationExtraBean. Exceptions are caught and printed rather than thrown to the caller.
 */
package com.ralrato.cygnus_app_hybrid.utils

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import cn.renlator.base.tools.Logger
import cn.renlator.base.tools.util.ActivityManageUtils
import cn.renlator.base.tools.util.appendRenlatorUserInfo
import cn.renlator.base.tools.util.clearQuery
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.route.IRouteNavigation
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.common.webview.RenlatorWebManager
import com.ralrato.common.webview.bean.NavigationMethodExtraBean
import java.util.ServiceLoader

object VisitorNavigationUtils {
    /**
     * These host values are matched against the parsed URI's host when the native router declines
     * a URL.
     */
    const val REVIEW_TARGET = "review_consult_target"
    const val PERSONAL_PHYSICAL_DONE = "personal_physical_done"
    const val openThirdPartyAppFromWeb = "openThirdPartyAppFromWeb"

    fun navigation(
        context: Context,
        path: String?,
        appendNavParams: ((Postcard) -> Postcard)? = null
    ) {
 
        // A null path or a URI without a scheme returns without doing anything. The scheme test
        // uses contains, so "https" also takes the http branch.
        val url = path ?: return
        try {
            val parse = Uri.parse(url)
            val scheme = parse.scheme ?: return
            if (scheme.contains("native")) {
                // first() throws if no implementation is registered. The outer catch then prints
                // the exception.
                ServiceLoader.load(IRouteNavigation::class.java, javaClass.classLoader).first().let {
                    val result = it.navigation(url)
                    if (!result) {//路由未处理时按 host 处理
                        when (parse.host) {
                            REVIEW_TARGET -> {
                                // Without a targetId parameter this host does nothing. Otherwise
                                // the value is sent as the "id" extra.
                                if (parse.queryParameterNames.contains("targetId")) {
                                    val conversationId = parse.getQueryParameter("targetId")
                                    ARouter.getInstance()
                                        .build("/common/REVIEWCONSULTTARGETACTIVITY")
                                        .withString("id", conversationId).navigation()
                                }

                            }

                            PERSONAL_PHYSICAL_DONE -> {
                                RegisterFlowManager.goToHomepage()
                            }

                            openThirdPartyAppFromWeb -> {
                                if (parse.queryParameterNames.contains("url")) {
                                    // A missing url value returns from navigation altogether.
                                    val htmlUrl = parse.getQueryParameter("url") ?: return
                                    val activity = ActivityManageUtils.currentActivity
                                    // The web manager is built on the UI thread, and only when the
                                    // current activity is a ComponentActivity. Otherwise nothing
                                    // opens.
                                    activity?.runOnUiThread {
                                        if (activity is ComponentActivity) {
                                            RenlatorWebManager.Builder(activity)
                                                .setLoadUrl(htmlUrl).build()
                                        }
                                    }
                                }

                            }

                            else -> {//不支持
                                // Any other host the router declined shows this toast.
                                ToastUtils.showLong("当前版本不支持")
                            }
                        }
                    }
                }

            } else if (scheme.contains("http")) {
                val needToolbarParams = getNeedToolbarParams(parse)
                Logger.e("elfin","needToolbarParams :" +needToolbarParams )
                  // needToolbar is added to the list of cleared keys only when the flag is true.
                  // For example, with needToolbar=0 only userId and token are passed to
                  // clearQuery.
                  var bean = ARouter.getInstance()
                    .build("/common/RenlatorCommonWebView")
                    .withString(
                        "data",
                        url.clearQuery(
                            if(needToolbarParams)mutableListOf("userId", "token","needToolbar") else mutableListOf("userId", "token")
                        ).appendRenlatorUserInfo()
                    ).withBoolean("need_show_toolbar",needToolbarParams)
                // The return value of the lambda is ignored, so it must change the postcard in
                // place; the ARouter with* setters do this.
                appendNavParams?.invoke(bean)
                bean.navigation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sets the toolbar and transparent-window extras and returns the same postcard, which fits the
     * appendNavParams shape.
     */
    fun withNavigationExtraBean(postcard: Postcard, bean: NavigationMethodExtraBean):Postcard{
        postcard.withBoolean("need_show_toolbar",bean.needToolbar)
        postcard.withBoolean("need_window_transparent",bean.needWindowTransparent)
        return postcard
    }

    /**
     * A missing parameter or value counts as "1" and gives true. Any other value gives false; for
     * example, needToolbar=true gives false. queryParameterNames throws for opaque URIs, and that
     * case also gives false.
     */
    private fun getNeedToolbarParams(url: Uri):Boolean{
        try {
            val needToolbarParam = if(!url.queryParameterNames.contains("needToolbar")){
                "1"
            }else {
                 url.getQueryParameter("needToolbar")?:"1"
            }
            return needToolbarParam == "1";
        }catch (e:java.lang.Exception){
           return false;
        }

    }

}
