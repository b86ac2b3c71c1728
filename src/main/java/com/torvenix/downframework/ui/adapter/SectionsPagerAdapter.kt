/*
 * Feeds a ViewPager from a fixed fragment list; only the current page is resumed, which is when
 * BaseObserverLazyFragment loads.
 */
package com.torvenix.downframework.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** Pages of a pager, one fragment each, replaced as a whole by [setFragments]. */
class SectionsPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: List<Fragment> = emptyList()

    fun setFragments(list: List<Fragment>) {
        // Copies the list, so later edits to the caller's list do not change the pages.
        fragments = list.toList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so a new
     * list shows.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
