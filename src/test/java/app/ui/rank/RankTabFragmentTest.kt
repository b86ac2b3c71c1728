/*
 * Robolectric tests of MainActivity's rank tab. Each test runs against a local server from
 * AppBackend that answers request paths with canned JSON. openRankTab selects the "排行" tab and
 * returns its fragment, and shownTitles reads the visible radio-button titles. Responses arrive
 * off the main thread, so the checks poll with waitFor.
 */
package app.ui.rank

import com.torvenix.accounttransaction.support.waitFor
import android.os.Looper
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.appcenter.data.event.RefreshRankEvent
import com.torvenix.bamenshenqi.appcenter.ui.fragment.AppCommonListFragment
import com.torvenix.bamenshenqi.mvp.ui.activity.MainActivity
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankTabFragmentTest {

    /**
     * Null until a test starts a server; tearDown stops it even when the test fails.
     */
    private var server: BackendStandIn? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun openRankTab(): RankTabFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "排行" })!!.select()
        // Selecting the tab posts the fragment switch to the main looper. Without idling, single()
        // would find no RankTabFragment and throw.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<RankTabFragment>().single()
    }

    private fun shownTitles(fragment: RankTabFragment): List<String> {
        val group = fragment.binding!!.radioGroup
        // The radio group holds rows of RadioButtons. Rows are flattened in child order and hidden
        // buttons are dropped.
        return (0 until group.childCount).flatMap { row ->
            val r = group.getChildAt(row) as android.view.ViewGroup
            (0 until r.childCount).map { r.getChildAt(it) as RadioButton }
        }.filter { it.visibility == android.view.View.VISIBLE }.map { it.text.toString() }
    }

    @Test
    fun rankTabShowsTheServerTabsAndTheirAppListsAndSwitchesOnTap() {
        // The layout path gives two tabs with dataIds 1 and 2; the app-list path gives one app, id
        // 5.
        server = AppBackend.start(
            """{"api/layout/pages/zksyTop": {"templates": [{"code": "tabTop", "data": [
                   {"name": "BT榜", "dataId": 1}, {"name": "MOD榜", "dataId": 2}]}]},
               "api/platform/v1/app-column/app-list": [{"app": {"id": 5, "name": "game5"}}]}"""
        )
        val fragment = openRankTab()
        waitFor { shownTitles(fragment) == listOf("BT榜", "MOD榜") }
        val pager = fragment.binding!!.viewPager
        val page = fragment.childFragmentManager.fragments.filterIsInstance<AppCommonListFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(com.torvenix.bamenshenqi.appcenter.R.id.rv_app_common)
        // The list fills only after the app-list response reaches the first page.
        waitFor { list.adapter!!.itemCount > 0 }

        ((fragment.binding!!.radioGroup.getChildAt(0) as android.view.ViewGroup).getChildAt(1) as RadioButton).isChecked = true
        assertEquals(1, pager.currentItem)

        // The reverse: paging back to 0 must check the first button.
        pager.currentItem = 0
        assertEquals(true, ((fragment.binding!!.radioGroup.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as RadioButton).isChecked)

        // After a refresh event, the titles must settle on the same two server tabs.
        EventBus.getDefault().post(RefreshRankEvent())
        waitFor { shownTitles(fragment) == listOf("BT榜", "MOD榜") }
    }

    @Test
    fun withoutServerTabsTheNineFixedTabsShow() {
        // With empty JSON the server answers no path, and the fragment must show its nine fixed
        // tabs with nine pages.
        server = AppBackend.start("""{}""")
        val fragment = openRankTab()
        waitFor { shownTitles(fragment).size == 9 }
        assertEquals("BT榜", shownTitles(fragment).first())
        assertEquals(9, fragment.binding!!.viewPager.adapter!!.count)
    }
}
