/*
 * Switches among three tab pages in one container, each a fragment created on first show and
 * afterwards only hidden or shown. pages caches them by tab index. Before each switch, showPage
 * refills empty slots from the fragment manager by the tag "open_service_page_i", so pages the
 * system restored after recreation are reused rather than added a second time. Each switch hides
 * every known page, adds the chosen one if it is new, shows it, and recolours the three tab labels
 * so that only the chosen one is black.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityOpenServiceBinding
import com.torvenix.bamenshenqi.appcenter.ui.fragment.openService.OpenServiceListFragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.openService.OpenServiceTodayFragment
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity

/** 开服表: today's, the coming (type 2) and the past (type 1) server openings, one tab each. */
class OpenServiceActivity : BmBaseActivity<ActivityOpenServiceBinding>() {
    /**
     * Indexed by tab: 0 today, 1 coming, 2 history. A null slot means the page is not yet created
     * or found.
     */
    private val pages = arrayOfNulls<Fragment>(3)

    override fun getLayoutId(): Int = R.layout.activity_open_service

    override fun initView() {
        binding?.actionBar?.apply {
            setTitle("开服表", "#FF000000")
            setBackBtnResource(R.drawable.back_black)
            backBtn.setOnClickListener { finish() }
        }
        binding?.tvTabToday?.setOnClickListener { showPage(0) }
        binding?.tvTabComing?.setOnClickListener { showPage(1) }
        binding?.tvTabHistory?.setOnClickListener { showPage(2) }
        showPage(0)
    }

    private fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        pages.indices.forEach { i -> if (pages[i] == null) pages[i] = supportFragmentManager.findFragmentByTag("open_service_page_$i") }
        pages.forEach { page -> page?.let { transaction.hide(it) } }
        // Tab 1 maps to list type 2 and tab 2 to list type 1, so index 2 builds newInstance(1).
        val page = pages[index] ?: (if (index == 0) OpenServiceTodayFragment.newInstance()
            else OpenServiceListFragment.newInstance(if (index == 1) 2 else 1)).also {
            pages[index] = it
            transaction.add(R.id.fl_open_service, it, "open_service_page_$index")
        }
        // commitAllowingStateLoss lets a tap after state saving still switch pages, though that
        // change may not be kept if the activity is recreated.
        transaction.show(page).commitAllowingStateLoss()
        binding?.tvTabToday?.setTextColor(if (index == 0) Color.BLACK else Color.GRAY)
        binding?.tvTabComing?.setTextColor(if (index == 1) Color.BLACK else Color.GRAY)
        binding?.tvTabHistory?.setTextColor(if (index == 2) Color.BLACK else Color.GRAY)
    }
}
