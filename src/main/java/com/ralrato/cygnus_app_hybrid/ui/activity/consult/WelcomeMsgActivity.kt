/*
 * Shows the cached consult welcome message and lets the user edit and save it. The right title
 * button switches between viewing and editing. In editing mode it either exits without a request,
 * when the trimmed text equals the welcomeMsg baseline, or sends the text through updateWelcome.
 * The updateWelcomeResult observer then caches that text, makes it the new baseline and returns to
 * viewing mode. editMode, welcomeMsg and sentWelcome are the state shared by the button and the
 * observer.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.AppUtil
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ConsutlProfileViewModel

class WelcomeMsgActivity : BaseActivity<ConsutlProfileViewModel, ViewBinding>() {
    lateinit var tvRight: TextView
    lateinit var etWelcomeMsg: EditText
    lateinit var tvLength: TextView
    lateinit var tvTips: TextView
    // 0: viewing, 1: editing
    var editMode = 0
    var welcomeMsg = ""
    /**
     * Holds the text of the latest request, so the observer caches exactly what was sent rather
     * than whatever the field holds when the result arrives.
     */
    private var sentWelcome = ""
    override fun initView() {
        tvRight = findViewById(R.id.tv_right_icon)
        tvRight.setText(R.string.edit)
        tvRight.visibility = View.VISIBLE
        tvRight.textSize = 14f
        setTitleStr(R.string.welcome_msg)

        tvLength = findViewById(R.id.tv_length)
        tvTips = findViewById(R.id.tv_tips)

        etWelcomeMsg = findViewById(R.id.et_welcome_msg)
        // The field stays read-only until the edit button enables it.
        etWelcomeMsg.isEnabled = false

        val welcome = CacheUtil.get().consultInfo.welcome
        // When no welcome is cached, the field stays empty and the baseline stays "". Saving an
        // empty field then counts as unchanged.
        welcome?.run {
            welcomeMsg = this
            sentWelcome = this
            etWelcomeMsg.setText(this)
            // The format receives the character count. A 12-character message is passed as 12.
            tvLength.text = String.format(getString(R.string.format_input_max_length), this.length)
        }

        // Any emission counts as success; the emitted value is not inspected. The text sent with
        // the request becomes both the cached value and the new baseline.
        mViewModel?.updateWelcomeResult!!.observe(this, Observer {
            val saved = sentWelcome
            CacheUtil.get().consultInfo.welcome = saved
            welcomeMsg = saved
            tvRight.setText(R.string.edit)
            etWelcomeMsg.isEnabled = false
            editMode = 0
            setTitleStr(R.string.welcome_msg)
            tvLength.visibility = View.GONE
            tvTips.visibility = View.VISIBLE
        })

        etWelcomeMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Registered after the cached text is loaded, which is why the first count is set by
            // hand above. From here on, every edit updates the counter.
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    tvLength.text = String.format(getString(R.string.format_input_max_length), s.length)
                }
            }
        })

        tvRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Viewing to editing: enable the field, relabel the button as save, show the
                // counter instead of the tips, and open the keyboard.
                if (editMode == 0) {
                    etWelcomeMsg.isEnabled = true
                    editMode = 1
                    tvRight.setText(R.string.save)
                    setTitleStr(R.string.edit_welcome_msg)
                    tvLength.visibility = View.VISIBLE
                    tvTips.visibility = View.GONE
                    etWelcomeMsg.requestFocus()
                    AppUtil.showKeyboard(this@WelcomeMsgActivity, etWelcomeMsg)
                } else {
                    // Only trimmed text is compared. With a baseline of "Hi", a field holding "Hi
                    // " counts as unchanged and goes back to viewing without a request.
                    if (welcomeMsg == etWelcomeMsg.text.toString().trim()) {
                        tvRight.setText(R.string.edit)
                        etWelcomeMsg.isEnabled = false
                        editMode = 0
                        setTitleStr(R.string.welcome_msg)
                        tvLength.visibility = View.GONE
                        tvTips.visibility = View.VISIBLE
                        return
                    }
                    // Stored before the call. The screen stays in editing mode until the result
                    // observer switches it back.
                    sentWelcome = etWelcomeMsg.text.toString().trim()
                    mViewModel?.updateWelcome(sentWelcome)
                }
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_consult_welcome_msg
    }
}
