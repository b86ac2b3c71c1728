/*
 * Tests the real-name verification entry in the mine header and the anti-addiction page it opens.
 * Each test starts a backend from a JSON map of API path to response. The first test builds the
 * page from the intent that MineHeadVM recorded on a host activity, then polls until the
 * asynchronous info load fills the views. The second test opens the page against an empty map, so
 * nothing readable comes back. tearDown stops the server and resets the shared UserInfo and
 * UserCache state, so one test's token or status never reaches the next.
 */
package com.torvenix.bamenshenqi.usercenter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.utils.UserCache
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.usercenter.ui.activity.RealNameAntiAddictionActivity
import com.torvenix.bamenshenqi.usercenter.vm.MineHeadVM
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealNameTest {
    /**
     * Nullable because each test starts its own server. The safe call in tearDown copes with a
     * test that failed before starting one.
     */
    private var server: BackendStandIn? = null

    @After
    fun tearDown() {
        server?.stop()
        UserInfo.clear()
        UserCache.setRealNameStatus(-1)
    }

    /**
     * Checks done and drains the main looper between checks so posted callbacks run, for up to
     * 5000 ms. On timeout it returns without failing, and the assertions that follow report the
     * problem.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun text(activity: RealNameAntiAddictionActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun realNameUnderReviewOpensTheAntiAddictionPageWithTheMaskedInfo() {
        server = AppBackend.start("""{"api/user/v1/real-name/info": {"status": 2, "type": 1, "realName": "张三丰", "idCard": "110101199001011234"}}""")
        UserInfo.saveToken("tk-1")
        // The cached status agrees with the status in the served response, so the click and the
        // loaded page see the same state.
        UserCache.setRealNameStatus(2)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MineHeadVM().onRealNameClick(View(host))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(RealNameAntiAddictionActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(RealNameAntiAddictionActivity::class.java, started).setup().get()
        waitUntil { text(activity, R.id.tv_real_name).isNotEmpty() }
        assertEquals("实名审核中", text(activity, R.id.tv_real_name_state))
        // Masking, worked through: the three-character name keeps its first character and stars
        // the other two. The 18-character id number keeps its first and last characters, with 16
        // stars in between.
        assertEquals("张**", text(activity, R.id.tv_real_name))
        assertEquals("1****************4", text(activity, R.id.tv_id_card))
    }

    @Test
    fun unreadableInfoIsSaid() {
        // An empty map serves no real-name path, so the page writes its could-not-load text into
        // the state view instead of any masked fields.
        server = AppBackend.start("{}")
        val activity = Robolectric.buildActivity(RealNameAntiAddictionActivity::class.java).setup().get()
        waitUntil { text(activity, R.id.tv_real_name_state).isNotEmpty() }
        assertEquals("未获取到实名信息", text(activity, R.id.tv_real_name_state))
    }
}
