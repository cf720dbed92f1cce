/*
 * Shows a purchase-success screen whose OK button chooses a destination from the back_action route
 * extra. With back_action 1, it finishes back to the recommended plan list route. Otherwise it
 * finishes down to home and posts 2 on the visitor_home_change_tab event. Back press ignores
 * back_action and always returns to the plan list.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityBuySuccessBinding
import com.ralrato.tell.utils.ext.finishActivitySaveHome
import com.ralrato.tell.utils.ext.finishToActivity

class BuySuccessActivity : BaseActivity<BaseViewModel, ActivityBuySuccessBinding>() {
    override fun getInflater(): (LayoutInflater) -> ActivityBuySuccessBinding {
        return ActivityBuySuccessBinding::inflate
    }

    /**
     * Set from the "back_action" int extra; the default 0, or any value other than 1, selects the
     * home path.
     */
    @JvmField
    @Autowired(name = "back_action")
    var backAction = 0


    override fun initView() {
        viewBinding.tvOk.text = "好的"
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            if (backAction == 1) {
                finishToActivity("/visitor/recommendconsultingplanlistactivity", true)
            } else {
                finishActivitySaveHome()
                LiveEventBus.get<Int>("visitor_home_change_tab").post(2);
            }
        }
    }

    //返回时回到推荐咨询方案列表页
    override fun onBackPressed() {
        finishToActivity("/visitor/recommendconsultingplanlistactivity", true)
    }

}
