/*
 * Drives the coupon package screen under Robolectric against an AppBackend seeded per test with a
 * JSON map from API path to response body, and checks the list, the check-all label, the bottom
 * bar, the empty page and the error page. Each test starts its own backend, either directly or
 * through openPackage, and keeps it in server so tearDown can stop it. The token saved in setUp
 * makes the screens act for a signed-in user. waitUntil drains the main looper until the
 * asynchronous load has rendered.
 */
package com.torvenix.bamenshenqi.usercenter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.usercenter.ui.activity.cashflow.CouponPackageActivity
import com.torvenix.bamenshenqi.usercenter.vm.MineHeadVM
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponPackageTest {
    /**
     * Nullable because each test starts its own backend; tearDown stops whichever one ran, if any.
     */
    private var server: BackendStandIn? = null

    @Before
    fun setUp() {
        // tearDown clears this session again so it does not reach later tests.
        UserInfo.saveToken("tk-1")
    }

    @After
    fun tearDown() {
        server?.stop()
        UserInfo.clear()
    }

    /**
     * Polls done for at most five seconds, running queued main-looper work between 20 ms sleeps;
     * on timeout it returns without failing, so the assertions after it report the failure, and a
     * last idle runs anything the final check posted.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The backend must be up before the activity is built, since setup and resume start the load.
     */
    private fun openPackage(seed: String): CouponPackageActivity {
        server = AppBackend.start(seed)
        return Robolectric.buildActivity(CouponPackageActivity::class.java).setup().resume().get()
    }

    @Test
    fun theMineHeaderCouponCountOpensThePackage() {
        server = AppBackend.start("{}")
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // bind must run before onCouponClick; the view passed in only needs a context, and the
        // started intent is read back from the host's shadow.
        MineHeadVM().apply { bind(host, host) }.onCouponClick(View(host))
        assertEquals(CouponPackageActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun expiredVouchersAreListedWithTheirTotal() {
        val activity = openPackage("""{"api/card/v1/voucher/list-by-user": {"voucherTotal": 2, "bmbCards": [],
            "vouchers": [{"id": 11, "relationId": 7, "name": "满10减2", "amount": "2"}, {"id": 12, "relationId": 8, "name": "满50减8", "amount": "8"}]}}""")
        val list = activity.findViewById<RecyclerView>(R.id.rv_package)
        waitUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // The label shows 2, which matches both voucherTotal and the two seeded vouchers.
        assertEquals("查看全部(2)", activity.findViewById<TextView>(R.id.tv_check_all).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_bottom).visibility)
    }

    @Test
    fun anEmptyPackageShowsTheEmptyPageAndHidesTheBottom() {
        val activity = openPackage("""{"api/card/v1/voucher/list-by-user": {"voucherTotal": 0, "bmbCards": [], "vouchers": []}}""")
        // The empty-page view can only be found once the empty state has been inflated, so its
        // presence is the wait condition.
        waitUntil { activity.findViewById<View>(R.id.tv_default_page_empty) != null }
        assertEquals("暂无记录", activity.findViewById<TextView>(R.id.tv_default_page_empty).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_bottom).visibility)
    }

    @Test
    fun aFailedLoadShowsTheErrorPage() {
        // no package document: the server refuses the request
        val activity = openPackage("{}")
        waitUntil { activity.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry) != null }
        assertNotNull(activity.findViewById<View>(R.id.id_tv_defaultPage_loadFailure_reTry))
        // isShown is false when the list or any of its ancestors is not visible.
        assertEquals(false, activity.findViewById<View>(R.id.rv_package).isShown)
    }
}
