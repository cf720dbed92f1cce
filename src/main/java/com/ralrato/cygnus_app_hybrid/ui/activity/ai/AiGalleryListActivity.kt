/*
 * Shows the AI gallery as a two-column grid and opens a detail screen for a tapped item. initData
 * observes galleryList and triggers loadGalleryList, and each non-null emission replaces the
 * adapter data. initEvent routes clicks through ARouter, passing the tapped item as a serializable
 * extra.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.AIGalleryListAdapter
import com.ralrato.cygnus_app_hybrid.arch.AIChatImageDetailViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityAiGalleryListBinding
import com.ralrato.cygnus_app_hybrid.model.ai.AIGalleryItemInfo

class AiGalleryListActivity :
    BaseActivity<AIChatImageDetailViewModel, ActivityAiGalleryListBinding>() {

    private val mAdapter by lazy { AIGalleryListAdapter() }

    override fun getInflater(): (inflater: LayoutInflater) -> ActivityAiGalleryListBinding =
        ActivityAiGalleryListBinding::inflate

    override fun initView() {
        setTitleStr(R.string.ai_gallery_title)
        // Span count 2 puts two gallery cells in each row.
        viewBinding.rvGallery.layoutManager = GridLayoutManager(this, 2)
        viewBinding.rvGallery.edgeEffectFactory = DefaultEdgeEffectFactory()
        viewBinding.rvGallery.adapter = mAdapter
    }

    override fun initData() {
        mViewModel?.galleryList?.observe(this) {
            // A null emission is ignored, so the grid keeps whatever it last showed.
            if (it != null) {
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
        mViewModel?.loadGalleryList()
    }

    override fun initEvent() {
        // The adapter's items must be AIGalleryItemInfo: the cast throws for any other element
        // type. The item is passed under the key "data" to the detail route.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            ARouter.getInstance()
                .build("/visitor/AI_GALLERY_DETAIL_ACTIVITY")
                .withSerializable("data", adapter.data[position] as AIGalleryItemInfo)
                .navigation()
        }
    }
}
