/*
 * Runs the real MainActivity with its home fragment against a backend. The home content holds a
 * banner, a category block and a two-tab block, alongside a 13-app column list and one hot word.
 * openHome() waits until the adapter has rows, then tests click rows and inspect the intents
 * MainActivity starts. setUp clears BmNewHomeFragment.cachedTemplates, which the last test expects
 * to hold exactly the three templates it loads. A test can replace the home content with
 * server.put before opening the screen.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.home

import com.torvenix.accounttransaction.support.row
import com.torvenix.accounttransaction.support.waitFor
import android.view.ViewGroup
import android.webkit.WebView
import com.torvenix.bamenshenqi.appcenter.widget.BmHomePageHListItem
import com.torvenix.bamenshenqi.basecommons.view.BmHomepageSearchView
import com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar
import com.torvenix.bamenshenqi.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.bamenshenqi.webmodule.ui.activity.WebViewActivity
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.bamenshenqi.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.bamenshenqi.mvp.ui.activity.MainActivity
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BmNewHomeFragmentTest {

    private lateinit var server: BackendStandIn

    /**
     * Every app row carries the same jumpUrl to the detail screen; the id becomes the appId extra
     * as a string, so app 101 gives "101".
     */
    private fun app(id: Int) = """{"app":{"id":$id,"name":"game$id","jumpUrl":"/appCenter/BmAppDetailActivity"}}"""

    @Before
    fun setUp() {
        BmNewHomeFragment.cachedTemplates = null
        val groups = (1..4).joinToString(",") { app(it) }
        // Tab 新游 lists apps 21 and 22 and tab 热门 lists app 23; the two names are the titles
        // checked on tv_item_page1 and tv_item_page2.
        val tabs = """[{"name":"新游","dataId":7,"subList":[${app(21)},${app(22)}]},{"name":"热门","dataId":8,"subList":[${app(23)}]}]"""
        // Thirteen apps, 101 to 113, served as the column list that load-more pages through.
        val column = (101..113).joinToString(",") { app(it) }
        server = AppBackend.start(
            """{"api/layout/v1/scene/yy-bm-home/content": {"templates": [
                 {"type": 110, "statisticsType": "首页轮播", "data": [{"id": 1, "name": "banner1", "imgUrl": "", "jumpUrl": "https://web.test/act"}]},
                 {"type": 309, "statisticsType": "分类", "data": [$groups]},
                 {"type": 400, "statisticsType": "双栏", "hasEndModule": 1, "data": $tabs}]},
               "api/platform/v1/app-column/app-list": [$column],
               "api/app/v1/search/hot-words": [{"word": "hot1"}]}"""
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun openHome(): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails the test if MainActivity did not add exactly one home fragment.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BmNewHomeFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter!!.itemCount > 0 }
        return activity to list
    }

    @Test
    fun appRowOpensItsDetailsAndAWebBannerTheWebScreen() {
        val (activity, list) = openHome()
        val adapter = list.adapter as HomeMultipleItemRvAdapter
        // loadMoreToLoading starts a load as if the list had reached its end; the first column
        // page adds ten rows to the three templates, 3 + 10 = 13.
        adapter.loadMoreModule.loadMoreToLoading()
        waitFor { adapter.data.size == 13 }
        // The first TYPE_APP row holds app 101, the first item of the column list.
        val row = list.row(adapter.data.indexOfFirst { it.itemType == HomeMultipleTypeModel.TYPE_APP })
        row.findViewById<View>(R.id.appItem).let { (it as BmHomePageHListItem).getParentLayot()!!.performClick() }
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(BmAppDetailActivity::class.java.name, details.component!!.className)
        assertEquals("101", details.getStringExtra("appId"))

        val banner = list.row(0).findViewById<ViewGroup>(R.id.banner)
        // The banner's first child is the banner1 entry; clicking it starts WebViewActivity
        // carrying that entry's URL and name.
        banner.getChildAt(0).performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // Building the web screen from the captured intent checks what the intent carries: the URL
        // loaded into the WebView and the title in the action bar.
        val screen = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        assertEquals("https://web.test/act", shadowOf(screen.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("banner1", screen.findViewById<BamenActionBar>(R.id.web_title_bar).titleView.text.toString())
        screen.findViewById<BamenActionBar>(R.id.web_title_bar).backBtn.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aOneTabBlockAndAKeywordWithoutColourStillShow() {
        val keyworded = """{"app":{"id":24,"name":"game24"},"appKeywords":[{"name":"RPG"}]}"""
        // Replaced before openHome, so MainActivity loads only these two blocks: a one-tab block,
        // then a two-tab block whose first app has a keyword with a name and no colour.
        server.put("api/layout/v1/scene/yy-bm-home/content", """{"templates": [
            {"type": 400, "statisticsType": "单栏", "data": [{"name":"新游","dataId":7,"subList":[${app(21)}]}]},
            {"type": 400, "statisticsType": "双栏", "data": [{"name":"新游","dataId":7,"subList":[$keyworded]},
                {"name":"热门","dataId":8,"subList":[${app(23)}]}]}]}""")
        val (_, list) = openHome()
        // The second tab title of a block that has only one tab is clicked, and the test expects
        // no exception.
        list.row(0).findViewById<View>(R.id.tv_item_page2).performClick()
        val keywords = list.row(1).findViewById<ViewGroup>(R.id.flow_keyword)
        // The keyword without a colour still becomes a TextView in the flow layout carrying its
        // name.
        assertEquals("RPG", (keywords.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun loadedHotWordShowsAsTheSearchBarHint() {
        val (activity, _) = openHome()
        val bar = activity.findViewById<BmHomepageSearchView>(R.id.search_view)
        // Polls until the hot-words answer has set the search box hint.
        waitFor { bar.findViewById<TextView>(R.id.tv_search)?.hint?.toString() == "hot1" }
    }

    // Passes once appcenter/DataBinderMapperImpl is in the build (it is excluded while
    // ActivityAppReportBinding waits for AppReportVM); until then no appcenter layout binds.
    @Test
    fun homeTabShowsTemplatesThenPagesTheColumnListByPageNumber() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<BmNewHomeFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as HomeMultipleItemRvAdapter
        waitFor { adapter.data.isNotEmpty() }

        // banner, category pages (4 apps: 2 pages of 3), two-tab block with its tab titles
        assertEquals(listOf(110, 309, 400), adapter.data.map { it.itemType })
        assertEquals(View.VISIBLE, list.visibility)
        // Measured and laid out at 1080 × 4000 so view holders exist for positions 1 and 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val pages = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<LinearLayout>(R.id.ll_horizontal_page_model)
        assertEquals(2, pages.childCount)
        val tabBlock = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("新游", tabBlock.findViewById<TextView>(R.id.tv_item_page1).text.toString())
        assertEquals("热门", tabBlock.findViewById<TextView>(R.id.tv_item_page2).text.toString())
        // All three templates were stored in cachedTemplates, which setUp had cleared.
        assertTrue(BmNewHomeFragment.cachedTemplates!!.size == 3)

        // the last template has the end module: load more asks the column list, page 1 then page 2
        adapter.loadMoreModule.loadMoreToLoading()
        waitFor { adapter.data.size == 13 }
        adapter.loadMoreModule.loadMoreToLoading()
        // The second page adds the remaining three apps, 13 + 3 = 16.
        waitFor { adapter.data.size == 16 }
        val apps = adapter.data.filter { it.itemType == HomeMultipleTypeModel.TYPE_APP }
            .map { it.homeAppInfoDatas!![0].app!!.name }
        // The app rows keep the column order across both pages, 101 through 113.
        assertEquals((101..113).map { "game$it" }, apps)
    }
}
