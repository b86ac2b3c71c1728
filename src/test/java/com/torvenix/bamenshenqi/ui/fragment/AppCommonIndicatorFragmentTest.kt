/*
 * Opens MainActivity's MOD tab under Robolectric against a backend that answers the multi-tab
 * layout path and the app-list path. The first test follows the server's tabs down the page tree.
 * A tab with a dataId becomes a list page, and a tab with subTab becomes a second indicator page
 * whose sub-tabs each add a list page. In the same test, the size filter popup reloads the current
 * sub-tab. The second test taps download on a listed app and expects a reminder dialog. titles and
 * listCount return empty or zero while pages are still being built, so the waits can poll them.
 */
package com.torvenix.bamenshenqi.ui.fragment

import com.torvenix.accounttransaction.support.row
import com.torvenix.accounttransaction.support.textView
import com.torvenix.accounttransaction.support.waitFor
import android.Manifest
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.appcenter.ui.fragment.AppCommonInsicatorTwoFragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.AppCommonListFragment
import com.torvenix.bamenshenqi.basecommons.view.actionbar.rightBtn
import com.torvenix.bamenshenqi.mvp.ui.activity.MainActivity
import com.torvenix.bamenshenqi.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppCommonIndicatorFragmentTest {

    /**
     * Nullable because each test starts its own backend; tearDown skips the stop when none was
     * started.
     */
    private var server: BackendStandIn? = null

    @Before
    fun setUp() {
        // Reset before each test so that its first tap is not ignored.
        com.torvenix.bamenshenqi.basecommons.utils.lastClickTime = 0L
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    private fun titles(indicator: MagicIndicator): List<View> {
        // A navigator other than CommonNavigator yields no titles, and a missing adapter counts as
        // zero titles.
        val navigator = indicator.navigator as? CommonNavigator ?: return emptyList()
        return (0 until (navigator.adapter?.count ?: 0)).map { navigator.getPagerTitleView(it) as View }
    }

    /**
     * Zero while the page, its list or the list's adapter does not exist yet.
     */
    private fun listCount(page: Fragment): Int =
        page.view?.findViewById<RecyclerView>(com.torvenix.bamenshenqi.appcenter.R.id.rv_app_common)?.adapter?.itemCount ?: 0

    @Test
    fun modTabShowsServerTabsLeafListAndSubTabPage() {
        server = AppBackend.start(
            """{"api/layout/pages/multi-tab-mod": {"templates": [{"code": "modTop", "data": [
                   {"name": "热门", "dataId": 1},
                   {"name": "分类", "code": "cls", "subTab": [{"name": "动作", "dataId": 2}, {"name": "休闲", "dataId": 3}]}]}]},
               "api/platform/v1/app-column/app-list": [{"app": {"id": 5, "name": "game5"}}]}"""
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        // first() throws if no main tab is titled "MOD".
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "MOD" })!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AppCommonIndicatorFragment>().single()
        val binding = fragment.binding!!
        assertEquals("MOD", binding.actionBar.titleView.text.toString())

        waitFor { titles(binding.magicIndicator).size == 2 }
        assertEquals(listOf("热门", "分类"), titles(binding.magicIndicator).map { (it as TextView).text.toString() })
        // "热门" has a dataId and no subTab, so it is shown directly as a list page; the app-list
        // answer gives it one row.
        val leaf = fragment.childFragmentManager.fragments.filterIsInstance<AppCommonListFragment>().single()
        waitFor { listCount(leaf) == 1 }

        // "分类" has a subTab, so page 1 is the second-level indicator with its own sub-tab titles.
        titles(binding.magicIndicator)[1].performClick()
        assertEquals(1, binding.viewPager.currentItem)
        val second = fragment.childFragmentManager.fragments.filterIsInstance<AppCommonInsicatorTwoFragment>().single()
        val subTitles = titles(second.binding!!.indicator)
        assertEquals(listOf("动作", "休闲"), subTitles.map { (it as TextView).text.toString() })
        val first = second.childFragmentManager.fragments.filterIsInstance<AppCommonListFragment>().single()
        waitFor { listCount(first) == 1 }

        subTitles[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = second.childFragmentManager.fragments.filterIsInstance<AppCommonListFragment>()
        // Switching sub-tabs adds a second list page and hides the first rather than removing it.
        assertEquals(2, shown.size)
        assertEquals(true, first.isHidden)
        waitFor { listCount(shown[1]) == 1 }

        // The size filter: picking "500M以上" lists the current sub-tab again (the server now has no app for it).
        server!!.put("api/platform/v1/app-column/app-list", "[]")
        second.binding!!.tvFiltration.performClick()
        val popup = shadowOf(activity.application).latestPopupWindow
        assertEquals(true, popup.isShowing)
        (popup.contentView as ViewGroup).getChildAt(5).performClick()
        assertEquals("500M以上", second.binding!!.tvFiltration.text.toString())
        assertEquals(false, popup.isShowing)
        // The reload gets the emptied app-list answer, so the shown list drops to zero rows.
        waitFor { listCount(shown[1]) == 0 }

        // The action bar's right button opens the download manager.
        binding.actionBar.rightBtn.performClick()
        assertEquals(DownloadManagerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun modTabDownloadAsksAboutModSupportFirst() {
        server = AppBackend.start(
            """{"api/layout/pages/multi-tab-mod": {"templates": [{"code": "modTop", "data": [{"name": "MOD", "subTab": [{"name": "热门", "dataId": 1}]}]}]},
               "api/platform/v1/app-column/app-list": [{"app": {"id": 92, "name": "game92"},
                   "androidPackage": {"appId": 92, "packageName": "com.g92", "downloadUrl": "http://127.0.0.1:1/g92.apk"}}]}"""
        )
        // The write permission is granted before the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "MOD" })!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AppCommonIndicatorFragment>().single()
        waitFor { titles(fragment.binding!!.magicIndicator).size == 1 }
        val leaf = fragment.childFragmentManager.fragments.filterIsInstance<AppCommonListFragment>().single()
        waitFor { listCount(leaf) == 1 }
        val list = leaf.requireView().findViewById<RecyclerView>(com.torvenix.bamenshenqi.appcenter.R.id.rv_app_common)
        list.row(0).findViewById<View>(com.torvenix.bamenshenqi.appcenter.R.id.btn_app_download).performClick()
        // The check is that the latest dialog contains a text view reading "MOD下载提醒".
        ShadowDialog.getLatestDialog().window!!.decorView.textView("MOD下载提醒")
    }
}
