/*
 * Displays one text extra in a scrolling TextView whose layout is built without XML. The view is
 * created inside the inflater lambda, so tvContent exists only after that lambda runs, and
 * initView depends on it having run first.
 */
package com.ralrato.baselib.ui.common

import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity

/**
 * Route /base/SENSITIVE_MESSAGE_INTERCEPTION_PAGE: shows the submitted text as filtered by the
 * server (extra "data"). The layout is built in code.
 */
class SensitiveMessageInterceptPageActivity : BaseActivity<BaseViewModel, ViewBinding>() {

    private lateinit var tvContent: TextView

    override fun enableRouteInject(): Boolean = false

    override fun getInflater(): (LayoutInflater) -> ViewBinding = { inflater ->
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        tvContent = TextView(context).apply {
            setPadding(padding, padding, padding, padding)
            textSize = 16f
        }
        val root = ScrollView(context).apply { addView(tvContent) }
        ViewBinding { root }
    }

    override fun initView() {
        tvContent.text = intent.getStringExtra("data")
    }
}
