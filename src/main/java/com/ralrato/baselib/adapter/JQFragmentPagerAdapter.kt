/*
 * Pages through a mutable list of fragments, taking the count and each page's fragment from that
 * list by index. Titles come from the optional fragmentTitles at the same index. Only the visible
 * fragment is moved to the resumed state.
 */
package com.ralrato.baselib.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ralrato.baselib.ui.BaseFragment

class JQFragmentPagerAdapter(
    fragmets: MutableList<in BaseFragment<*, *>>,
    fm: FragmentManager,
    private val fragmentTitles: List<String>? = null
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var fragment = fragmets

    /**
     * 获取fragment的个数
     *
     * @return 返回fragment的个数
     */
    override fun getCount(): Int = fragment.size

    /**
     * The list is declared with an in-projection, so elements read back untyped and must be cast.
     */
    override fun getItem(position: Int): Fragment = fragment[position] as Fragment

    /**
     * A null title list gives null titles; otherwise it must be at least as long as the fragment
     * list.
     */
    override fun getPageTitle(position: Int): CharSequence? = fragmentTitles?.get(position)

}
