/*
 * Lets the user choose one of three sex options, submits the choice through the view model, and
 * closes once the change comes back. Each option's click stores its code in sex, highlights its
 * own circle, clears the other two and enables the done button. The done button wraps sex in a
 * SubmitInfoBody for changePersonalInfoSimple. When changeInfoResult emits, the screen returns
 * RESULT_OK and finishes.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.PersonalInfoViewModel
import com.ralrato.cygnus_app_hybrid.body.SubmitInfoBody
import com.ralrato.cygnus_app_hybrid.databinding.ActivityChangeSexBinding

class ChangeSexActivity : BaseActivity<PersonalInfoViewModel, ActivityChangeSexBinding>() {

    // 0 = male, 1 = female, 2 = secret, -1 = nothing chosen yet
    private var sex = -1
    override fun getInflater(): (LayoutInflater) -> ActivityChangeSexBinding =
        ActivityChangeSexBinding::inflate
    /**
     * These three views are filled from findViewById in initView rather than through viewBinding,
     * so they must be assigned there before any listener reads them.
     */
    lateinit var tvMale: TextView
    lateinit var tvFeMale: TextView
    lateinit var tvSecret: TextView

    override fun initView() {
        tvMale = findViewById(R.id.tv_male)
        tvFeMale = findViewById(R.id.tv_female)
        tvSecret = findViewById(R.id.tv_secret)
        tvFeMale.setOnClickListener {
            sex = 1
            tvFeMale.setBackgroundResource(R.drawable.shape_circle_choose)
            tvMale.setBackgroundResource(R.drawable.shape_circle_unchoose)
            tvSecret.setBackgroundResource(R.drawable.shape_circle_unchoose)
            viewBinding.tvDone.isEnabled = true
        }
        tvMale.setOnClickListener {
            sex = 0
            tvMale.setBackgroundResource(R.drawable.shape_circle_choose)
            tvFeMale.setBackgroundResource(R.drawable.shape_circle_unchoose)
            tvSecret.setBackgroundResource(R.drawable.shape_circle_unchoose)
            viewBinding.tvDone.isEnabled = true
        }
        tvSecret.setOnClickListener {
            tvFeMale.setBackgroundResource(R.drawable.shape_circle_unchoose)
            tvMale.setBackgroundResource(R.drawable.shape_circle_unchoose)
            tvSecret.setBackgroundResource(R.drawable.shape_circle_choose)
            sex = 2
            viewBinding.tvDone.isEnabled = true
        }
        // The button stays disabled until an option is tapped, so sex is no longer -1 whenever
        // done is pressed.
        viewBinding.tvDone.isEnabled = false
        viewBinding.tvDone.setOnClickListener {
            val body = SubmitInfoBody(sex = sex)
            mViewModel?.changePersonalInfoSimple(body)
        }
        // Any emitted value is treated as success, because the callback never reads the value
        // itself.
        mViewModel?.changeInfoResult!!.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
