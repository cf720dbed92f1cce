/*
 * Bottom dialog like the consultant variant, with the same 0, 1, 2 callback codes from
 * addListener. It adds a cancel view that only dismisses. Listeners are attached through safe
 * calls, so addListener must follow initView to take effect.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrato.base.style.R

class ChoiceSexDialog(context: Context, ) : BaseBottomDialog(context) {

    var tvMale:TextView? = null
    var tvFemale:TextView? = null
    var tvSecret:TextView? = null
    var tvCaccel:TextView? = null


    override fun layoutId(): Int {
        return  R.layout.dialog_choice_sex;
    }

    override fun initView(view: View) {

        tvMale = view.findViewById(R.id.tv_male)
        tvFemale = view.findViewById(R.id.tv_female)
        tvSecret = view.findViewById(R.id.tv_secret)
        tvCaccel = view.findViewById(R.id.tv_cancel)
        setCanceledOnTouchOutside(true)
    }

    /**
     * The callback gets 0 for tvMale, 1 for tvFemale and 2 for tvSecret, always after dismiss.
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
        // Cancel never invokes the callback, so callers see no code for this path.
        tvCaccel?.setOnClickListener {

            dismiss()
        }
    }
}
