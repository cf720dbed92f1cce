/*
 * A process-wide helper that shows at most one sensitive-content alert at a time, on whichever
 * activity is current. isShown is raised when the dialog is created and lowered by its dismiss
 * listener, so new calls are ignored until the previous alert goes away.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import cn.renlator.base.tools.util.ActivityManageUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.SensitiveCheckResponse

object SensitiveDialogUtils {
    private var isShown = false

    /**
     * 显示敏感词拦截弹窗
     * 已在显示或当前没有Activity时不显示
     */
    fun showSensitiveDialog(result: SensitiveCheckResponse) {
        if (isShown) return
        ActivityManageUtils.getCurrentActivity()?.let { activity ->
            isShown = true
            val dialog = object : BaseYNCenterDialog(activity) {
                override fun onClickButton(positive: Boolean) {
                    // Only the negative button acts: it opens the interception page with the
                    // filtered content from the check result, and the positive button adds no
                    // action here.
                    if (!positive) {
                        ARouter.getInstance().build("/base/SENSITIVE_MESSAGE_INTERCEPTION_PAGE").withString("data", result.filteredContent).navigation()
                    }
                }
            }
            dialog.setInfo("提交失败", "当前内容包含不恰当词汇，请重新填写。", "了解更多", "好的")
            dialog.setOnDismissListener {
                isShown = false
            }
            dialog.show()
        }
    }
}
