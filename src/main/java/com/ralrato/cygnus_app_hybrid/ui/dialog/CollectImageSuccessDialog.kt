/*
 * Bottom dialog with two buttons. The secondary one closes it, while the primary one opens the
 * gallery list route through ARouter and then closes it.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.cygnus_app_hybrid.R

class CollectImageSuccessDialog(ctx: Context) : BaseBottomDialog(ctx) {
    private lateinit var btnPrimary: RenlatorButton
    private lateinit var btnSecondary: RenlatorButton
    override fun layoutId(): Int = R.layout.dialog_collect_image_success_layout

    override fun initView(view: View) {
        btnPrimary = view.findViewById(R.id.btn_primary)
        btnSecondary = view.findViewById(R.id.btn_secondary)
        initData()
    }

    /**
     * Public, but it relies on btnPrimary and btnSecondary, so it works only after initView has
     * bound them; initView calls it right after binding.
     */
    fun initData() {
        btnSecondary.clickWithTrigger {
            dismiss()
        }
        btnPrimary.clickWithTrigger {
            ARouter.getInstance().build("/visitor/AI_GALLERY_LIST_ACTIVITY").navigation()
            dismiss()
        }
    }
}
