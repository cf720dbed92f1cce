/*
 * Shows a yes/no question about whether the visitor has consulted before, as one step of
 * InputVisitorProfileActivity. Tapping either option highlights it and resets the other. It then
 * writes the answer to the host activity's consulted flag and calls goNext. The activity therefore
 * keeps the answer and moves the flow on, while this fragment only shows the choice.
 */
package com.ralrato.cygnus_app_hybrid.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.FragmentHasAlreadyConsultBinding
import com.ralrato.cygnus_app_hybrid.ui.activity.visitor.InputVisitorProfileActivity

/**
 * 是否已有咨询经历
 */
class HasAlreadyConsultFragment : BaseFragment<BaseViewModel, FragmentHasAlreadyConsultBinding>() {
    override fun getInflater(): (inflater: LayoutInflater, container: ViewGroup?, boolean: Boolean) -> FragmentHasAlreadyConsultBinding {
        return FragmentHasAlreadyConsultBinding::inflate
    }
    lateinit var tvNo:TextView
    lateinit var tvYes:TextView

    override fun initView() {

        tvNo=findViewById(R.id.tv_no) as TextView
        tvYes=findViewById(R.id.tv_yes) as TextView
        // Both listeners cast activity to InputVisitorProfileActivity, so this fragment only works
        // when hosted there; any other host makes the cast throw on tap.
        tvNo.setOnClickListener {
            // The two backgrounds are swapped so that only the tapped option looks selected.
            tvNo.setBackgroundResource(R.drawable.shape_25_radius_fff199)
            tvYes.setBackgroundResource(R.drawable.shape_25_radius_white_back)
            (activity as InputVisitorProfileActivity).consulted = false
            (activity as InputVisitorProfileActivity).goNext()


        }
        tvYes.setOnClickListener {
            tvNo.setBackgroundResource(R.drawable.shape_25_radius_white_back)
            tvYes.setBackgroundResource(R.drawable.shape_25_radius_fff199)
            (activity as InputVisitorProfileActivity).consulted = true
            (activity as InputVisitorProfileActivity).goNext()

        }

    }
}
