/*
 * Shows a horizontal strip of recommended consultants and, below it, a fragment for the selected
 * entry. initData reads consultants and consultantId, which the companion injector fills from the
 * launching intent. It copies the list into the adapter, adds one blank entry at the end, and
 * preselects the entry whose id matches consultantId. Both that preselection and a click go
 * through showFragment. showFragment puts either the shared empty fragment or a new detail
 * fragment into the container.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.ui.BaseFragment
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.baselib.utils.immersiveNavigationBarTrick2
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.RecommendConsultantListAdapter
import com.ralrato.cygnus_app_hybrid.arch.VisitorChatViewModel
import com.ralrato.cygnus_app_hybrid.databinding.ActivityChooseConsultNewBinding
import com.ralrato.cygnus_app_hybrid.model.RecommendConsultantModel
import com.ralrato.cygnus_app_hybrid.ui.fragment.ConsultantDetailFragment
import com.ralrato.cygnus_app_hybrid.ui.fragment.RecommendConsultantEmptyFragment

class RecommendConsultantActivity : BaseActivity<VisitorChatViewModel, ActivityChooseConsultNewBinding>() {
    /**
     * Filled from the "data" extra; null leaves the strip holding only the trailing blank entry.
     */
    @JvmField
    var consultants: ArrayList<RecommendConsultantModel>? = null
    private var rvData: RecyclerView? = null
    private var fragmentView: FragmentContainerView? = null
    private val mAdapter: RecommendConsultantListAdapter by lazy { RecommendConsultantListAdapter()
    }
    private val data: MutableList<RecommendConsultantModel> = ArrayList()
    private val emptyFragment: RecommendConsultantEmptyFragment by lazy {
        RecommendConsultantEmptyFragment()
    }
    private var groupSize: Int = 7
    /**
     * Gap in pixels placed to the right of every strip item except the last; set in initView
     * before the decoration reads it.
     */
    private var mItemDecorationWidth: Int = 0
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }
    /**
     * Filled from the "id" extra; initData compares it with each consultant's id to choose the
     * first selection.
     */
    @JvmField
    var consultantId: String = ""

    override fun getInflater(): (
        LayoutInflater
    ) -> ActivityChooseConsultNewBinding =
        ActivityChooseConsultNewBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersiveNavigationBarTrick2(this)
    }

    override fun initView() {
        this.rvData = this.findViewById(R.id.rv_data)
        this.fragmentView = this.findViewById(R.id.fragment_container_view)

        this.rvData?.adapter = this.mAdapter

        val adapter = this.mAdapter
        adapter.animationEnable = true
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInRight)
        // Tapping the already selected entry returns early, so its fragment is not rebuilt.
        this.mAdapter.setOnItemClickListener { _, _, pos ->
            if (pos == this.mAdapter.getSelectIndex()) {
                return@setOnItemClickListener
            }
            this.mAdapter.setItemSelect(pos)
            val model = this.mAdapter.getItem(pos)
            showFragment(pos, model)
        }

        // Spreads the space left beside a 350dp-wide row over four gaps; a 1080px screen at
        // density 3 gives (1080 - 1050) / 4 = 7px. A screen narrower than 350dp gives a negative
        // value.
        this.mItemDecorationWidth = (QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dpToPx(
            350
        )) / 4
        this.rvData?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(rect, view, parent, state)
                val pos = parent.getChildLayoutPosition(view)
                // The last item gets no right gap, so the strip ends flush with the RecyclerView
                // edge.
                if (pos == state.itemCount - 1) {
                    rect.right = 0
                    return
                }
                rect.right = mItemDecorationWidth
            }
        })
        this.rvData?.layoutManager = this.layoutManager
    }

    override fun initData() {
        val consultants = this.consultants
        consultants?.let { this.data.addAll(it.toMutableList())
        }
        // This blank model sits after the real consultants, so their indices in data match their
        // indices in consultants.
        this.data.add(RecommendConsultantModel())
        this.mAdapter.setNewInstance(this.data)
        // Indices come from consultants but are used on the adapter, which holds the same items in
        // the same order. If several ids match, each one is selected in turn and the last one
        // stays shown.
        this.consultants?.forEachIndexed { index, recommendConsultantModel ->
            if (recommendConsultantModel.consultantId == this.consultantId) {
                this.mAdapter.setItemSelect(index)
                this.showFragment(index, recommendConsultantModel)
            }
        }
    }

    private fun showFragment(position: Int, model: RecommendConsultantModel) {
        var tempFragment1: BaseFragment<*, *>?
        val emptyModel = (model.consultantId?.isEmpty())
        // Only an empty id picks the empty fragment; a null id leaves emptyModel null and falls
        // through to the detail branch.
        if (emptyModel == true) {
            tempFragment1 = emptyFragment
        } else {
            val fragment = ConsultantDetailFragment().also { it ->
                val args = Bundle()
                args.putString("consultantId", model.consultantId)
                args.putString("webview_margin_top", "10")
                args.putString("sourcePageName", "首页推荐页")
                args.putString("fromMatchConsultType", "3")
                it.arguments = args
            }
            tempFragment1 = fragment
        }
        // replace swaps out whatever fragment the container held, so only one consultant view is
        // present at a time.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container_view, tempFragment1 as Fragment
        ).commit()
    }

    override fun useDefaultImmersiveNavBar(): Boolean {
        return false
    }

}
