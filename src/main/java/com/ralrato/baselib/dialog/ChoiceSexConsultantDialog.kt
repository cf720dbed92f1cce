/*
 * Bottom dialog with three TextViews found in initView. addListener wires each one to dismiss the
 * dialog and then pass 0, 1 or 2 to a single callback. While the fields are still null, the safe
 * calls attach nothing, so addListener only has effect after initView has run.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrato.base.style.R

class ChoiceSexConsultantDialog(context: Context, ) : BaseBottomDialog(context) {

    var tvMale:TextView? = null
    var tvFemale:TextView? = null
    var tvSecret:TextView? = null


    override fun layoutId(): Int {
        return  R.layout.dialog_choice_sex_for_consultant;
    }

    override fun initView(view: View) {

        tvMale = view.findViewById(R.id.tv_male)
        tvFemale = view.findViewById(R.id.tv_female)
        tvSecret = view.findViewById(R.id.tv_no)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Each handler calls dismiss before the callback, and a later call to addListener replaces all
     * three click listeners.
     */
    fun addListener(male: (Int) -> Unit){
        tvMale?.setOnClickListener{
            dismiss()
            male(0)
        }

        tvFemale?.setOnClickListener {

            dismiss()
            male(1)
        }

        tvSecret?.setOnClickListener {
            dismiss()
            male(2)

        }
    }
}
