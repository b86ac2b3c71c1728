/*
 * Drives the game classification page in a bare FragmentActivity against a local backend that
 * answers the tab tree and the app list by path. Each test opens the fragment with open(), then
 * uses waitFor until network results reach the views, since one looper idle does not cover
 * background requests. Before each pick the app-list answer is replaced, so the names shown prove
 * the list was fetched again. The view model's filter, dataId and size bounds show which request
 * was built.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment

import com.torvenix.accounttransaction.support.waitFor
import org.junit.Before
import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.forum.view.ErrorCallback
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Nothing in the program hosts the classification page: it runs here in a bare activity. */
@RunWith(RobolectricTestRunner::class)
class NewGameClassifyFragmentTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    /**
     * tearDown stops this backend, so every test must assign it first, or the lateinit access
     * throws there instead.
     */
    private lateinit var server: BackendStandIn
    private val tabsPath = "api/layout/pages/yy-multi-tab-classify"
    private val appsPath = "api/platform/v1/app-column/app-list"
    /**
     * Three levels: top tabs, level-two entries carrying a filter, and leaves carrying a dataId.
     * The first entry at each level is the starting selection, so the page opens on 网游, 角色, 全部,
     * giving filter rpg and dataId 11.
     */
    private val tabs = """{"templates":[{"code":"classify","data":[
        {"name":"网游","subTab":[
            {"name":"角色","filter":"rpg","subTab":[{"name":"全部","dataId":11},{"name":"仙侠","dataId":12}]},
            {"name":"动作","filter":"act","subTab":[{"name":"格斗","dataId":21}]}]},
        {"name":"单机","subTab":[{"name":"休闲","filter":"casual","subTab":[{"name":"消除","dataId":31}]}]}]}]}"""

    /**
     * apps("g1", "g2") yields [{"app":{"name":"g1"}},{"app":{"name":"g2"}}], the shape shown()
     * reads back through AppInfoEntity.app.
     */
    private fun apps(vararg names: String) = names.joinToString(",", "[", "]") { """{"app":{"name":"$it"}}""" }

    @After
    fun tearDown() = server.stop()

    /**
     * commitNow attaches the fragment before returning, and the idle runs what it posted to the
     * main thread; answers from the backend can still arrive later.
     */
    private fun open(): NewGameClassifyFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewGameClassifyFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Reads names from the adapter's data rather than from row views, so it works without a layout
     * pass; an entry without an app gives null.
     */
    private fun shown(fragment: NewGameClassifyFragment): List<String?> =
        @Suppress("UNCHECKED_CAST")
        ((fragment.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter!!
            as com.chad.library.adapter.base.BaseQuickAdapter<AppInfoEntity, *>).data.map { it.app?.name })

    private fun text(fragment: NewGameClassifyFragment, id: Int) =
        fragment.requireView().findViewById<TextView>(id).text.toString()

    /** Opens the filter popup of [tab] and picks its [index]-th choice. */
    private fun pick(fragment: NewGameClassifyFragment, tab: Int, index: Int) {
        // Both clicks reset the tap guard because they follow each other at once, so the second is
        // not taken for a repeat tap. The popup is the last PopupWindow shown, and its
        // LinearLayout children are the choices in order, so index 1 is the second choice.
        lastClickTime = 0L; fragment.requireView().findViewById<View>(tab).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        lastClickTime = 0L; (popup.contentView as LinearLayout).getChildAt(index).performClick()
    }

    @Test
    fun classifyPageShowsTabsLevelTwoListAndTheFirstCategoryApps() {
        server = AppBackend.start("""{"$tabsPath": $tabs, "$appsPath": ${apps("g1", "g2")}}""")
        val fragment = open()
        waitFor { text(fragment, R.id.top_tab) == "网游" && shown(fragment) == listOf("g1", "g2") }
        assertEquals("全部", text(fragment, R.id.sub_tab))
        val left = fragment.requireView().findViewById<RecyclerView>(R.id.classify_list).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        assertEquals(listOf("角色", "动作"), left.data.map { (it as com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorChildEntity).name })
        assertEquals("rpg", fragment.getViewModel().filter)
        assertEquals(11, fragment.getViewModel().dataId)
    }

    @Test
    fun eachFilterPickReloadsTheListWithItsBounds() {
        server = AppBackend.start("""{"$tabsPath": $tabs, "$appsPath": ${apps("g1")}}""")
        val fragment = open()
        val vm = fragment.getViewModel()
        waitFor { shown(fragment) == listOf("g1") }

        server.put(appsPath, apps("sub"))
        pick(fragment, R.id.sub_tab, 1)
        waitFor { shown(fragment) == listOf("sub") }
        assertEquals(12, vm.dataId)
        assertEquals("仙侠", text(fragment, R.id.sub_tab))

        server.put(appsPath, apps("size"))
        // Choice 2 of the size popup is 20-50M; the bounds are kept in bytes, 20 × 1024 × 1024 =
        // 20971520 up to 52428800.
        pick(fragment, R.id.size_tab, 2)
        waitFor { shown(fragment) == listOf("size") }
        assertEquals(20L * 1024 * 1024, vm.minSize)
        assertEquals(50L * 1024 * 1024, vm.maxSize)
        assertEquals("20-50M", text(fragment, R.id.size_tab))

        // the level-2 list: its own leaves, from the first
        server.put(appsPath, apps("left"))
        val left = fragment.requireView().findViewById<RecyclerView>(R.id.classify_list)
        // A RecyclerView binds no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        left.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        left.layout(0, 0, 300, 2000)
        lastClickTime = 0L; left.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { shown(fragment) == listOf("left") }
        // Level-two entry 1 is 动作, and choosing it selects its first leaf 格斗, so filter and dataId
        // change together.
        assertEquals("act" to 21, vm.filter to vm.dataId)
        assertEquals("格斗", text(fragment, R.id.sub_tab))

        server.put(appsPath, apps("top"))
        pick(fragment, R.id.top_tab, 1)
        waitFor { shown(fragment) == listOf("top") }
        // A new top tab falls back to its first level-two entry and leaf: 单机, 休闲, 消除 give casual
        // and 31.
        assertEquals("casual" to 31, vm.filter to vm.dataId)
        assertEquals("单机", text(fragment, R.id.top_tab))
        assertEquals("消除", text(fragment, R.id.sub_tab))
        // the size bounds stay as picked
        assertEquals(20L * 1024 * 1024, vm.minSize)
    }

    @Test
    fun failedTabsShowTheErrorPageAndRetryLoadsThem() {
        server = AppBackend.start("""{"$appsPath": ${apps("g1")}}""")
        // Status 0 makes both paths answer as failures, so the page settles on ErrorCallback.
        server.putError(tabsPath, 0, "busy")
        server.putError(appsPath, 0, "busy")
        val fragment = open()
        val loadService = fragment.loadService!!
        waitFor { loadService.currentCallback == ErrorCallback::class.java }

        server.put(tabsPath, tabs)
        server.put(appsPath, apps("g1"))
        // The retry view is taken as the load layout's last child while the error callback is
        // current; the answers were restored first, so the retry succeeds.
        lastClickTime = 0L; loadService.loadLayout.getChildAt(loadService.loadLayout.childCount - 1).performClick()
        waitFor { shown(fragment) == listOf("g1") }
        assertEquals("网游", text(fragment, R.id.top_tab))
    }
}
