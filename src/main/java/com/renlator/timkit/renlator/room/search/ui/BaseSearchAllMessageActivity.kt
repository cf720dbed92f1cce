/*
 * Provides a search screen over all conversations: the typed term is sent to
 * SearchMessageViewModel, and its sessionList results either replace or extend the group list. A
 * new search starts from the keyboard's search or Enter key; scrolling to the last row of a list
 * of at least 20 requests the next page for the same saved term. isLoading is set when a request
 * goes out and cleared on any result, which keeps scrolling from sending duplicate page requests.
 * Subclasses decide what a tapped group opens, and a local CLOSE_ACTIVITY broadcast finishes the
 * screen.
 */
package com.renlator.timkit.renlator.room.search.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.tracker.Tracker
import com.renlator.timkit.R
import com.renlator.timkit.bean.SearchGroupResultBean
import com.renlator.timkit.databinding.ActivitySearchMessageBinding
import com.renlator.timkit.renlator.room.search.adapter.SearchMessageGroupAdapter
import com.renlator.timkit.renlator.room.search.viewmodel.SearchMessageViewModel
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.clickWithTrigger

abstract class BaseSearchAllMessageActivity :
    BaseActivity<BaseViewModel, ActivitySearchMessageBinding>() {
    /**
     * Set by searchMessage and cleared by each sessionList emission; while true, scrolling
     * requests no further page.
     */
    private var isLoading = false
    /**
     * The term of the last new search. Further pages are requested for this term.
     */
    private var searchedKey = ""
    private val viewModel by lazy {
        ViewModelProvider(this)[SearchMessageViewModel::class.java]
    }
    /**
     * Private and never reassigned, so it stays true and focus changes always update the clear
     * button.
     */
    private var normalState = true

    /**
     * Inflated against the list without attaching, so the adapter can own it as its empty view;
     * its text is filled in by initData.
     */
    private val emptyView by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.adapter_search_message_empty, viewBinding.rvMessage, false)
    }

    private val adapter by lazy { SearchMessageGroupAdapter() }


    override fun getInflater(): (LayoutInflater) -> ActivitySearchMessageBinding {
        return ActivitySearchMessageBinding::inflate
    }

    override fun initView() {
        viewBinding.tvBack.isVisible = false
        initEditText()
        initAdapter()
    }

    private fun initAdapter() {
        viewBinding.rvMessage.layoutManager = LinearLayoutManager(this)
        viewBinding.rvMessage.adapter = adapter
        adapter.setEmptyView(emptyView)

        viewBinding.rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val adapteritemCount = adapter.itemCount
                // Example: with 20 rows, the last visible position must be 19; fewer than 20 rows
                // is taken as a complete result and never pages.
                if (adapteritemCount >= 20 && lastVisiblePosition == adapteritemCount - 1 && !isLoading) {
                    searchMessage(false)
                }
            }

        })
    }

    override fun initData() {
        viewModel.sessionList.observe(this) { pair ->
            isLoading = false
            // A true flag replaces the list; false appends a further page.
            if (pair.second) {
                if (pair.first.isEmpty()) {
                    // The term is read from the edit box, not searchedKey, so text edited after
                    // the search shows in the empty message.
                    val searchKey = viewBinding.etSearch.text.toString()
                    val resultStr = getHighlightedText(
                        "未搜到“${searchKey}”相关结果",
                        searchKey,
                        ContextCompat.getColor(this, com.ralrato.base.style.R.color.yellow08)
                    )
                    emptyView.findViewById<TextView>(R.id.tv_empty).text = resultStr
                }
                adapter.setList(pair.first)
            } else {
                adapter.addData(pair.first)
            }
        }
    }

    /**
     * Colours only the first case-sensitive occurrence of keyword; if it is absent the text is
     * returned uncoloured.
     */
    private fun getHighlightedText(
        fullText: String,
        keyword: String,
        color: Int
    ): SpannableString {
        val spannableString = SpannableString(fullText)
        val startIndex = fullText.indexOf(keyword)
        if (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                startIndex + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    override fun initEvent() {
        // Registered here and unregistered in onDestroy, so any sender of this local broadcast can
        // close the screen.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(closeReceiver, IntentFilter("CLOSE_ACTIVITY"))
        viewBinding.tvCancel.clickWithTrigger {
            finish()
        }
        // Click positions index the adapter's data directly, and the cast holds because the
        // adapter only holds SearchGroupResultBean.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as SearchGroupResultBean
            clickItem(item)
        }
    }

    /**
     * Called with the tapped group; the subclass decides where it leads.
     */
    abstract fun clickItem(item: SearchGroupResultBean)

    private fun initEditText() {
        viewBinding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the clear button only when the box has text; clearing the box through
                // iftClear lands here and hides it again.
                checkClearStatus(true)
            }
        })


        viewBinding.etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                searchMessage(true)
                return@setOnEditorActionListener true
            }
            false
        }

        viewBinding.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                Tracker.onFocusChange(view, hasFocus)
                // Losing focus hides the clear button whatever the text.
                if (normalState) {
                    checkClearStatus(hasFocus)
                }
            }

        viewBinding.iftClear.setOnClickListener {
            Tracker.onClick(it)
            viewBinding.etSearch.setText("")
        }

        // Gaining focus here runs the focus handler, which keeps the clear button hidden while the
        // box is empty.
        viewBinding.etSearch.requestFocus()
    }

    private fun checkClearStatus(show: Boolean) {
        if (!show) {
            viewBinding.iftClear.isVisible = false
            return
        }
        val text = viewBinding.etSearch.text
        if (text.isEmpty()) {
            viewBinding.iftClear.isVisible = false
        } else {
            viewBinding.iftClear.isVisible = true
        }
    }

    private val closeReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            finish()
        }
    }

    private fun searchMessage(reset: Boolean) {
        // An empty term sends nothing and leaves isLoading as it was. Text of only spaces is
        // still sent.
        if (reset) {
            searchedKey = viewBinding.etSearch.text.toString()
        }
        if (searchedKey.isEmpty()) {
            return
        }
        isLoading = true
        viewModel.searchAllMessages(searchedKey, reset)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
    }
}
