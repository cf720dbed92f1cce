/*
 * Searches the chat messages of one conversation for a keyword and lists the hits, opening the
 * group chat at a tapped message. A search runs when the keyboard's search or Enter action fires,
 * or at start when searchKeyWords is non-empty. searchMessage sends the key, paging flag, elapsed
 * seconds and conversationId to the view model. The messageList observer replaces the list on a
 * refresh and appends on a page. A scroll listener asks for the next page once the last row shows.
 * Subclasses supply the conversation, view model, join time, starting keywords and route path.
 */
package com.renlator.timkit.renlator.room.search.ui

import android.content.Intent
import android.os.Bundle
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.renlator.base.tools.Logger
import com.renlator.timkit.R
import com.renlator.timkit.databinding.ActivitySearchMessageBinding
import com.renlator.timkit.renlator.room.search.adapter.SearchMessageListAdapter
import com.renlator.timkit.renlator.room.search.viewmodel.SearchMessageViewModel
import com.renlator.timkit.utils.TUIUtils
import com.ralrato.base.style.R as CommonR
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.clickWithTrigger
import com.ralrato.tell.utils.ext.finishToActivity
import com.tencent.imsdk.v2.V2TIMMessage

abstract class BaseSearchChatMessageActivity :
    BaseActivity<BaseViewModel, ActivitySearchMessageBinding>() {
    /**
     * Set when a request is sent and cleared by the messageList observer, so scrolling cannot send
     * a second page request while one is pending.
     */
    private var isLoading = false;
    override fun getInflater(): (LayoutInflater) -> ActivitySearchMessageBinding =
        ActivitySearchMessageBinding::inflate


    /**
     * Colors only the first match of substring. For "未搜到“abc”相关结果" and "abc", the match starts at
     * index 4 and the span covers 4 to 7. If there is no match, the text is returned plain.
     */
    private fun getHighlightedText(
        fullText: String,
        substring: String,
        color: Int
    ): SpannableString {
        val spannableString = SpannableString(fullText)
        val startIndex = fullText.indexOf(substring)

        if (startIndex != -1) {
            val endIndex = startIndex + substring.length
            val colorSpan = ForegroundColorSpan(color)
            spannableString.setSpan(
                colorSpan,
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Inflated against rvMessage for its layout params but not attached; it is lazy, so
     * viewBinding must exist before first use, which happens in initAdapter.
     */
    private val emptyView: View by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.adapter_search_message_empty, viewBinding.rvMessage, false)
    }

    /**
     * Passes the face URL and nickname straight to the adapter, creating the adapter if it does
     * not exist yet.
     */
    fun setCustomUserInfo(faceUrl: String, nickName: String) {
        adapter.setCustomUserInfo(faceUrl, nickName)
    }

    private val adapter by lazy {
        SearchMessageListAdapter()
    }

    override fun initView() {
        if (backEnable()) {
            viewBinding.tvBack.visibility = View.VISIBLE
        } else {
            viewBinding.tvBack.visibility = View.GONE
        }
        // Back only closes this screen, while cancel also broadcasts a local "CLOSE_ACTIVITY"
        // intent so that receivers registered for that action can close too.
        viewBinding.tvBack.clickWithTrigger {
            finish()
        }
        viewBinding.tvCancel.clickWithTrigger {
            val intent = Intent("CLOSE_ACTIVITY")
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            finish()
        }
        initEditText()
        initAdapter()
    }

    private fun initAdapter() {

        viewBinding.rvMessage.layoutManager = LinearLayoutManager(this)
        viewBinding.rvMessage.adapter = adapter
        adapter.setEmptyView(emptyView)
        // Pages only when the list holds at least 20 rows; for example, with 20 rows and row 19
        // visible, the next page is loaded with refresh false. A shorter list never pages.
        viewBinding.rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val itemPosition =
                    layoutManager.findLastVisibleItemPosition() // 找到最后一个展示项

                val lastIndex = adapter.getItemCount()
                if (lastIndex >= 20 && itemPosition == lastIndex - 1 && !isLoading) {
                    searchMessage(false)
                }
            }
        })
        // Assumes every row is a V2TIMMessage; calls finishToActivity with routePath, then opens
        // the group chat for that message's groupID, passing the message itself.
        adapter.setOnItemClickListener { _, _, position ->
            val data = (adapter.data[position] as V2TIMMessage)
            finishToActivity(routePath,true)
            TUIUtils.startGroupChat(
                routePath,
                data.groupID, data, "", Bundle()
            )
        }

    }

    override fun initEvent() {

    }

    override fun initData() {
        if (searchKeyWords.isNotEmpty()) {
            searchMessage(true)
        }
        // The Pair's second value marks a refresh, which replaces the list; otherwise the page is
        // appended, with a null page treated as empty.
        viewModel.messageList.observe(this) {
            isLoading = false;
            if (it.second) {

                // Only the first search result item's message list is used.
                val data = it.first?.messageSearchResultItems?.firstOrNull()?.messageList
                if (data == null || data.isEmpty()) {
                    // Highlights the text now in the field, which can differ from lastSearchKey if
                    // the field was edited after the search.
                    val searchKey = viewBinding.etSearch.text.toString();
                    val textSearchKey =
                        "未搜到“" + searchKey + "”相关结果"
                    val spannableString =
                        getHighlightedText(textSearchKey, searchKey, ContextCompat.getColor(this, CommonR.color.yellow08))
                    emptyView.findViewById<TextView>(R.id.tv_empty).text = spannableString
                }
                adapter.setList(it.first?.messageSearchResultItems?.firstOrNull()?.messageList)
            } else {
                adapter.addData(it.first?.messageSearchResultItems?.firstOrNull()?.messageList ?: arrayListOf())
            }
        }
    }

    private fun initEditText() {
        viewBinding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH;
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }


            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Text edits always count as focused, so the clear icon tracks whether text is
            // present.
            override fun afterTextChanged(p0: Editable?) {
                checkClearStatus(true)
            }

        })
        // This runs after the watcher is added, so setText also updates the clear icon.
        if (searchKeyWords.isNotEmpty()) {
            adapter.setSearchKey(searchKeyWords)
            viewBinding.etSearch.setText(searchKeyWords)
        }
        // Either the IME search action or an Enter key event starts a fresh search; returning true
        // consumes the event.
        viewBinding.etSearch.setOnEditorActionListener { v, i1, keyEvent ->

            if (i1 == EditorInfo.IME_ACTION_SEARCH
                || keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                searchMessage(true);
                return@setOnEditorActionListener true;
            }
            return@setOnEditorActionListener false;
        }
        // Focus changes affect the clear icon only while normalState is true.
        viewBinding.etSearch.setOnFocusChangeListener { view, focused ->
            if (normalState)
                checkClearStatus(focused)
        }
        viewBinding.iftClear.setOnClickListener {
            // Emptying the field fires the watcher, which hides the icon.
            viewBinding.etSearch.setText("")
        }
        viewBinding.etSearch.requestFocus();
    }

    private var normalState: Boolean = true;
    private var lastSearchKey: String = ""
    /**
     * The clear icon shows only when the field is focused and has text.
     */
    private fun checkClearStatus(focused: Boolean) {
        if (!focused) {
            viewBinding.iftClear.visibility = View.GONE
            return;
        }
        if (viewBinding.etSearch.text.isEmpty()) {
            viewBinding.iftClear.visibility = View.GONE
        } else {
            viewBinding.iftClear.visibility = View.VISIBLE
        }

    }


    /**
     * Read as Unix seconds; 0 means no join time, which sends a period of 0.
     */
    abstract fun firstJoinTime(): Long

    /**
     * A refresh takes a new key from the field, while paging reuses lastSearchKey, so edits do not
     * change a running query. For example, a join time of 1000 and a current time of 5000 seconds
     * give a period of 4000.
     */
    private fun searchMessage(refresh: Boolean) {
        isLoading = true;
        if (refresh) {
            lastSearchKey = viewBinding.etSearch.text.toString()
        }
        adapter.setSearchKey(lastSearchKey)
        // Seconds elapsed since the first join, or 0 when no join time is known
        val periodTime =
            if (firstJoinTime() != 0L) (System.currentTimeMillis() / 1000) - firstJoinTime() else 0L
        Logger.i("searchMessage", "periodTime :$periodTime")
        viewModel.searchMessages(
            lastSearchKey,
            refresh,
            periodTime,
            conversationId
        )
    }

    abstract fun backEnable(): Boolean
    abstract val conversationId: String
    abstract val viewModel: SearchMessageViewModel
    abstract val searchKeyWords: String
    /**
     * Passed to finishToActivity and startGroupChat when a result is tapped.
     */
    abstract val routePath: String


}
