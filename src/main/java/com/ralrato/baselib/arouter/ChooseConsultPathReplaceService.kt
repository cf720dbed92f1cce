/*
 * Rewrites ARouter string paths before lookup. When the cached default role equals the visitor
 * type, two consultant-selection paths go to the visitor loading page instead. Every other path,
 * and every path for other roles, is returned unchanged.
 */
package com.ralrato.baselib.arouter

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.Logger
import com.ralrato.baselib.utils.RoleType

class ChooseConsultPathReplaceService: PathReplaceService {
    val TAG = "ChooseConsultPathReplaceService"
    override fun init(context: Context) {
        Logger.e(TAG, "init")
    }

    override fun forString(path: String): String {
        return when {
            CacheUtil.get().loginInfo.defaultRole == RoleType.Visitor.type -> {
                if((path == "/main/chooseconsultantactivity")|| (path == "/main/recommendconsultingplanlistactivity")){
                    "/main/visitorincepterloadingactivity"
                }else{
                    path
                }
            }
            else -> {
                path
            }
        }
    }

    /**
     * Uri navigation is left as is, so only path strings are redirected.
     */
    override fun forUri(uri: Uri): Uri {
        return uri
    }
}
