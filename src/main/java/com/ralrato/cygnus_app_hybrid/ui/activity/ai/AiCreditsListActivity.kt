/*
 * Shows the AI credits history as a vertical list. initView wires the close button and sets up the
 * RecyclerView, then initData subscribes to the view model's creditHistory LiveData and requests
 * the history, so each emitted list replaces the adapter's contents.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.baselib.widget.DefaultItemDecoration
import com.ralrato.cygnus_app_hybrid.adapter.AICreditsListAdapter
import com.ralrato.cygnus_app_hybrid.arch.AIBotViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAiCreditsListBinding

class AiCreditsListActivity : BaseActivity<AIBotViewModel, ActivityAiCreditsListBinding>() {

    /**
     * Created on first access in initView and reused for every later history update.
     */
    private val mAdapter by lazy { AICreditsListAdapter() }

    override fun getInflater(): (layoutInflater: LayoutInflater) -> ActivityAiCreditsListBinding =
        ActivityAiCreditsListBinding::inflate

    override fun initView() {
        viewBinding.ivCloseLine.clickWithTrigger { finish() }

        viewBinding.rvHistory.adapter = mAdapter
        viewBinding.rvHistory.layoutManager = LinearLayoutManager(this)
        viewBinding.rvHistory.addItemDecoration(DefaultItemDecoration(10))
        viewBinding.rvHistory.edgeEffectFactory = DefaultEdgeEffectFactory()
    }

    override fun initData() {
        // mViewModel is nullable, so if it is null neither the observer nor the history request is
        // set up and the list stays empty.
        mViewModel?.creditHistory?.observe(this) {
            // toMutableList copies the emitted list, and setNewInstance replaces every row rather
            // than appending.
            mAdapter.setNewInstance(it.toMutableList())
        }
        mViewModel?.getAICreditsHistory()
    }
}
