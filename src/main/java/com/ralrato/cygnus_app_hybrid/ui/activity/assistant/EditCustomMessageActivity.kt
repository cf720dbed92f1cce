/*
 * Screen that either adds a new custom message or shows an existing one and then edits it, chosen
 * by whether data is set when initView runs. With no data the fields open editable at once. With
 * data, the content and tag are shown read-only until the right-hand button is tapped, which makes
 * them editable and relabels the button. A later tap sends the text to the view model as an update
 * or an addition, and the view model's result then closes the screen with RESULT_OK.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.assistant

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.body.CustomMessageBody
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.AppUtil
import com.ralrato.baselib.widget.IconFontTextView
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.AssistantViewModel

class EditCustomMessageActivity : BaseActivity<AssistantViewModel, ViewBinding>() {

    /**
     * Null means add mode, non-null means edit mode; initView reads it only once, so it must be
     * filled from the "data" extra before initView runs.
     */
    @JvmField
    var data: CustomMessageBody? = null
    lateinit var tvRight: IconFontTextView
    lateinit var etMsg: EditText
    lateinit var tvLength: TextView
    lateinit var etRemark: EditText

    override fun getLayoutId(): Int = R.layout.activity_edit_custom_message

    /**
     * True only while the fields are editable; the right-hand button saves only in this state,
     * otherwise it switches the screen into it.
     */
    var editMode = false

    override fun initView() {
        tvRight = findViewById(R.id.tv_right_icon)
        tvRight.setVisibility(View.VISIBLE)
        tvRight.setTextSize(14f)
        etMsg = findViewById(R.id.et_msg)
        tvLength = findViewById(R.id.tv_length)
        etRemark = findViewById(R.id.et_remark)

        // Starts the counter at 0 for a blank form; the format string takes the length as its
        // single argument.
        tvLength.setText(String.format(getString(R.string.format_input_max_length), 0))
        if (data == null) {
            setTitleStr(R.string.add_custom_message)
            tvRight.setText(R.string.save)
            etMsg.requestFocus()
            AppUtil.showKeyboard(this, etMsg)
            etMsg.setEnabled(true)
            etRemark.setEnabled(true)

            editMode = true
        }
        data?.let {
            setTitleStr(R.string.edit_custom_message)
            tvRight.setText(R.string.edit)
            // The watcher is attached only after etMsg.setText below, so this line sets the
            // counter for existing content, e.g. 12 characters shows 12.
            tvLength.setText(
                String.format(
                    getString(R.string.format_input_max_length),
                    it.content.length
                )
            )

            etMsg.setText(it.content)
            etRemark.setText(it.tag)
            // Both fields stay disabled so an existing message is read-only until the edit button
            // is tapped.
            etMsg.setEnabled(false)
            etRemark.setEnabled(false)
        }

        etMsg.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    tvLength.setText(
                        String.format(
                            getString(R.string.format_input_max_length),
                            it.length
                        )
                    )
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Any value emitted by result ends the screen; the value itself is ignored.
        mViewModel?.result!!.observe(this, Observer {
            setResult(Activity.RESULT_OK)
            finish()
        })

        tvRight.setOnClickListener {
            if (editMode) {
                if (data != null) {
                    // Writes the new text into the same object that was passed in, then sends that
                    // object for update.
                    data?.run {
                        content = etMsg.text.toString()
                        tag = etRemark.text.toString()
                        mViewModel?.updateCustomMessage(this)
                    }
                } else {
                    mViewModel?.addCustomMessage(etMsg.text.toString(), etRemark.text.toString())
                }
            } else {
                tvRight.setText(R.string.save)
                editMode = true
                etMsg.setEnabled(true)
                etMsg.requestFocus()
                // Puts the cursor after the last character, e.g. at 5 for "hello", so typing
                // continues the text.
                etMsg.setSelection(etMsg.text.length)
                AppUtil.showKeyboard(this, etMsg)
                etRemark.setEnabled(true)
            }
        }
    }
}
