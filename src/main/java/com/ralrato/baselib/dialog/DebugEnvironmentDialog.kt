/*
 * Bottom dialog that switches the API base address held by the CurrentApiAddress singleton. One
 * row applies a fixed test address, and a confirm row applies whatever is typed into etInput. Each
 * time it is shown, both views are recolored so the one matching the current address stands out.
 */
package com.ralrato.baselib.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.renlator.base.network.CurrentApiAddress
import com.ralrato.baselib.R
import com.ralrato.baselib.utils.ToastUtils

class DebugEnvironmentDialog(context: Context) : BaseBottomDialog(context) {

    lateinit var tvDebug: TextView
    lateinit var tvTestEnv: TextView
    lateinit var etInput: TextView
    lateinit var tvDeter: TextView

    override fun layoutId(): Int {

        return R.layout.dialog_debug_environment
    }

    override fun initView(view: View) {
        tvDebug = view.findViewById(R.id.tv_test)

        tvTestEnv = view.findViewById(R.id.tv_test_env)

        etInput = view.findViewById(R.id.et_input)

        tvDeter = view.findViewById(R.id.tv_deter)

        // These are prefilled defaults; show may overwrite etInput with the stored address.
        tvTestEnv.setText("http://test.api.sample.example")
        etInput.setText("http://172.16.103.58")
        tvDebug.setOnClickListener {
            CurrentApiAddress.getInstance().setApiAddress("http://test.api.sample.example");
            ToastUtils.showLong("环境已切换");
            dismiss()
        }

        tvDeter.setOnClickListener {
            // Empty input leaves the stored address unchanged, yet the toast and dismiss below
            // still run.
            if(!TextUtils.isEmpty(etInput.getText().toString())){
               // the production address is not accepted here
               if("https://api.sample.example" == etInput.getText().toString()){
                   // This return leaves only the click lambda, so the dialog stays open and no
                   // toast appears.
                   return@setOnClickListener
                }
                CurrentApiAddress.getInstance().setApiAddress(etInput.getText().toString());
            }
            ToastUtils.showLong("环境已切换");
            dismiss()
        }
    }

    override fun show() {
        super.show()

        // Both views are reset to color1f before one of them is highlighted with colorD65751.
        tvDebug.setTextColor(ContextCompat.getColor(context, com.ralrato.base.style.R.color.color1f))
        etInput.setTextColor(ContextCompat.getColor(context, com.ralrato.base.style.R.color.color1f))
        // If the stored address equals the test URL, tvDebug is highlighted. If it is any other
        // non-empty value, etInput is highlighted and shows that value. If it is empty, neither
        // view is highlighted.
        if("http://test.api.sample.example" == (CurrentApiAddress.getInstance().getApiAddress())){
            tvDebug.setTextColor(ContextCompat.getColor(context, com.ralrato.base.style.R.color.colorD65751))
        }else if(!TextUtils.isEmpty(CurrentApiAddress.getInstance().getApiAddress())){

            etInput.setTextColor(ContextCompat.getColor(context, com.ralrato.base.style.R.color.colorD65751))
            etInput.setText(CurrentApiAddress.getInstance().getApiAddress())
        }
    }

}
