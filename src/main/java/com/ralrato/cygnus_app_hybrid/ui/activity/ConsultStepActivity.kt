/*
 * Shows a two-tab pager of intro fragments and opens it on the page picked by the TYPE extra.
 * initView finds the tab layout and pager, builds pages for arguments 0 and 1, hands them to the
 * nested adapter, binds the tabs to the pager and then selects page `type`. The adapter serves
 * pages from the shared list and builds bold tab titles from string resources through the
 * application instance.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.material.tabs.TabLayout
import com.ralrato.baselib.arch.BaseViewModel
import com.ralrato.baselib.ui.BaseActivity
import com.ralrato.cygnus_app_hybrid.RenlatorApplication
import com.ralrato.cygnus_app_hybrid.R
import com.ralrato.cygnus_app_hybrid.databinding.ActivityConsultStepBinding
import com.ralrato.cygnus_app_hybrid.ui.fragment.RenlaTorIntroFragment

class ConsultStepActivity : BaseActivity<BaseViewModel, ActivityConsultStepBinding>() {
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager
    lateinit var adapter: MyFragmentPageAdapter
    var fragment: MutableList<RenlaTorIntroFragment> = mutableListOf()

    /**
     * 0 opens the first page and 1 the second; ViewPager clamps any other value into the valid
     * page range.
     */
    @JvmField
    @Autowired(name = "TYPE")
    var type: Int = 0

    override fun getInflater(): (LayoutInflater) -> ActivityConsultStepBinding= ActivityConsultStepBinding::inflate

    override fun initView() {
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.view_pager)

        // The order of the adds must match `titles`: position 0 gets about_renlator and position 1
        // gets how_to_start_consult.
        fragment.add(RenlaTorIntroFragment.getInstance(0))
        fragment.add(RenlaTorIntroFragment.getInstance(1))

        adapter = MyFragmentPageAdapter(fragment, supportFragmentManager)
        viewPager.adapter = adapter
        adapter.notifyDataSetChanged()
        // Tabs are created from the adapter's count and page titles, so the adapter has to be
        // attached before this call.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabRippleColorResource(R.color.theme_color)

        viewPager.currentItem = type
    }

    class MyFragmentPageAdapter(fragmets: List<RenlaTorIntroFragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Indexed by page position, so it needs at least one entry per fragment; otherwise
         * getPageTitle throws an index error.
         */
        var titles = intArrayOf(R.string.about_renlator, R.string.how_to_start_consult)
        var fragment: List<RenlaTorIntroFragment> = fragmets

        override fun getItem(position: Int): Fragment {
            return fragment[position]
        }

        override fun getCount(): Int {
            return fragment.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Throws if RenlatorApplication.application has not been set.
            val ssb = SpannableString(RenlatorApplication.application!!.getString(titles[position]))
            // The bold span runs from 0 to the full length, so the whole tab title is bold.
            ssb.setSpan(StyleSpan(Typeface.BOLD), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ssb
        }
    }
}
