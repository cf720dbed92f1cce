/*
 * Shows a list of countries with a search field in the list header, and returns the chosen
 * country's phone code to the calling activity. The view model exposes two LiveData streams,
 * allData and searchData. Each emission from either stream replaces the adapter's whole list, so
 * whichever stream emitted last decides what is shown. Typing text calls search, clearing the
 * field calls loadData, and loadData also runs once at the end of initView. Tapping a country row
 * finishes the activity with RESULT_OK and puts the code in the "data" extra; taps on other row
 * types do nothing.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hbb20.CCPCountry
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.utils.QMUIDisplayHelper
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.adapter.CountryCodeAdapter
import com.ralrato.cygnus_app_hybrid.arch.CountryCodeViewModel

class CountryCodeChooseActivity : BaseActivity<CountryCodeViewModel, ViewBinding>() {

    lateinit var rvData : RecyclerView

    lateinit var headerView : View

    lateinit var etKeyword : EditText

    lateinit var adapter: CountryCodeAdapter

    override fun initView() {
        setTitleStr(R.string.choose_country_area)
        rvData = findViewById(R.id.rv_data)
        adapter = CountryCodeAdapter()
        rvData.layoutManager = LinearLayoutManager(this)
        rvData.adapter = adapter
        // This converts 20dp to pixels for the screen's density, and the result is used as bottom
        // padding below the last row.
        val space = QMUIDisplayHelper.dp2px(this, 20)
        // Extra bottom space after the last item
        rvData.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The header is drawn by the adapter as one of its items, so layout positions and
                // itemCount both include it. For example, a header plus 10 rows gives itemCount
                // 11, and only position 10 gets the padding.
                if (parent.getChildLayoutPosition(view) == (adapter.itemCount -1)) {
                    outRect.bottom = space
                }
            }
        })

        adapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Rows are CountryModel entries, and only rows of the country type carry a
                // CCPCountry. Checking the type first keeps the cast below from being applied to
                // other rows.
                val model = adapter.data[position] as CountryCodeAdapter.CountryModel
                if (model.itemType == CountryCodeAdapter.ITEM_TYPE_COUNTRY) {
                    val intent = Intent()
                    val data = model.data as CCPCountry
                    intent.putExtra("data",data.phoneCode)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })

        val layoutInflater = LayoutInflater.from(this)
        // Inflating with rvData as the parent but without attaching it lets the header take layout
        // params from the RecyclerView. addHeaderView then places it as the list's first item.
        headerView = layoutInflater.inflate(R.layout.adapter_country_header_search,rvData,false)
        etKeyword = headerView.findViewById(R.id.et_search_keyword)
        adapter.addHeaderView(headerView)

        etKeyword.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Empty text brings back the full list; any other text is passed to the view
                // model's search. The observers below show whichever result arrives.
                if (s.toString().isEmpty()) {
                    mViewModel?.loadData()
                } else {
                    mViewModel?.search(s.toString())
                }
            }

            // Only afterTextChanged reacts to edits; this callback and onTextChanged are required
            // by TextWatcher but do nothing.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // toMutableList copies the emitted list, because the adapter takes ownership of the list
        // it is given and may change it.
        mViewModel?.allData!!.observe(this, Observer {
            adapter.setNewInstance(it.toMutableList())
        })

        mViewModel?.searchData!!.observe(this, Observer {
            adapter.setNewInstance(it.toMutableList())
        })

        // This loads the full list for the first display, after both observers are in place.
        mViewModel?.loadData()
    }

    /**
     * This supplies the layout that contains rv_data, which initView looks up by ID.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_countrycode_choose
    }
}
