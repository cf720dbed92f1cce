/*
 * Collects a visitor's nickname as one step of InputVisitorProfileActivity. While the user types,
 * the done button is enabled only when there is text, and a length error is shown that a
 * WeakHandler clears one second later. Tapping done sends non-blank text to
 * ValidContentCheckViewModel for a content check. The observed result either stores the nickname
 * on the activity and calls goNext, or opens a dialog that can route to an interception page. The
 * text watcher is added in initView and removed in onDestroyView, so those two must stay paired.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.renlator.base.tools.util.AppUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.SensitiveCheckResponse
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.WeakHandler
import com.ralrato.baselib.widget.RenlatorButton
import com.ralrato.baselib.widget.input.TipEditText
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.ValidContentCheckViewModel
import com.ralrato.cygnus_app_hybrid.databinding.FragmentEditNicknameBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.InputVisitorProfileActivity

class EditNickNameFragment :
    BaseFragment<ValidContentCheckViewModel, FragmentEditNicknameBinding>() {
    lateinit var etNickName: TipEditText
    lateinit var rbDone: RenlatorButton
    private var textWatcher: TextWatcher? = null
    private var weakHandler: WeakHandler? = null

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditNicknameBinding {
        return FragmentEditNicknameBinding::inflate
    }

    override fun initView() {
        etNickName = findViewById(R.id.et_nick_name)
        rbDone = findViewById(R.id.tv_done)
        // Clears the length error shown on the input after a delay
        weakHandler = object : WeakHandler(requireActivity()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Any message clears the error; the what value 0 sent from afterTextChanged is not
                // inspected.
                viewBinding.etNickName.resetNormalState()
            }
        }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Empty text disables the button; null text leaves it enabled because null != 0.
                rbDone.isEnabled = p0?.length != 0
                // At 10 or more characters, for example 12, the error is set and a reset is
                // scheduled 1000 ms later; each further edit at that length schedules another
                // reset.
                if (p0?.length!! >= 10) {
                    etNickName.setErrorState(getString(R.string.limit_10_length_text))
                    weakHandler?.sendEmptyMessageDelayed(0, 1000)
                }
            }
        }
        etNickName.editText.addTextChangedListener(textWatcher)
        etNickName.setBlockKeys(KeyEvent.KEYCODE_ENTER)
        // Sets the starting button state for text already present, since the watcher fires only on
        // later edits.
        rbDone.isEnabled = etNickName.editText.length() != 0

        // The observer is tied to viewLifecycleOwner, so it ends with this view. On a pass, the
        // keyboard is hidden before the nickname is stored and the activity advances.
        mViewModel?.checkContentResult!!.observe(viewLifecycleOwner) {
            if (it.isPass) {
                AppUtil.hideKeyboard(requireContext(), rbDone)
                (activity as InputVisitorProfileActivity).nickName = etNickName.inputContent
                (activity as InputVisitorProfileActivity).goNext()
            } else {
                showTextTypeDialog(it)
            }
        }
        rbDone.setOnClickListener {
            // Whitespace-only input stops here, although the button is disabled only for empty
            // text.
            if (checkNickName()) {
                mViewModel?.checkValidContent(etNickName.inputContent)
            }
        }
    }

    private fun showTextTypeDialog(result: SensitiveCheckResponse) {
        val dialog: BaseYNCenterDialog = object : BaseYNCenterDialog(requireContext()) {
            override fun onClickButton(positive: Boolean) {
                // Only the negative button runs code, opening the interception page with the
                // filtered content under the key data.
                if (!positive) {
                    ARouter.getInstance()
                        .build("/base/SENSITIVE_MESSAGE_INTERCEPTION_PAGE")
                        .withString(
                            "data",
                            result.filteredContent
                        )
                        .navigation()
                }
            }
        }
        dialog.setInfo(
            "提交失败",
            "当前内容包含不恰当词汇，请重新填写。",
            "了解更多",
            "好的"
        )
        dialog.show()
    }

    /**
     * Returns false only for blank content; any other text passes, whatever its length.
     */
    fun checkNickName(): Boolean {
        var next = true
        if (etNickName.inputContent.isBlank()) {
            next = false
        }
        return next
    }

    override fun onDestroyView() {
        // The watcher is removed before teardown so it does not outlive the views it updates.
        etNickName.editText.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }
}
