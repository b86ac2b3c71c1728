package com.torvenix.bamenshenqi.basecommons.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

object FragmentPagerBinder {
    fun throttleClick(view: View, action: (View) -> Unit) = view.clickNoRepeat(onClick = action)

    /** Puts the fragments into the pager, one page each. */
    fun bindFragments(viewPager: ViewPager, manager: FragmentManager, fragments: List<Fragment>) {
        viewPager.initFragment(manager, fragments)
    }
}
