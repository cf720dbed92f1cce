/*
 * Collects feedback on one message as selectable tags plus optional free text, and hands it to the
 * onSubmit callback. setData builds one toggleable tag view per string, and setMsgId names the
 * message. The done button, wired in onCreate, reads both when clicked. Views are looked up lazily
 * on first use. Submitting does not dismiss the dialog; here only the close button does.
 */
package com.ralrato.cygnus_app_hybrid.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.ralrato.baselib.dialog.BaseBottomDialog
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.baselib.widget.ScrollEdittext
import com.ralrato.cygnus_app_hybrid.R

class AIFeedbackDialog(
    context: Context,
    private val onSubmit: ((
        id: String,
        feedbackTag: List<String>) -> Unit)
) :
    BaseBottomDialog(context) {

    companion object {
        val TAG: String? = AIFeedbackDialog::class.simpleName
    }

    private val flexView: FlexboxLayout? by lazy { findViewById(R.id.flexbox_layout) }
    private val etInput: ScrollEdittext? by lazy { findViewById(R.id.et_feedback) }
    private val gbDone: RenlatorButton? by lazy { findViewById(R.id.tv_done) }
    private val tvClose: IconFontTextView? by lazy { findViewById(R.id.iftv_close) }

    /**
     * Holds the text of each selected tag. Because it is a set, two tags with the same text share
     * one selection entry.
     */
    private val selectedSet: MutableSet<String> = mutableSetOf()
    /**
     * Every submit sends this value, so setMsgId must be called before the done button is pressed,
     * or the initial value goes out.
     */
    private var msgId: String = ""
    override fun layoutId(): Int {
        return R.layout.bottom_sheet_ai_feedback
    }

    override fun initView(view: View) {
        setCanceledOnTouchOutside(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gbDone?.clickWithTrigger {
            // The selection is copied, so appending the typed text does not add it to selectedSet.
            // Selected tags come first and the free text comes last.
            val list = selectedSet.toMutableList()
            // free text typed by the user is submitted as an extra tag
            if (etInput?.text.toString().isNotBlank()) {
                list.add(etInput?.text.toString())
            }
            onSubmit.invoke(msgId, list)
        }
        tvClose?.clickWithTrigger {
            dismiss()
        }
    }

    fun setData(stringArray: List<String>) {
        // The views and earlier picks are cleared, so every tag starts unselected.
        selectedSet.clear()
        flexView?.removeAllViews()
        for (s in stringArray) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_ai_feedback_tag_view, flexView, false) as TextView
            view.text = s
            // Each tap flips this tag's membership in selectedSet and restyles the view to match.
            // Selected tags get the selected background and text01; deselected ones go back to the
            // unselected background and text02.
            view.clickWithTrigger {
                if (selectedSet.contains(s)) {
                    selectedSet.remove(s)
                    view.setBackgroundResource(R.drawable.bg_ai_feedback_unselected)
                    view.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.ralrato.cygnus_app_hybrid.R.color.text02
                        )
                    )
                } else {
                    selectedSet.add(s)
                    view.setBackgroundResource(R.drawable.bg_ai_feedback_selected)
                    view.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.ralrato.cygnus_app_hybrid.R.color.text01
                        )
                    )
                }
            }
            flexView?.addView(view)
        }
    }

    fun setMsgId(id: String) {
        msgId = id
    }
}
