/*
 * Lets the user pick a country from a searchable, fast-scrollable list and returns its dial code
 * as the activity result. initView reads optional display flags from the intent extras, wires the
 * RecyclerView to the fast scroller, then loads the countries from JSON on the IO dispatcher. Once
 * loading finishes, initData builds the adapter from that list plus Util.mapList's map, handing it
 * the search field and the no-result label so the adapter can filter. A tap returns the dial code
 * without its first character under "data" with RESULT_OK and closes the screen.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.baselib.widget.DefaultEdgeEffectFactory
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityCountryPickerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jerryhanks.countrypicker.Country
import me.jerryhanks.countrypicker.CountryPickerAdapter
import me.jerryhanks.countrypicker.Util

class CountryPickerActivity :
    BaseActivity<BaseViewModel, ActivityCountryPickerBinding>()
     {
    private var pickerAdapter: CountryPickerAdapter? = null
    private var etKeyword: EditText? = null
    private val TAG = "CountryPickerActivity"

    //search view parameters
    /**
     * To show the fast scroller or not
     */
    var isShowFastScroller = true
        /**
         * Other classes can read these values, but only this class sets them, from the extras in
         * initView.
         */
        private set

    /**
     * The color of the fast scroller bubble;
     */
    var fastScrollerBubbleColor = R.color.theme_color
        private set

    /**
     * The color of the fast scroller handle;
     */
    var fastScrollerHandleColor = R.color.theme_color
        private set

    /**
     * The id of the textAppearance to be used by the bubble to style the text on it
     */
    var fastScrollerBubbleTextAppearance = 0
        /**
         * Stays 0 when no text appearance extra is passed, because getInt without a default
         * returns 0.
         */
        private set

    private var showCountryCode = true //If to show the country code in the list or not.



    override fun getInflater(): (LayoutInflater) -> ActivityCountryPickerBinding {
        return ActivityCountryPickerBinding::inflate
    }

    override fun initView() {
        setTitleStr(R.string.choose_country_area)
        if(intent != null){
            val extras: Bundle? = intent.extras
            if(extras != null){
                isShowFastScroller = extras.getBoolean("me.jerryhanks.countrypicker_EXTRA_SHOW_FAST_SCROLL", true)
                // The fallback is a color resource id rather than a resolved color value.
                fastScrollerBubbleColor =  extras.getInt("me.jerryhanks.countrypicker_EXTRA_SHOW_FAST_BUBBLE_COLOR", R.color.theme_color)
                fastScrollerHandleColor = extras.getInt("me.jerryhanks.countrypicker_EXTRA_SHOW_FAST_HANDLE_COLOR", R.color.theme_color)
                fastScrollerBubbleTextAppearance = extras.getInt("me.jerryhanks.countrypicker_EXTRA_SHOW_FAST_BUBBLE_TEXT_APPEARANCE")
                showCountryCode = extras.getBoolean("me.jerryhanks.countrypicker_EXTRA_SHOW_COUNTRY_CODE_IN_LIST", true)
            }
        }
        var tvNoResult = findViewById<TextView>(R.id.tvNoResult)
        etKeyword = findViewById<EditText>(R.id.et_search_keyword)
        val fastScroller = findViewById<FastScroller>(R.id.fastScroll)
        viewBinding.yourId.recyclerCountryPicker.layoutManager = LinearLayoutManager(this)
        viewBinding.yourId.recyclerCountryPicker.edgeEffectFactory = DefaultEdgeEffectFactory()
        fastScroller.setRecyclerView(viewBinding.yourId.recyclerCountryPicker)
        // The scroller is still attached to the list and is only hidden.
        if (!isShowFastScroller){
            fastScroller.visibility = View.GONE
        }
        // Work in lifecycle.coroutineScope is cancelled when the activity is destroyed, so the
        // list is not bound after destruction. After withContext returns, the code resumes on the
        // main thread.
        lifecycle.coroutineScope.launch {
            val countries =  withContext(Dispatchers.IO){Util.loadDataFromJson(this@CountryPickerActivity) }
            initData(countries)
        }
    }

    /**
     * This overload is separate from the base class's no-argument initData and runs only after the
     * countries have loaded.
     */
    private fun initData( countries: List<Country>){

        val map = Util.mapList(countries)
        pickerAdapter = CountryPickerAdapter(this ,
            object : CountryPickerAdapter.OnItemClickCallback{
                override fun onItemClicked(country: Country) {
                    val intent = Intent()
                    // substring(1) drops the leading character, so a dial code of "+44" is
                    // returned as "44".
                    intent.putExtra("data", country.dialCode.substring(1))
                    setResult(RESULT_OK, intent)
                    finish()
                }

            }, countries, map,
            etKeyword, viewBinding.yourId.tvNoResult, showCountryCode)
        viewBinding.yourId.recyclerCountryPicker.adapter = pickerAdapter
    }
}
