/*
 * Builds the bottom TabLayout and swaps the tab fragments in one container. Each tab pairs a title
 * with a factory. showTab hides every tagged tab fragment, then shows the one tagged for the
 * position or creates it on the first visit, so each fragment is built once and keeps its state
 * while hidden. After a restore, the fragment manager brings the fragments back and onCreate only
 * reselects the visible one. The activity also starts MainStartupChecks and opens the login route
 * when asked through EventBus.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.torvenix.accounttransaction.ui.fragment.BmTransactionFragment
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.welfarecenter.ui.fragment.WelfareFragment
import com.torvenix.bamenshenqi.vm.MainVM
import com.torvenix.bamenshenqi.appcenter.ui.fragment.home.BmNewHomeFragment
import com.torvenix.bamenshenqi.usercenter.ui.fragment.MineFragment
import app.ui.rank.RankTabFragment
import com.torvenix.bamenshenqi.ui.fragment.AppCommonIndicatorFragment
import com.torvenix.base.commons.event.CommonEvent
import core.app.common.tool.utils.RouterUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** The main screen: one bottom tab for each part of the app, each showing its fragment. */
class MainActivity : AppCompatActivity() {

    private val mainVM: MainVM by viewModels()
    /**
     * Created on first access, in onCreate.
     */
    val startupChecks by lazy { MainStartupChecks(this, mainVM) }

    /**
     * These are factories, not fragments, so each runs only when its tab is first shown. The list
     * order sets the tab positions and the tags "tab0" to "tab5".
     */
    private val tabs: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.main_tab_home to { BmNewHomeFragment() },
        R.string.main_tab_rank to { RankTabFragment() },
        R.string.main_tab_mod to {
            AppCommonIndicatorFragment.newInstance(Bundle().apply {
                putString("pageCode", "multi-tab-mod")
                putString("title", "MOD")
                putBoolean("jump_ismode_page", true)
            })
        },
        R.string.main_tab_transaction to { BmTransactionFragment() },
        R.string.main_tab_welfare to { WelfareFragment() },
        R.string.main_tab_mine to { MineFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabLayout = findViewById<TabLayout>(R.id.main_tabs)
        tabs.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.first)) }
        if (savedInstanceState != null) {
            // Selects the tab of the first restored visible fragment before the listener exists,
            // so that fragment is not swapped again.
            val shown = tabs.indices.firstOrNull { supportFragmentManager.findFragmentByTag("tab$it")?.isHidden == false }
            if (shown != null) tabLayout.getTabAt(shown)?.select()
        }
        // The listener is added after the tabs, so the automatic selection of the first added tab
        // does not call showTab.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A fresh start shows tab 0 by hand, because the listener missed that automatic selection.
        if (savedInstanceState == null && tabs.isNotEmpty()) showTab(0)
        startupChecks.run()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** 1: a screen asks the user to log in. */
    @Subscribe
    fun onCommonEvent(event: CommonEvent) {
        if (event.type == 1) RouterUtils.navigate(this, null, "/userCenter/LoginActivity")
    }

    private fun showTab(position: Int) {
        val tag = "tab$position"
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Hides every fragment whose tag starts with "tab" in the same transaction, so only one
        // tab is visible after the commit.
        fm.fragments.filter { it.tag?.startsWith("tab") == true }.forEach { transaction.hide(it) }
        val existing = fm.findFragmentByTag(tag)
        val fragment = existing ?: tabs[position].second()
        if (existing == null) transaction.add(R.id.main_container, fragment, tag) else transaction.show(existing)
        // commitNow applies the change at once, so the next showTab finds this fragment by its tag
        // instead of adding a duplicate.
        transaction.commitNow()
        if (fragment is BmTransactionFragment) EventBus.getDefault().post(CommonEvent(10))
    }
}
