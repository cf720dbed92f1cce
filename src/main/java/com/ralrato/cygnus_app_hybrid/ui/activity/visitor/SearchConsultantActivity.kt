/*
 * Searches consultants by name and keeps past search terms as tags. The terms live in MMKV as one
 * newline-joined string, which is loaded into history on start and rewritten on each search. A
 * search moves its term to the front, redraws the tags, and on a response hides the tags and fills
 * the result list. Tapping a result opens that consultant's detail page.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.MMKVUtils
import com.ralrato.cygnus_app_hybrid.adapter.SearchConsultantAdapter
import com.ralrato.cygnus_app_hybrid.body.SearchConsultantBody
import com.ralrato.cygnus_app_hybrid.databinding.ActivitySearchConsultantBinding
import com.ralrato.cygnus_app_hybrid.http.VisitorHttpRequest
import com.ralrato.cygnus_app_hybrid.utils.VisitorEventUploadManager
import com.ralrato.cygnus_app_hybrid.utils.VisitorSensorDataConstant

/**
 * 搜索咨询师 (/visitor/SEARCH_CONSULTANT_ACTIVITY): search consultants by name; the names searched
 * before are kept as tags that search again.
 */
class SearchConsultantActivity : BaseActivity<BaseViewModel, ActivitySearchConsultantBinding>() {

    private val mAdapter = SearchConsultantAdapter()
    private val history = arrayListOf<String>()

    override fun getInflater(): (LayoutInflater) -> ActivitySearchConsultantBinding =
        ActivitySearchConsultantBinding::inflate

    override fun initView() {
        viewBinding.rvConsultant.layoutManager = LinearLayoutManager(this)
        viewBinding.rvConsultant.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, p ->
            ARouter.getInstance().build("/visitor/consultantdetailactivity")
                .withString("id", mAdapter.data[p].consultantId)
                .withString("sourcePage", "搜索咨询师页面")
                .navigation()
        }
        // Blank pieces are dropped, so an empty stored string gives an empty history.
        MMKVUtils.readVisitorInfo(HISTORY_KEY)?.split("\n")?.filter { it.isNotBlank() }?.let { history.addAll(it) }
        viewBinding.historyView.setHistoryData(history)
        viewBinding.historyView.setClickItemListener {
            viewBinding.etSearch.setText(it)
            search(it)
        }
        // Only the keyboard's search action is handled; returning false for other actions leaves
        // them to the system.
        viewBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            search(v.text.trim().toString())
            true
        }
        viewBinding.iftClear.setOnClickListener { viewBinding.etSearch.setText("") }
    }

    private fun search(name: String) {
        // An empty term does nothing; from the keyboard, a term of only spaces is empty after
        // trimming.
        if (name.isEmpty()) return
        VisitorEventUploadManager.reportSensorData(VisitorSensorDataConstant.searchConsultant, null)
        // Removing and then inserting at 0 keeps terms unique with the newest first: with history
        // [b, a], searching a gives [a, b].
        history.remove(name)
        history.add(0, name)
        MMKVUtils.writeVisitorInfo(HISTORY_KEY, history.joinToString("\n"))
        viewBinding.historyView.setHistoryData(history)
        mViewModel?.launchSimple({ VisitorHttpRequest.searchConsultant(SearchConsultantBody(name = name)) }, {
            // The tag list is hidden only in this block, so it stays in view until a result is
            // handled.
            viewBinding.historyView.visibility = View.GONE
            viewBinding.tvListHeader.visibility = View.VISIBLE
            // Consultants who take clients at risk are marked by the server.
            viewBinding.tvRiskHint.visibility = if (it.data?.existRiskTag == true) View.VISIBLE else View.GONE
            mAdapter.setList(it.data?.consultants)
        })
    }

    companion object {
        private const val HISTORY_KEY = "search_consultant_history"
    }
}
