/*
 * Lets the user write a memo for the visitor whose id is cached and save it through the view
 * model. Save rejects empty text and shows error styling; otherwise it builds a MemoBody from the
 * trimmed text and calls addVisitorMemo. The add-result LiveData observed in initView then shows a
 * toast, returns RESULT_OK and closes the screen. A text watcher keeps the character counter
 * current and clears the error styling, and pressing back with unsaved text opens a confirm dialog
 * instead of leaving.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.ralrato.baselib.body.MemoBody
import com.ralrato.baselib.dialog.BaseYNCenterDialog
import com.ralrato.baselib.model.MemoModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.DateUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.MemoOperateViewModel

import java.util.Date

class AddVisitorMemoActivity : BaseActivity<MemoOperateViewModel, ViewBinding>() {

    private lateinit var etMemo: EditText
    private lateinit var tvMemoLength: TextView
    private lateinit var conMemo: ConstraintLayout
    private lateinit var tvCurrentDate: TextView
    private lateinit var tvSave: TextView
    private lateinit var tvMemoError: TextView

    /**
     * Built in initView, so onBackPressed can only show it after initView has run.
     */
    private var exitEditDialog: BaseYNCenterDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_add_visitor_memo

    override fun initView() {
        setTitle(R.string.add_new_memo)
        etMemo = findViewById(R.id.et_memo)
        tvMemoLength = findViewById(R.id.tv_memo_length)
        conMemo = findViewById(R.id.con_memo)
        tvCurrentDate = findViewById(R.id.tv_current_date)
        tvSave = findViewById(R.id.tv_save)
        tvMemoError = findViewById(R.id.tv_memo_error)

        tvSave.setOnClickListener {
            if (TextUtils.isEmpty(etMemo.text)) {
                // This error styling stays until the text watcher sees non-empty text.
                conMemo.setBackgroundResource(R.drawable.shape_12_raidus_f47714_background)
                tvMemoError.visibility = View.VISIBLE
                tvMemoLength.setTextColor(ContextCompat.getColor(this@AddVisitorMemoActivity, R.color.colorf47714))
                return@setOnClickListener
            }

            val memoBody = MemoBody()
            memoBody.content = etMemo.text.toString().trim()
            memoBody.visitorId = CacheUtil.get().getTargetId()
            mViewModel?.addVisitorMemo(memoBody)
        }

        etMemo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                // Shows the current length against 200, so 12 typed characters read "12/200".
                tvMemoLength.text = String.format("%d/200", s.length)
                // Only non-empty text resets the styling; clearing the field does not bring the
                // error back, only a save attempt does.
                if (s.isNotEmpty()) {
                    conMemo.setBackgroundResource(R.drawable.shape_12_radius_white_background)
                    tvMemoError.visibility = View.GONE
                    tvMemoLength.setTextColor(ContextCompat.getColor(this@AddVisitorMemoActivity, R.color.colorc2))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        exitEditDialog = object : BaseYNCenterDialog(this) {
            override fun onClickButton(leftOrRight: Boolean) {
                // Only the true button finishes the activity and drops the typed text; this code
                // does nothing for the other button.
                if (leftOrRight) {
                    finish()
                }
            }
        }

        exitEditDialog!!.setInfo("确定要退出编辑吗？", "输入内容不会被保存", getString(R.string.cancel), getString(R.string.exit))

        // Every emission counts as success whatever its value, so each one shows the toast, sets
        // RESULT_OK and finishes.
        mViewModel?.getAddMemoResult()!!.observe(this, object : Observer<MemoModel> {
            override fun onChanged(t: MemoModel?) {
                ToastUtils.showLong("已添加备忘")
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onResume() {
        // Runs on every resume, so the shown date is refreshed whenever the screen comes back.
        super.onResume()
        // getFormatTime takes the timestamp in seconds
        tvCurrentDate.text = DateUtil.getFormatTime(Date().time / 1000, "yyyy年MM月dd日")
    }

    override fun onBackPressed() {
        // Checks the untrimmed text, so text made only of spaces also asks for confirmation.
        if (!TextUtils.isEmpty(etMemo.text.toString())) {
            exitEditDialog?.show()
            return
        }

        super.onBackPressed()
    }
}
