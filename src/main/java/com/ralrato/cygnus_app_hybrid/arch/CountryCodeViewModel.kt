/*
 * Builds the country list for a phone-code picker and publishes it through two LiveData streams.
 * loadData fetches the library's country list in Simplified Chinese and keeps it in data. It then
 * emits allData as a flat list of title rows and country rows: a fixed featured block first, then
 * one block per pinyin initial. search filters that same data into searchData, so it finds nothing
 * until loadData has run once. Both methods set LiveData values directly, so they must run on the
 * main thread.
 */
package com.ralrato.cygnus_app_hybrid.arch

import androidx.lifecycle.MutableLiveData
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.utils.PinYinUtils
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.adapter.CountryCodeAdapter.Companion.ITEM_TYPE_COUNTRY
import com.ralrato.cygnus_app_hybrid.adapter.CountryCodeAdapter.Companion.ITEM_TYPE_TITLE
import com.ralrato.cygnus_app_hybrid.adapter.CountryCodeAdapter.CountryModel
import java.util.Collections
import java.util.Locale

class CountryCodeViewModel : BaseViewModel() {
    /**
     * Flat adapter rows: each CountryModel holds either a String header with ITEM_TYPE_TITLE or a
     * CCPCountry with ITEM_TYPE_COUNTRY.
     */
    val allData: MutableLiveData<List<CountryModel>> = MutableLiveData()
    val searchData: MutableLiveData<List<CountryModel>> = MutableLiveData()

    /**
     * Source list for search. It is empty until loadData runs, and loadData leaves it sorted.
     */
    var data: List<CCPCountry> = ArrayList()

    fun loadData() {
        // Reuses a list that was already built. Assigning the same value again makes observers
        // receive it without refetching or regrouping.
        if (allData.value != null) {
            allData.value = allData.value
            return
        }
        val libraryMasterCountryList = CCPCountry.getLibraryMasterCountryList(RenlatorApplication.getApplication()!!.applicationContext, CountryCodePicker.Language.CHINESE_SIMPLIFIED)
        data = libraryMasterCountryList
        // Sorts in place. data refers to the same list, so data ends up sorted too.
        Collections.sort(libraryMasterCountryList)

        // Group countries by the first pinyin letter of their name
        val map = hashMapOf<String, MutableList<CCPCountry>>()
        // The input is sorted first, so each letter group keeps that sorted order.
        for (i in 0 until data.size) {
            val firstLetter = PinYinUtils.getFirstLetter(data[i].name)
            var list = map[firstLetter]
            if (list == null) {
                list = arrayListOf()
                map[firstLetter] = list
            }
            list.add(data[i])
        }

        val list = arrayListOf<CountryModel>()

        // Featured block: one title row followed by eleven hard-coded country entries.
        list.add(CountryModel().apply {
            this.data = "热门国家和地区"
            this.itemType = ITEM_TYPE_TITLE
        })
        list.add(CountryModel().apply {
            this.data = CCPCountry("cn", "86", "中国大陆", -1)
            this.itemType = ITEM_TYPE_COUNTRY
        })
        list.add(CountryModel().apply {
            this.data = CCPCountry("jp", "81", "日本", -1)
            this.itemType = ITEM_TYPE_COUNTRY
        })
        list.add(CountryModel().apply {
            this.data = CCPCountry("hk", "852", "中国香港", -1)
            this.itemType = ITEM_TYPE_COUNTRY
        })
        list.add(CountryModel().apply {
            this.data = CCPCountry("in", "91", "印度", -1)
            this.itemType = ITEM_TYPE_COUNTRY
        })
        list.add(CountryModel().apply {
            this.data = CCPCountry("id", "62", "印度尼西亚", -1)
            this.itemType = ITEM_TYPE_COUNTRY
        })
        list.add(CountryModel().apply {
            this.data = CCPCountry("my", "60", "马来西亚", -1)
            this.itemType = ITEM_TYPE_COUNTRY
        })
        list.add(CountryModel().apply {
            this.data = CCPCountry("ph", "63", "菲律宾", -1)
            this.itemType = ITEM_TYPE_COUNTRY
        })
        list.add(CountryModel().apply {
            this.data = CCPCountry("tw", "886", "中国台湾", -1)
            this.itemType = ITEM_TYPE_COUNTRY
        })
        list.add(CountryModel().apply {
            this.data = CCPCountry("th", "66", "泰国", -1)
            this.itemType = ITEM_TYPE_COUNTRY
        })
        list.add(CountryModel().apply {
            this.data = CCPCountry("vn", "84", "越南", -1)
            this.itemType = ITEM_TYPE_COUNTRY
        })
        list.add(CountryModel().apply {
            this.data = CCPCountry("us", "1", "美国", -1)
            this.itemType = ITEM_TYPE_COUNTRY
        })

        // Group order follows HashMap iteration, not letter order. Each key becomes an uppercase
        // header row followed by its countries.
        for ((key, dataList) in map) {
            list.add(CountryModel().apply {
                this.data = key.uppercase(Locale.getDefault())
                this.itemType = ITEM_TYPE_TITLE
            })
            dataList.forEach {
                list.add(CountryModel().apply {
                    this.data = it
                    this.itemType = ITEM_TYPE_COUNTRY
                })
            }
        }

        allData.value = list
    }


    /**
     * Case-sensitive substring match on name, English name or phone code. For example, "86"
     * matches both 86 and 886. An empty keyword matches every country, and the results contain no
     * title rows.
     */
    fun search(keyword: String) {
        val list = arrayListOf<CountryModel>()
        data.filter {
            it.name.contains(keyword) || it.englishName.contains(keyword) || it.phoneCode.contains(keyword)
        }.forEach {
            list.add(CountryModel().apply {
                this.data = it
                this.itemType = ITEM_TYPE_COUNTRY
            })
        }
        searchData.value = list
    }

}
