package com.torvenix.bamenshenqi.basecommons.base

import androidx.fragment.app.FragmentActivity
import com.torvenix.bamenshenqi.basecommons.R
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.basecommons.databinding.IncludeViewSearchBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        val fragment = HookFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(listOf("initView bound=true"), fragment.calls)
        assertNotNull(fragment.binding)
        host.resume().pause().resume()
        assertEquals(listOf("initView bound=true", "lazyInit", "initData"), fragment.calls)
    }
}
