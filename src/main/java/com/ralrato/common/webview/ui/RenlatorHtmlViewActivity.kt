/*
 * Shows a web page inside a RenlatorHtmlViewFragment: the activity sets the title, adds the
 * fragment with the URL as an argument, and forwards both the toolbar back arrow and system back
 * to it. mFragment reuses a fragment already in the container, so after recreation the restored
 * one is found instead of a second being added.
 */
package com.ralrato.common.webview.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.ralrato.base.style.R
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.common.webview.databinding.ActivityHtmlWebviewBinding

/**
 * Hosts RenlatorHtmlViewFragment. The back button and system back both go to the same lazily created
 * fragment.
 */
class RenlatorHtmlViewActivity :
    BaseActivity<BaseViewModel, ActivityHtmlWebviewBinding>() {
    override fun getInflater(): (LayoutInflater) -> ActivityHtmlWebviewBinding {
        return ActivityHtmlWebviewBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.run {
            navigationBarColor =
                ContextCompat.getColor(this@RenlatorHtmlViewActivity, R.color.white)
        }
    }

    @JvmField
    @Autowired(name = "data")
    var url: String? = null

    @JvmField
    @Autowired(name = "title")
    var title: String? = null


    @JvmField
    @Autowired(name = "need_window_transparent")
    var needWindowTransparent = false

    override fun initView() {
        // A null title leaves the toolbar title untouched; refreshTitle below is true exactly when
        // no title extra was given.
        title?.let {
            setTitleStr(it)
        }
        getTvBack()?.setOnClickListener {
            mFragment.onBackPressed()
        }
        // Arguments are set and the fragment added only when it is not already attached, which
        // keeps a restored fragment from being added twice or given new arguments.
        if (!mFragment.isAdded) {
            mFragment.arguments = Bundle().apply {
                putBoolean("refreshTitle",title == null)
                putString("url",url)
            }
            supportFragmentManager.beginTransaction()
                .add(com.ralrato.common.webview.R.id.fragment_container_view, mFragment)
                .commit()
        }
        if (needWindowTransparent) {
            viewBinding.root.run {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                setBackgroundColor(Color.TRANSPARENT)
            }
        }

    }

    override fun onBackPressed() {
        mFragment.onBackPressed()
    }

    /**
     * Lazy so the lookup happens after onCreate has restored fragments; the safe cast falls back
     * to a new fragment when the container holds nothing or another type.
     */
    private val mFragment by lazy {
        supportFragmentManager.findFragmentById(com.ralrato.common.webview.R.id.fragment_container_view)
            as? RenlatorHtmlViewFragment ?: RenlatorHtmlViewFragment()
    }

}
