/*
 * Hosts one session's report and image views as two fragments in a single container, with a
 * segmented toggle to switch between them. sessionID and tabIndex are public fields that the
 * ARouter injector fills from the intent, and tabIndex picks which fragment is added first. Both
 * fragments are lazy and receive sessionID in their arguments when first accessed. The system back
 * press and the back button both call back2AITab.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.arch.AIChatImageDetailViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAiSessionReportBinding
import com.ralrato.cygnus_app_hybrid.ui.fragment.ai.AIChatImageFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.ai.AIChatReportFragment
import com.ralrato.tell.utils.ext.finishActivitySaveHome

class AiSessionReportActivity :
    BaseActivity<AIChatImageDetailViewModel, ActivityAiSessionReportBinding>() {

    @JvmField
    var sessionID: String = ""

    /**
     * Defaults to 1, which opens the report tab when the intent has no "data" extra.
     */
    @JvmField
    var tabIndex: Int = 1

    /**
     * The argument bundle is built on first access, so sessionID must already be set by then.
     * Later changes to sessionID do not reach this instance.
     */
    private val reportFragment by lazy {
        AIChatReportFragment().apply {
            val bundle = Bundle()
            bundle.putString("sessionID", sessionID)
            arguments = bundle
        }
    }

    private val imageFragment by lazy {
        AIChatImageFragment().apply {
            val bundle = Bundle()
            bundle.putString("sessionID", sessionID)
            arguments = bundle
        }
    }

    override fun getInflater(): (inflater: LayoutInflater) -> ActivityAiSessionReportBinding =
        ActivityAiSessionReportBinding::inflate

    override fun initView() {
        // tabIndex 1 opens the report tab, any other value the image tab
        if (tabIndex == 1) {
            // Segment 0 stands for the report, matching position 0 in the selection listener
            // below.
            viewBinding.toggleSwitch.initStatus(0)
            // The first fragment is added. Later switches use replace so only one fragment sits in
            // the container.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, reportFragment)
                .commit()
        } else {
            viewBinding.toggleSwitch.initStatus(1)
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, imageFragment)
                .commit()
        }

        // Position 0 shows the report and any other position shows the images.
        viewBinding.toggleSwitch.setOnSegmentSelectedListener { position ->
            if (position == 0) {
                showReportView()
            } else {
                showImageView()
            }
        }
    }

    /**
     * The same lazy instance is put back each time, so its arguments are set only once.
     */
    private fun showReportView() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, reportFragment)
            .commit()
    }

    private fun showImageView() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, imageFragment)
            .commit()
    }

    override fun initData() {
        // The callback is enabled from the start and bound to this activity's lifecycle, so back
        // presses go to back2AITab instead of the default finish.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    back2AITab()
                }
            }
        )
    }

    override fun initEvent() {
        viewBinding.tvBack.clickWithTrigger {
            back2AITab()
        }
    }

    /**
     * Shared by the system back press and tvBack so both leave the same way.
     */
    private fun back2AITab() {
        finishActivitySaveHome()
    }
}
