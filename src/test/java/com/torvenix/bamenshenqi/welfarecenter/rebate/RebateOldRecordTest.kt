/*
 * Checks the older rebate screen. Its apply tab counts the activities in the seeded group list,
 * and its records tab lists entries from the record-list endpoint. The seed has one game with two
 * activities and three old records: two delivered and one rejected, and only the first of them
 * carries cdks. The test waits for the count, switches to the records tab, lays out the list,
 * reads each row's action button and follows the rejected row to the submit screen.
 */
package com.torvenix.bamenshenqi.welfarecenter.rebate

import com.torvenix.accounttransaction.support.waitFor
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.mvp.ui.activity.rebate.RebateOldActivity
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate.RebateApplySubmitActivity
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RebateOldRecordTest {

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = AppBackend.start("""{
          "api/activity3/v1/rebate/group-application": [{"app": {"id": 7, "name": "仙侠传"}, "activities": [{"gameActivityId": 11}, {"gameActivityId": 12}]}],
          "api/activity3/v1/rebate/record-list": [
            {"app": {"name": "仙侠传"}, "rebateApplication": {"status": 2, "statusStr": "已发放", "cdks": ["CDK-1"]}},
            {"app": {"name": "仙侠传"}, "rebateApplication": {"status": 2, "statusStr": "已发放"}},
            {"app": {"name": "仙侠传"}, "rebateApplication": {"status": 4, "statusStr": "已驳回"}}]
        }""")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun oldScreenCountsTheApplyTabAndListsTheOldRecords() {
        val activity = Robolectric.buildActivity(RebateOldActivity::class.java).setup().get()
        // The one seeded game has two activities, which gives a count of 2.
        waitFor { activity.findViewById<TextView>(R.id.tv_rebate_apply_count).text.toString() == "可申请(2)" }
        // Switches to the records tab, whose list is filled from record-list.
        activity.findViewById<View>(R.id.tv_rebate_records).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rv_rebate_records_old)
        // Waits until all three old records are in the adapter.
        waitFor { list.adapter?.itemCount == 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // A row with a hidden button is recorded as an empty string.
        val buttons = (0..2).map { list.getChildAt(it).findViewById<TextView>(R.id.bt_apply).let { b -> if (b.visibility == View.VISIBLE) b.text.toString() else "" } }
        // Only the delivered record with cdks offers its codes. The delivered record without cdks
        // has no button, and status 4 offers to apply again.
        assertEquals(listOf("查看礼包码", "", "重新申请"), buttons)
        // Row 2 is the rejected record, and its button starts the submit screen.
        list.getChildAt(2).findViewById<View>(R.id.bt_apply).performClick()
        assertEquals(RebateApplySubmitActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
