/*
 * Bottom dialog that shows a status described by BloomStatusEnum as an icon, a title, a subtitle
 * and one or two buttons. initView binds the views and setStatus fills them, so setStatus must run
 * after initView or the lateinit fields are still unset. The listener's onConfirm is called only
 * when the primary button is pressed on a usable status.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.cygnus_app_hybrid.R

class BloomStatusDialog(ctx: Context) : BaseBottomDialog(ctx) {
    private lateinit var icon: ImageView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var btnPrimary: RenlatorButton
    private lateinit var btnSecondary: RenlatorButton
    /**
     * Can be set directly or through setClickListener; when it is null, confirming just closes the
     * dialog.
     */
    var listener: BloomClickListener? = null
    override fun layoutId(): Int = R.layout.dialog_bloom_status_layout

    override fun initView(view: View) {
        icon = view.findViewById(R.id.iv_icon)
        title = view.findViewById(R.id.tv_title)
        subtitle = view.findViewById(R.id.tv_subtitle)
        btnPrimary = view.findViewById(R.id.btn_primary)
        btnSecondary = view.findViewById(R.id.btn_secondary)
    }

    fun setClickListener(listener: BloomClickListener) {
        this.listener = listener
    }

    /**
     * 设置状态
     *
     * @param status 状态
     *
     */
    fun setStatus(status: BloomStatusEnum) {
        icon.setImageResource(status.res)
        title.text = status.title
        subtitle.text = status.content
        // A usable status shows both buttons, and the primary one confirms. Otherwise only the
        // primary button remains, and it just acknowledges and closes.
        if (status.canUse) {
            btnSecondary.visibility = View.VISIBLE
            btnPrimary.setButtonText("现在使用")
        } else {
            btnSecondary.visibility = View.GONE
            btnPrimary.setButtonText("好的")
        }

        btnSecondary.clickWithTrigger {
            dismiss()
        }

        btnPrimary.clickWithTrigger {
            if (status.canUse) {
                listener?.onConfirm()
            }
            dismiss()
        }
    }

    interface BloomClickListener {
        fun onConfirm()
    }

    data class BloomStatusEnum(
        val res: Int,
        val title: String,
        val content: String,
        val canUse: Boolean
    )

}
