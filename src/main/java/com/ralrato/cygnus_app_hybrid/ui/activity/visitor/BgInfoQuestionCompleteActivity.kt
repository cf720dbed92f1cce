/*
 * Shows the screen that closes the background-info questionnaire; its OK button leaves this flow
 * and opens the visitor chat for the cached consultant group. It has no state of its own and only
 * reacts to that one click.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.widget.TextView
import com.renlator.timkit.TIMRoomManager
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.VisitorCacheUtils
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityBgInfoQuestionCompleteBinding
import com.ralrato.tell.utils.ext.finishActivitySaveHome
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BgInfoQuestionCompleteActivity : BaseActivity<BaseViewModel, ActivityBgInfoQuestionCompleteBinding>() {
    override fun getInflater(): (LayoutInflater) -> ActivityBgInfoQuestionCompleteBinding=ActivityBgInfoQuestionCompleteBinding::inflate

    override fun initView() {
        setTitleStr(getString(R.string.bg_info_append_question))
        // finishActivitySaveHome runs before routing to the chat, and the click is reported to
        // Sensors analytics after that.
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            finishActivitySaveHome()
            // Opens the chat route with the group id read from VisitorCacheUtils at click time.
            TIMRoomManager.arouteToConversationActivity("/visitor/CHAT_ACTIVITY", VisitorCacheUtils.consultantGroupId)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
