/*
 * Centered yes/no dialog with a title, a description, an optional image and negative and positive
 * buttons. initView binds the lateinit views and makes each button dismiss the dialog and then
 * call onClickButton with false or true. By default only true is forwarded to onConfirm. setInfo
 * and the image methods write to those views, so they must run after initView.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralrato.base.style.R
import com.ralrato.baselib.utils.GlideUtil
import com.ralrato.baselib.utils.QMUIDisplayHelper

abstract class BaseYNCenterDialog constructor(context: Context) : BaseCenterDialog(context) {
    lateinit var tvTitle: TextView
    lateinit var tvDesc: TextView
    lateinit var tvNegitive: TextView
    lateinit var tvPositive: TextView
    lateinit var ivImg: ImageView
    override fun layoutId(): Int {
        return R.layout.dialog_base_yes_no
    }

    override fun initView(view: View) {
        setCanceledOnTouchOutside(true)
        tvTitle = findViewById(R.id.tv_title) //标题
        tvDesc = findViewById(R.id.desc) //内容
        tvNegitive = findViewById(R.id.tv_negitive) //取消
        tvPositive = findViewById(R.id.tv_positive) //确定
        ivImg = findViewById(R.id.iv_img)
        tvNegitive.setOnClickListener {
            dismiss()
            onClickButton(false)
        }
        tvPositive.setOnClickListener {
            dismiss()
            onClickButton(true)
        }
    }

    /**
     * An empty description or button label hides that view. Only the description is made visible
     * again on a later call, so a button hidden by an earlier call stays hidden.
     */
    fun setInfo(title: String, desc: String, negitive: String, positive: String) {
        tvTitle.text = title
        if (TextUtils.isEmpty(desc)) {
            tvDesc.visibility = View.GONE
        } else {
            tvDesc.text = desc
            tvDesc.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(negitive)) {
            tvNegitive.visibility = View.GONE
        } else {
            tvNegitive.text = negitive
        }
        if (TextUtils.isEmpty(positive)) {
            tvPositive.visibility = View.GONE
        } else {
            tvPositive.text = positive
        }
    }

    fun showImg(img: Int) {
        ivImg.visibility = View.VISIBLE
        ivImg.setImageResource(img)
    }

    /**
     * size is in dp and is used for both width and height, so 40 gives a square 40 dp wide,
     * converted to pixels.
     */
    fun showImg(img: Int, size: Int) {
        ivImg.visibility = View.VISIBLE
        val layoutParams = ivImg.layoutParams
        layoutParams.width = QMUIDisplayHelper.dpToPx(size)
        layoutParams.height = QMUIDisplayHelper.dpToPx(size)
        ivImg.layoutParams = layoutParams
        ivImg.setImageResource(img)
    }

    /**
     * Loads the image from a string source through GlideUtil instead of from a resource id.
     */
    fun showImgUrl(img: String) {
        ivImg.visibility = View.VISIBLE
        GlideUtil.loadImage(context, img, ivImg)
    }

    override fun getWidth(): Int = 280

    open fun onClickButton(positive: Boolean) {
        if (positive) onConfirm()
    }

    open fun onConfirm() {}
}
