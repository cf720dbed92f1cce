package com.ralrato.baselib.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.ralrato.baselib.utils.QMUIDisplayHelper

/**
 * Centered dialog. The layout is inflated and initView runs in the constructor, so subclasses may
 * call their setters before show(). Fields a subclass initializes with non-default values are not
 * yet set while initView runs.
 */
abstract class BaseCenterDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(context).inflate(layoutId(), null)
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // getWidth is in dp.
        window?.setLayout(QMUIDisplayHelper.dp2px(context, getWidth()), ViewGroup.LayoutParams.WRAP_CONTENT)
        initView(view)
    }

    abstract fun layoutId(): Int

    abstract fun initView(view: View)

    /**
     * Window width in dp.
     */
    abstract fun getWidth(): Int
}
