/*
 * Shows consultants from the search endpoint, narrowed by the tags toggled in the category grid.
 * initData requests the tag list and, without waiting for it, runs a first search with no tags.
 * Each tag tap flips that id in chosenTagIds, rebuilds the grid with the chosen tags highlighted,
 * and searches again. A row tap opens the detail page with that row's consultantId.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.model.FilterTagModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.widget.filter.CategoryFilterView
import com.ralrato.baselib.widget.filter.CategoryListView
import com.ralrato.cygnus_app_hybrid.adapter.SearchConsultantAdapter
import com.ralrato.cygnus_app_hybrid.body.SearchConsultantBody
import com.ralrato.cygnus_app_hybrid.databinding.ActivityViewAllConsultantBinding
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest

/**
 * 全部咨询师 (/visitor/VIEW_ALL_CONSULTANT_ACTIVITY): every consultant, narrowed by the tags chosen in
 * the category grid; the search box opens the search by name.
 */
class ViewAllConsultantActivity : BaseActivity<BaseViewModel, ActivityViewAllConsultantBinding>() {

    private val mAdapter = SearchConsultantAdapter()
    /**
     * The latest tag list from the server, kept so that showTags can rebuild the grid after each
     * toggle without fetching it again.
     */
    private var tags: List<FilterTagModel> = emptyList()
    /**
     * Ids of the chosen tags. A linked set keeps the order in which they were picked, and a tag
     * dropped and chosen again moves to the end.
     */
    private val chosenTagIds = linkedSetOf<Int>()

    override fun getInflater(): (LayoutInflater) -> ActivityViewAllConsultantBinding =
        ActivityViewAllConsultantBinding::inflate

    override fun initView() {
        viewBinding.rvConsultant.layoutManager = LinearLayoutManager(this)
        viewBinding.rvConsultant.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, p ->
            ARouter.getInstance().build("/visitor/consultantdetailactivity")
                .withString("id", mAdapter.data[p].consultantId)
                .withString("sourcePage", "全部咨询师页面")
                .navigation()
        }
        // A tap chooses a tag, a second tap drops it again.
        viewBinding.categoryList.setItemClickListener { id ->
            if (!chosenTagIds.remove(id)) chosenTagIds.add(id)
            // The grid is rebuilt from tags and chosenTagIds, so the highlight follows the toggle
            // just made.
            showTags()
            search()
        }
        viewBinding.clInput.setOnClickListener { openSearch() }
        viewBinding.ivSearchView.setOnClickListener { openSearch() }
    }

    override fun initData() {
        mViewModel?.launchSimple({ VisitorHttpRequest.getConsultantTagList() }, {
            tags = it.data?.umsConsultantTagVoList ?: emptyList()
            showTags()
        })
        // This runs beside the tag request, not after it, so the first search carries no tags and
        // lists every consultant.
        search()
    }

    private fun showTags() {
        viewBinding.categoryList.updateItems(tags.map {
            CategoryListView.GridItem(
                it.id, it.desc,
                if (it.id in chosenTagIds) CategoryFilterView.CategoryStatus.Highlight else CategoryFilterView.CategoryStatus.Normal,
                hashSetOf()
            )
        })
    }

    private fun search() {
        // An empty set is sent as null rather than as an empty list. For example, no chosen tags
        // give tagIdList = null, while choosing tag 3 and then tag 7 gives [3, 7].
        val body = SearchConsultantBody(tagIdList = chosenTagIds.toList().takeIf { it.isNotEmpty() })
        mViewModel?.launchSimple({ VisitorHttpRequest.searchConsultant(body) }, {
            mAdapter.setList(it.data?.consultants)
        })
    }

    private fun openSearch() {
        ARouter.getInstance().build("/visitor/SEARCH_CONSULTANT_ACTIVITY").navigation()
    }
}
