/*
 * Tests the user's gift screen under Robolectric against a local backend. The backend serves
 * received codes, applications in two states and one rebate code. setUp signs in with a fresh
 * token and builds MyGiftActivity, which opens on the received tab, with collection records as its
 * first page. Each test reaches a page through the fragment managers, waits with waitUntil for the
 * network answer to fill the list, lays out a row and reads it. The copy actions are checked
 * through the clipboard and the latest toast.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.ui.fragment.ApplicationRecordFragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.CollectionRecordsFragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.MyGiftRebateFragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.MyGiftReceivedFragment
import com.torvenix.base.user.data.UserInfo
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyGiftActivityTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    private lateinit var server: BackendStandIn
    private lateinit var activity: MyGiftActivity

    @Before
    fun setUp() {
        // The code list reports count 1 and noCdkTotal 2; the application list holds a row with
        // status 2 and one with status 4 plus a cancelReason.
        server = AppBackend.start("""{
            "api/gift/v1/gift-bag/user-cdk-list": {"count": 1, "noCdkTotal": 2,
                "list": [{"giftBagName": "新手礼包", "cdk": "ABC123", "validEndTime": "2027-01-01", "bagFormStr": "普通"}]},
            "api/gift/v1/gift-bag/user-no-cdk-list": {"count": 1, "noCdkTotal": 2,
                "list": [{"giftBagName": "充值礼包", "status": 2, "cdk": "XYZ"}, {"giftBagName": "返利礼包", "status": 4, "cancelReason": "信息不全"}]},
            "api/gift/v1/rebate-gift/user-list": {"list": [{"actTitle": "充值返利", "cardNo": "CARD9", "orderTime": "2026-12-01"}]}}""")
        // Cleared before setting the token so nothing a previous test left in UserInfo carries
        // over.
        UserInfo.clear()
        UserInfo.token = "token-1"
        activity = Robolectric.buildActivity(MyGiftActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
        UserInfo.clear()
    }

    /**
     * Polls for up to 5 s of real time. Each round advances the main looper 20 ms and sleeps 20 ms
     * so answers from network threads can post. The final assertion checks once more and fails
     * with a message.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", done())
    }

    /**
     * single() fails when there is no fragment of the type or more than one, so each lookup names
     * exactly one page.
     */
    private inline fun <reified T : Fragment> List<Fragment>.page(): T = filterIsInstance<T>().single()

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * Lays the list out at 1080 by 1920 px so the row at that position is bound; the !! fails if
     * it lies beyond that height.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the first item of the primary clip; the !! fails when nothing was copied.
     */
    private fun clipboardText() = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    /**
     * Re-queried on each read, so it always names the fragment currently attached.
     */
    private val received get() = activity.supportFragmentManager.fragments.page<MyGiftReceivedFragment>()

    @Test
    fun receivedRecordsShowTheCountsAndCopyACode() {
        val records = received.childFragmentManager.fragments.page<CollectionRecordsFragment>()
        waitUntil { records.list().adapter?.itemCount == 1 }
        val tabs = received.requireView()
        // The collection count shows count 1, the application count shows noCdkTotal 2, and the
        // tab title shows their sum, 3.
        assertEquals("1", tabs.findViewById<TextView>(R.id.tv_collection_count).text.toString())
        assertEquals("2", tabs.findViewById<TextView>(R.id.tv_application_count).text.toString())
        assertEquals("领取记录(3)", activity.findViewById<TextView>(R.id.tv_tab_received).text.toString())

        val row = records.list().row(0)
        assertEquals("礼包号：ABC123", row.findViewById<TextView>(R.id.tv_package_number).text.toString())
        // Copy puts the bare code, without the row's label prefix, on the clipboard and toasts.
        row.findViewById<View>(R.id.tv_gift_copy).performClick()
        assertEquals("ABC123", clipboardText())
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun applicationTabShowsEachState() {
        Thread.sleep(1100) // the tab drops a tap too close to another throttled one
        // Switches the received tab's child page to the applications; the idle commits the
        // fragment change before it is looked up.
        received.requireView().findViewById<View>(R.id.ll_application_records).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val applications = received.childFragmentManager.fragments.page<ApplicationRecordFragment>()
        waitUntil { applications.list().adapter?.itemCount == 2 }
        // The status 2 row reads as granted and offers the code, while the status 4 row offers
        // re-editing, with its cancelReason set in brackets inside the status text.
        val granted = applications.list().row(0)
        assertEquals("礼包已发放", granted.findViewById<TextView>(R.id.tv_gift_status).text.toString())
        assertEquals("查看礼包码", granted.findViewById<TextView>(R.id.tv_gift_result).text.toString())
        val toEdit = applications.list().row(1)
        assertEquals("重新编辑", toEdit.findViewById<TextView>(R.id.tv_gift_result).text.toString())
        assertEquals("抱歉，[[信息不全]]，请重新编辑", toEdit.findViewById<TextView>(R.id.tv_gift_status).text.toString())
    }

    @Test
    fun rebateCodeIsCopied() {
        // Switches the activity to the rebate page; the idle commits the switch so the fragment
        // can be found.
        activity.findViewById<View>(R.id.tv_tab_rebate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rebate = activity.supportFragmentManager.fragments.page<MyGiftRebateFragment>()
        waitUntil { rebate.list().adapter?.itemCount == 1 }
        val row = rebate.list().row(0)
        assertEquals("礼包码：CARD9", row.findViewById<TextView>(R.id.tv_rebate_gift_code).text.toString())
        row.findViewById<View>(R.id.tv_copy).performClick()
        assertEquals("CARD9", clipboardText())
        assertEquals("复制成功~", ShadowToast.getTextOfLatestToast())
    }
}
