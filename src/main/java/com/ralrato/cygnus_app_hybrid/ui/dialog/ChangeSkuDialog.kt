/*
 * Center dialog that closes only through tv_dismiss, which runs onClick and then dismisses.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrato.baselib.dialog.BaseCenterDialog
import com.ralrato.cygnus_app_hybrid.R

class ChangeSkuDialog(context: Context, val onClick: () -> Unit) :
    BaseCenterDialog(context) {
    override fun layoutId(): Int {
        return R.layout.dialog_change_sku
    }

    /**
     * Fixed width value handed to BaseCenterDialog through this override.
     */
    override fun getWidth(): Int {
        return 280
    }

    override fun initView(view: View) {
        // Back press and outside taps are both disabled, leaving tv_dismiss as the only way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViewById<TextView>(R.id.tv_dismiss)?.setOnClickListener {
            onClick()
            dismiss()
        }
    }
}
