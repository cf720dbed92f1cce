/*
 * Centered tip dialog with a title, a scrollable description and a single confirm button. initView
 * sets the window width from getWidth in dp, binds the views, and makes the button dismiss the
 * dialog and then call onClickButton(true). The setInfo overloads write to the lateinit views, so
 * they must run after initView. Both overloads hide the title row when the title is empty and show
 * it again otherwise.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.ralrato.base.style.R
import com.ralrato.baselib.utils.QMUIDisplayHelper

open class BaseTipDialog(context: Context) : BaseCenterDialog(context) {
    lateinit var tvTitle: TextView
    lateinit var tvDesc: TextView
    lateinit var tvPositive: TextView
    override fun layoutId(): Int {
        return R.layout.dialog_base_tip
    }

    override fun initView(view: View) {
        val attributes = window!!.attributes
        // getWidth is in dp, so the default 288 becomes 288 times the screen density in pixels,
        // for example 864 px at density 3.
        attributes.width = QMUIDisplayHelper.dp2px(context, getWidth())
        window!!.attributes = attributes
        setCanceledOnTouchOutside(true)
        tvTitle = findViewById(R.id.tv_title) //标题
        tvDesc = findViewById(R.id.desc) //内容
        tvPositive = findViewById(R.id.tv_positive) //确定
        // Lets a long description scroll inside the fixed-width dialog.
        tvDesc.movementMethod = ScrollingMovementMethod.getInstance()

        tvPositive.setOnClickListener {
            dismiss()
            onClickButton(true)
        }
    }

    fun setInfo(title: String, desc: CharSequence) {
        tvTitle.text = title
        if (TextUtils.isEmpty(title)) {
            setVisible(R.id.tv_title, View.GONE)
        } else {
            setVisible(R.id.tv_title, View.VISIBLE)
        }
        tvDesc.text = desc
    }

    fun setInfo(title: String, desc: CharSequence, positive: String) {

        tvTitle.text = title
        if (TextUtils.isEmpty(title)) {
            setVisible(R.id.tv_title, View.GONE)
        } else {
            setVisible(R.id.tv_title, View.VISIBLE)
        }
        tvDesc.text = desc
        tvPositive.text = positive
    }

    fun setVisible(id: Int, visible: Int) {
        findViewById<View>(id).visibility = visible
    }

    override fun getWidth(): Int = 288

    open fun onClickButton(positive: Boolean) {}


}
