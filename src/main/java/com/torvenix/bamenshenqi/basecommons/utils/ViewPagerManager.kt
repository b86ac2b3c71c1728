package com.torvenix.bamenshenqi.basecommons.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/** Shows [fragments] as the pages, kept by [manager]; only the page on screen is resumed. */
fun ViewPager.initViewPagerWithManager(manager: FragmentManager, fragments: List<Fragment>) {
    adapter = object : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]
    }
}
