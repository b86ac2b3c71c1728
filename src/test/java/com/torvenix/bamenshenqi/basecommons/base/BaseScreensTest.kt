/*
 * Exercises the base activity, the lazy fragment and the paging view model through small test
 * subclasses. HookActivity and HookFragment append each hook call to calls, so tests compare the
 * recorded order, and initView also records whether binding was set. PagesViewModel serves fixed
 * pages and fails one page once, so the test can follow page numbers through refresh, failure and
 * retry. The last test shows a failing ApiResponse turning into an ApiException.
 */
package com.torvenix.bamenshenqi.basecommons.base

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.torvenix.bamenshenqi.basecommons.R
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.basecommons.databinding.IncludeViewSearchBinding
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.basecommons.network.ApiException
import kotlinx.coroutines.flow.flowOf
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Test-only screens on a layout the mappers know, recording the order the bases call their hooks. */
class HookActivity : BmBaseActivity<IncludeViewSearchBinding>() {
    val calls = mutableListOf<String>()
    override fun getLayoutId() = R.layout.include_view_search
    override fun getTitleText() = "Title"
    override fun initViewModel() { calls += "initViewModel" }
    override fun initView() { calls += "initView bound=" + (binding != null) }
    override fun loadData() { calls += "loadData" }
    override fun observe() { calls += "observe" }
}

class HookFragment : LazyVmFragment<IncludeViewSearchBinding>() {
    val calls = mutableListOf<String>()
    override fun getLayoutId() = R.layout.include_view_search
    override fun initView() { calls += "initView bound=" + (binding != null) }
    override fun lazyInit() { calls += "lazyInit" }
    override fun initData() { calls += "initData" }
}

/** Serves the pages it is given (then empty ones); the page [failPage] fails once, like a dropped connection. */
class PagesViewModel(private val pages: List<List<String>>, private var failPage: Int) : BasePageLoadViewModel() {
    val asked = mutableListOf<Int>()
    /**
     * Returns a Flow of ApiResponse; the last test returns an ApiResponse directly, and the base
     * accepts both.
     */
    override suspend fun loadPageData(): Any? {
        val page = getPageNum()
        asked += page
        if (page == failPage) {
            // Clearing failPage makes the failure happen once, so asking the same page again
            // succeeds.
            failPage = 0
            throw IOException("offline")
        }
        // Page numbers start at 1, so page n is pages[n - 1]; past the end the page is empty, and
        // status 1 marks success.
        return flowOf(ApiResponse(1, null, pages.getOrElse(page - 1) { emptyList() }))
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {
    @Test
    fun activityBindsItsLayoutThenRunsItsHooksInOrder() {
        val activity = Robolectric.buildActivity(HookActivity::class.java).setup().get()
        assertEquals(listOf("initViewModel", "initView bound=true", "loadData", "observe"), activity.calls)
        assertSame(activity, activity.binding.lifecycleOwner)
        assertEquals("Title", activity.title)
    }

    @Test
    fun lazyFragmentLoadsOnceWhenFirstShown() {
        // create().start() leaves the host unresumed, so adding the fragment runs only initView.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        val fragment = HookFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(listOf("initView bound=true"), fragment.calls)
        assertNotNull(fragment.binding)
        // The first resume runs lazyInit and initData; pausing and resuming again adds nothing.
        host.resume().pause().resume()
        assertEquals(listOf("initView bound=true", "lazyInit", "initData"), fragment.calls)
    }

    @Test
    fun pagesAdvanceAndAFailedPageIsAskedAgain() {
        val vm = PagesViewModel(listOf(listOf("a", "b"), listOf("c")), failPage = 2)
        vm.refresh()
        // pageLiveData already holds the result when refresh returns, so no looper idling is
        // needed here.
        assertEquals(listOf("a", "b"), vm.pageLiveData.value!!.list)
        assertTrue(vm.pageLiveData.value!!.isRefresh)
        vm.loadMore()
        assertTrue(vm.pageLiveData.value!!.error is IOException)
        assertNull(vm.pageLiveData.value!!.list)
        // The failed page 2 was not counted, so this call asks page 2 again: asked becomes 1, 2,
        // 2, then 3.
        vm.loadMore()
        assertEquals(listOf("c"), vm.pageLiveData.value!!.list)
        vm.loadMore()
        assertEquals(emptyList<String>(), vm.pageLiveData.value!!.list)
        assertEquals(listOf(1, 2, 2, 3), vm.asked)
    }

    @Test
    fun aServerErrorIsAFailedPage() {
        val vm = object : BasePageLoadViewModel() {
            override suspend fun loadPageData(): Any? = ApiResponse(0, "busy", listOf("x"))
        }
        vm.refresh()
        assertEquals("busy", (vm.pageLiveData.value!!.error as ApiException).message)
        // errorLiveData is only updated once the main looper runs, unlike pageLiveData.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(vm.pageLiveData.value!!.error, vm.errorLiveData.value)
    }
}
