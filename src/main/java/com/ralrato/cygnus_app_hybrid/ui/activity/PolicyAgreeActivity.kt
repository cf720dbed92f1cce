/*
 * Shows a one-page guide image behind a privacy-consent dialog, and sends the user to the visitor
 * login screen from its start button. initView wires the pager and button, builds the dialog,
 * finishes the splash route and then shows the dialog. Declining kills the whole app; agreeing
 * hands follow-up work to PolicyAgreeAfterProxy. onDestroy dismisses the dialog if it is still
 * open.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.renlator.base.tools.util.AppUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.cygnus_app_hybrid.ui.dialog.PrivacyDialog
import com.ralrato.baselib.policy.PolicyAgreeAfterProxy
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityPolicyAgreeBinding
import com.ralrato.tell.utils.ext.finishActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class PolicyAgreeActivity : BaseActivity<BaseViewModel, ActivityPolicyAgreeBinding>() {

    /**
     * Assigned only in initView, and onDestroy reads it, so initView must have run before the
     * activity is destroyed.
     */
    private lateinit var privacyDialog: PrivacyDialog
    private lateinit var tvStartUse: TextView
    private lateinit var vpGuide: ViewPager

    //引导页图片资源数组
    private val guideImg = intArrayOf(R.drawable.pic_policy_agree_guide)

    override fun getInflater(): (LayoutInflater) -> ActivityPolicyAgreeBinding {
        return ActivityPolicyAgreeBinding::inflate
    }

    override fun initView() {
        vpGuide = findViewById(R.id.vp_guide)
        tvStartUse = findViewById(R.id.tv_start_use)
        vpGuide.adapter = GuidePagerAdapter()
        // Navigation runs first, and the Sensors analytics helper then records the click for this
        // view.
        tvStartUse.setOnClickListener { view ->
            ARouter.getInstance().build("/visitor/loginactivity").navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        //弹窗提示用户协议
        privacyDialog = object : PrivacyDialog(this@PolicyAgreeActivity) {

            override fun onNegitive() {
                //取消，关闭app
                AppUtil.killApp()
            }

            override fun onPositive() {
                afterAgreePolicy()

            }
        }
        // Runs before the dialog is shown, so the splash screen is gone whether the user agrees or
        // declines.
        finishActivity("/visitor/splashactivity")
        privacyDialog.show()
    }

    /**
     * Each page is a bare ImageView that also serves as the page key, so isViewFromObject compares
     * the view with that key and destroyItem casts it back to a View.
     */
    private inner class GuidePagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return guideImg.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            val imageView = ImageView(container.context)
            //设置图片资源
            imageView.setImageResource(guideImg[position])
            //添加到container
            container.addView(
                imageView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return imageView
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            // Removes exactly the ImageView that instantiateItem added for this position.
            container.removeView(`object` as View)
        }
    }


    /**
     * Only delegates to the proxy singleton; it does not dismiss the dialog or leave this screen.
     */
    private fun afterAgreePolicy() {
        PolicyAgreeAfterProxy.get()
            .afterAgreePolicy()
    }

    /**
     * 生命周期结束
     */
    override fun onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is closed
        // before super.onDestroy.
        if (privacyDialog.isShowing) {
            privacyDialog.dismiss()
        }
        super.onDestroy()
    }


}
