/*
 * Runs a two-page visitor sign-up flow: a pager shows a nickname page, then a birthday page, and a
 * progress bar plus a step label track the page. goNext and goPrev move between pages and keep the
 * bar and label in step with the page. On the last page, goNext asks the view model whether an
 * input code is enabled. The enableCode observer then either routes to the code screen with
 * nickName, birthDay and consulted, or submits them directly. A successful submit updates the
 * cached login and visitor info, then goes to the homepage.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.adapter.JQFragmentPagerAdapter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.baselib.utils.ToastUtils
import com.ralrato.baselib.widget.NoScrollViewPager
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.SubmitInfoViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityInputVisitorProfileBinding
import com.ralrato.cygnus_app_hybrid.ui.fragment.BirthdayFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.EditNickNameFragment
import com.ralrato.cygnus_app_hybrid.utils.RegisterFlowManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager

class InputVisitorProfileActivity() : BaseActivity<SubmitInfoViewModel, ActivityInputVisitorProfileBinding>() {
    lateinit var viewPager: NoScrollViewPager
    lateinit var tvStep: TextView

    lateinit var editNickNameFragment: EditNickNameFragment

    lateinit var birthdayFragment: BirthdayFragment

    /**
     * Zero means no birthday has been set; submitInfo and the enableCode observer both refuse to
     * proceed while it is zero or nickName is empty.
     */
    var birthDay: Long = 0

    lateinit var viewPagerAdapter: JQFragmentPagerAdapter

    var fragmentLists: MutableList<BaseFragment<*, *>> = ArrayList()
    lateinit var progressBar: ProgressBar
    /**
     * One-based step shown by the progress bar, where each step is 50 progress units, so step 2
     * gives 100.
     */
    var progressStep = 1

    /**
     * Updated only by onPageSelected, so it trails a pending setCurrentItem until the pager
     * reports the new page.
     */
    var currentPosition: Int = 0

    var nickName: String = ""
    var consulted = false

    override fun getInflater(): (LayoutInflater) -> ActivityInputVisitorProfileBinding {
        return ActivityInputVisitorProfileBinding::inflate
    }

    override fun initView() {

        viewPager = findViewById(R.id.viewpager)
        tvStep = findViewById(R.id.tv_step)
        progressBar = findViewById(R.id.progress_bar)

        editNickNameFragment = EditNickNameFragment()
        birthdayFragment = BirthdayFragment()

        fragmentLists.add(editNickNameFragment)
        fragmentLists.add(birthdayFragment)

        viewPagerAdapter = JQFragmentPagerAdapter(fragmentLists, supportFragmentManager)

        viewPager.adapter = viewPagerAdapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // A limit of 3 exceeds the two pages, so both fragments stay alive while the user switches
        // pages.
        viewPager.offscreenPageLimit = 3
        startAnim(progressStep)
        subcribe()
    }

    fun submitInfo() {
        if (!TextUtils.isEmpty(nickName) && birthDay != 0L) {
            // The third argument is always passed as an empty string here.
            mViewModel?.submitInfo(birthDay, nickName, "")
        } else {
            ToastUtils.showLong("请补充基本信息")
        }
    }

    fun subcribe() {
        mViewModel?.submitInfoData?.observe(this@InputVisitorProfileActivity) {
            // Before writing, it clears the cached login info's first flag, then stores the
            // returned visitor info and leaves for the homepage.
            showLoading()
            var loginInfo = CacheUtil.get().getLoginInfo()
            loginInfo.first = false
            CacheUtil.get().writeSmsLogin(loginInfo)
            CacheUtil.get().writeSelfVisitorUserInfo(it)
            RegisterFlowManager.goToHomepage()
        }

        // The !! requires enableCode to be non-null when subcribe runs from initView.
        mViewModel?.enableCode!!.observe(this) {
            if (!TextUtils.isEmpty(nickName) && birthDay != 0L) {
                if (it) {
                    ARouter.getInstance().build("/visitor/LOGININVOTECODEACTIVITY")
                        .withString("user_name", nickName)
                        .withLong("user_birth", birthDay)
                        .withBoolean("user_consulted", consulted)
                        .navigation()
                } else {
                    submitInfo()
                }
            } else {
                ToastUtils.showLong("请补充基本信息")
            }
        }
    }

    fun startAnim(target: Int) {
        // Animates from the current step's value to the target's over 150 ms; for example, going
        // from step 1 to 2 runs 50 to 100.
        val animator = ObjectAnimator.ofInt(progressStep * 50, target * 50).setDuration(150)
        animator.addUpdateListener {
            progressBar.progress = it.animatedValue as Int
        }
        animator.start()
        // progressStep is set at once, not when the animation ends, so a quick second call starts
        // from the new target.
        progressStep = target
    }

    fun goNext() {
        when (currentPosition) {
            0 -> {
                VisitorEventUploadManager.reportSensorData("setupNickname", null)
            }
            1 -> {
                VisitorEventUploadManager.reportSensorData("setupBirthday", null)
            }
        }
        // On the birthday page (index 1), 1 + 1 equals the two fragments, so it asks the view
        // model instead of advancing.
        if (viewPager.currentItem + 1 == fragmentLists.size) {
            mViewModel?.enableInputCode()
        } else {
            viewPager.setCurrentItem(currentPosition + 1, true)
            // Read after setCurrentItem, so the label shows the new page's one-based number.
            tvStep.setText((viewPager.currentItem + 1).toString())

            startAnim(progressStep + 1)
        }


    }

    fun goPrev() {
        startAnim(progressStep - 1)
        // Only reached from onBackPressed when currentPosition is above zero, so the index never
        // goes negative.
        viewPager.setCurrentItem(currentPosition - 1, true)
        tvStep.setText((viewPager.currentItem + 1).toString())
    }

    override fun onBackPressed() {
        if (currentPosition == 0) {
            super.onBackPressed()
        } else {
            goPrev()
        }

    }
}
