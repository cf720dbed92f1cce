/*
 * Lets a visitor edit a nickname, check it with the view model, submit it and cache the result. As
 * the user types, the text watcher toggles the Done button and briefly shows a length error.
 * Tapping Done asks the view model for a content check. A passing result calls submitInfo, and a
 * failing one opens the sensitive-content dialog. submitInfo clears isFirst and registers, at most
 * once, an observer on archiveInfo that writes the typed nickname into the cached visitor info and
 * closes the screen with RESULT_OK, while submission errors arrive through submitInfoError.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.os.Message
import androidx.lifecycle.Observer

import cn.renlator.base.network.exception.LocalException

import com.bytedance.applog.tracker.Tracker
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.SensitiveCheckResponse
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.utils.WeakHandler
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.PersonalInfoViewModel
import com.ralrato.cygnus_app_hybrid.body.SubmitInfoBody
import com.ralrato.cygnus_app_hybrid.databinding.ActivityEditNicknameBinding
import com.alibaba.android.arouter.launcher.ARouter

class EditNicknameActivity : BaseActivity<PersonalInfoViewModel, ActivityEditNicknameBinding>() {

    override fun getInflater(): (LayoutInflater) -> ActivityEditNicknameBinding {
        return ActivityEditNicknameBinding::inflate
    }

    lateinit var tvDone: RenlatorButton

    var isFirst: Boolean = true

    /** 状态重置 handler */
    private var weakHandler: WeakHandler? = null

    /** 是否已订阅 */
    var isSubscribe: Boolean = false

    override fun initView() {

        tvDone = findViewById(R.id.tv_done)

        // Any message it receives resets the field. afterTextChanged sends one 1000 ms after
        // showing the length error, so the error is visible for about a second.
        weakHandler = object : WeakHandler(this) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                viewBinding.etNickName.resetNormalState()
            }
        }
        mViewModel?.submitInfoError!!.observe(this, Observer {
            if (it is LocalException) {
                // Only code 508 is shown inline on the nickname field, and other LocalException
                // codes are ignored. Errors that are not a LocalException become a toast, but only
                // when they carry a message.
                if (it.code == 508) {
                    viewBinding.etNickName.setErrorState( getString(R.string.nickname_error))
                }
            } else {
                it.message?.let { it1 ->
                    ToastUtils.showShort(it1)
                }
            }
        })
        mViewModel?.checkContentResult!!.observe(this, Observer {
            if (it.isPass) {
                submitInfo()
            } else {
                showTextTypeDialog(it)
            }
        })

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // At 10 or more characters the field shows the limit error and a reset is queued
                // for 1000 ms later. Each further change at that length queues another reset.
                if (s!!.length >= 10) {
                    viewBinding.etNickName.setErrorState(getString(R.string.limit_10_length_text))
                    weakHandler?.sendEmptyMessageDelayed(0, 1000)
                }

                // An empty field disables Done. The same rule is applied once more at the end of
                // initView for any text already present.
                tvDone.isEnabled = s.isNotEmpty()

            }

        }

        viewBinding.etNickName.editText.addTextChangedListener(textWatcher)
        viewBinding.etNickName.setBlockKeys(KeyEvent.KEYCODE_ENTER)
        tvDone.setOnClickListener {
            Tracker.onClick(it)
            if (viewBinding.etNickName.inputContent.isEmpty()) {
                ToastUtils.showShort(R.string.plz_input_your_nickname)
                return@setOnClickListener
            }
            // Nothing is submitted here; submitInfo runs only when checkContentResult reports
            // isPass.
            mViewModel?.checkValidContent(viewBinding.etNickName.inputContent)
        }

        tvDone.isEnabled = viewBinding.etNickName.editText.text.isNotEmpty()
    }

    fun submitInfo() {
        val body = SubmitInfoBody(
            nickName = viewBinding.etNickName.inputContent
        )
        // Cleared before subscribe, so the archiveInfo observer goes on to setResult and finish
        // instead of returning early.
        isFirst = false
        subscribe()

        mViewModel?.changePersonalInfo(body)
    }

    private fun showTextTypeDialog(result: SensitiveCheckResponse) {
        val dialog: BaseYNCenterDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(positive: Boolean) {
                // Only the non-positive button acts, opening the routed page with the filtered
                // content passed under the "data" key.
                if (!positive) {
                    ARouter.getInstance().build("/base/SENSITIVE_MESSAGE_INTERCEPTION_PAGE").withString("data", result.filteredContent).navigation()
                }
            }
        }
        dialog.setInfo("提交失败", "当前内容包含不恰当词汇，请重新填写。", "了解更多", "好的")
        dialog.show()
    }

    private fun subscribe() {
        // Keeps repeated successful submits from adding a second archiveInfo observer.
        if (isSubscribe) {
            return
        }
        isSubscribe = true
        mViewModel?.archiveInfo?.observe(this, Observer {
            val visitorInfo = CacheUtil.get().loginVisitorInfo
            // The cached nickname is taken from the current input, not from the archiveInfo value.
            visitorInfo.nickname = viewBinding.etNickName.inputContent
            CacheUtil.get().writeSelfVisitorUserInfo(visitorInfo)
            if (isFirst) {
                return@Observer
            }
            setResult(Activity.RESULT_OK)
            finish()
        })

    }


    private var textWatcher: TextWatcher? = null

    override fun onDestroy() {
        // Removes the same watcher instance that initView attached to the edit text.
        viewBinding.etNickName.editText.removeTextChangedListener(textWatcher)
        super.onDestroy()
    }


}
