/*
 * Builds a tabbed screen of the user's listings. The pager gets three fragments through the shared
 * initViewPagerWithManager helper, and then the TabLayout is bound to that pager and each tab gets
 * its title.
 */
package com.torvenix.accounttransaction.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torvenix.accounttransaction.ui.fragment.ClosedFragment
import com.torvenix.accounttransaction.ui.fragment.InAuditFragment
import com.torvenix.accounttransaction.ui.fragment.InSaleFragment
import com.torvenix.bamenshenqi.accounttransaction.R
import com.torvenix.bamenshenqi.basecommons.utils.initViewPagerWithManager

/** The user's own listings in three tabs: in audit, on sale, closed. */
class MySaleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_sale)
        val pager = findViewById<ViewPager>(R.id.vp_my_sale)
        pager.initViewPagerWithManager(supportFragmentManager, listOf(InAuditFragment(), InSaleFragment(), ClosedFragment()))
        val tabs = findViewById<TabLayout>(R.id.tab_my_sale)
        // setupWithViewPager builds the tabs from the pager, so titles can only be set after this
        // call.
        tabs.setupWithViewPager(pager)
        // The title order must match the fragment order above: index 0 is in audit, 1 is on sale
        // and 2 is closed. getTabAt gives null past the tab count, and the safe call skips that
        // case.
        listOf(R.string.in_audit, R.string.in_sale, R.string.closed).forEachIndexed { i, title -> tabs.getTabAt(i)?.setText(title) }
    }
}
