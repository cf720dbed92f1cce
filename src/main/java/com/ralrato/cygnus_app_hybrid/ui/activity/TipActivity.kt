/*
 * Shows a tip screen whose two headings come from the nullable title and secondTitle fields, which
 * TipActivity$$ARouter$$Autowired fills from intent extras before the view is built. initView
 * binds the three text views, overwrites a heading only when its field is non-null, and wires the
 * confirm button. That button branches on the title: a purchase-success title leads to the current
 * group's chat, and any other title simply goes back.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.view.LayoutInflater
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.CacheUtil
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityTipBinding
import com.ralrato.tell.utils.ext.finishActivitySaveHome

class TipActivity : BaseActivity<BaseViewModel, ActivityTipBinding>() {

    lateinit var tvDescTitle: TextView
    lateinit var tvSecondTitle: TextView
    lateinit var tvFine: TextView

    /**
     * Filled from the "title" extra; it also decides the confirm button's branch.
     */
    @JvmField
    var title: String? = null

    /**
     * Filled from the "second_title" extra and only shown, never compared.
     */
    @JvmField
    var secondTitle: String? = null

    override fun getInflater(): (LayoutInflater) -> ActivityTipBinding =
        ActivityTipBinding::inflate

    override fun initView() {
        tvDescTitle = findViewById(R.id.tv_desc_title)
        tvSecondTitle = findViewById(R.id.tv_second_title)
        tvFine = findViewById(R.id.tv_ok)

        // A null field leaves the text set by the layout in place.
        if (title != null) {
            tvDescTitle.text = title
        }

        if (secondTitle != null) {
            tvSecondTitle.text = secondTitle
        }

        tvFine.setOnClickListener {
            Tracker.onClick(it)
            // After a successful purchase, go straight to the current group's chat
            if (getString(R.string.buy_success).equals(title)) {
                finishActivitySaveHome()
                // The group id is read from CacheUtil at click time, not when the screen opens.
                TIMRoomManager.arouteToConversationActivityOnly(
                    "/visitor/CHAT_ACTIVITY",
                    CacheUtil.get().currentGroupId
                )
            } else {
                onBackPressed()
            }

        }
    }

}
