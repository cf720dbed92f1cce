/*
 * One step of the visitor profile flow hosted by InputVisitorProfileActivity. Tapping female, male
 * or secret stores the code 1, 0 or 2 in sex, updates the circle highlights and asks the activity
 * to move to the next step. onResume fills the greeting from the activity's nickName each time the
 * fragment resumes.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.FragmentSexChooseBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.InputVisitorProfileActivity

class SexChooseFragment : BaseFragment<BaseViewModel, FragmentSexChooseBinding>() {
    /**
     * The host can read this, but only the click listeners change it. It stays 0 (male) if the
     * visitor never taps an option.
     */
    var sex = 0
        private set
    lateinit var tvFeMale: TextView
    lateinit var tvMale: TextView
    lateinit var tvSecret: TextView
    lateinit var tvHello: TextView

    override fun initView() {
        tvMale = findViewById(R.id.tv_male)
        tvFeMale = findViewById(R.id.tv_female)
        tvSecret = findViewById(R.id.tv_secret)
        tvHello = findViewById(R.id.tv_hello)
        tvFeMale.setOnClickListener {
            sex = 1
            tvFeMale.setBackgroundResource(R.drawable.shape_circle_choose)
            tvMale.setBackgroundResource(R.drawable.shape_circle_unchoose)
            (activity as InputVisitorProfileActivity).goNext()
        }
        tvMale.setOnClickListener {
            sex = 0
            tvMale.setBackgroundResource(R.drawable.shape_circle_choose)
            tvFeMale.setBackgroundResource(R.drawable.shape_circle_unchoose)
            (activity as InputVisitorProfileActivity).goNext()
        }
        // Secret clears both circles, and the secret view's own background is never changed.
        tvSecret.setOnClickListener {
            tvFeMale.setBackgroundResource(R.drawable.shape_circle_unchoose)
            tvMale.setBackgroundResource(R.drawable.shape_circle_unchoose)
            sex = 2
            (activity as InputVisitorProfileActivity).goNext()
        }
    }

    override fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSexChooseBinding {
        return FragmentSexChooseBinding::inflate
    }

    override fun onResume() {
        super.onResume()
        val string = getString(R.string.hello_nick_name_format)
        // The host must be InputVisitorProfileActivity, or this cast throws ClassCastException.
        // nickName fills the format string's placeholder.
        val format = String.format(string, (activity as InputVisitorProfileActivity).nickName)
        tvHello.text = format
    }
}
