/*
 * Checks the rebate application record screen. Five seeded records, one for each applicationState
 * from 1 to 5, must each show the right state label and action button. openRecords reaches the
 * screen the way a user does: it taps the records entry on the rebate screen and builds the
 * activity from the captured intent. The test then opens the gift-code dialog and copies a code,
 * opens the reward-details dialog by tapping a row, and follows the rejected record to the submit
 * screen. setUp resets the shared tap guard and starts the seeded backend before each test, and
 * tearDown stops it.
 */
package com.torvenix.bamenshenqi.welfarecenter.rebate

import com.torvenix.accounttransaction.support.waitFor
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import com.torvenix.bamenshenqi.mvp.ui.activity.rebate.RebateActivity
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate.RebateApplyRecordActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RebateApplyRecordTest {

    /**
     * Backend seed keyed by endpoint path. The group list is empty. Only record 3 has
     * existCdkStatus and only record 4 has a failReason, and both of these drive what the
     * assertions expect.
     */
    private val seed = """{
      "api/activity3/v1/rebate/group-application": [],
      "api/activity3/v1/rebate/application-record": [
        {"id": 1, "appName": "仙侠传", "activityName": "首充返利", "applicationState": 1},
        {"id": 2, "appName": "仙侠传", "activityName": "累充返利", "applicationState": 2},
        {"id": 3, "appName": "仙侠传", "activityName": "七日返利", "applicationState": 3, "existCdkStatus": 1},
        {"id": 4, "appName": "仙侠传", "activityName": "周末返利", "applicationState": 4, "failReason": "角色不存在"},
        {"id": 5, "appName": "仙侠传", "activityName": "节日返利", "applicationState": 5}],
      "api/activity3/v1/rebate/gift-cdk": [{"completeDate": "8月19日", "reward": [{"giftName": "首充礼包", "giftCode": "CDK-1"}]}],
      "api/activity3/v1/rebate/reward-details": [{"completeDate": "8月20日", "rewardList": [{"rewardName": "元宝", "rewardNum": "x100"}]}]
    }"""
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        lastClickTime = 0L
        server = AppBackend.start(seed)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Lays the list out in a 1080x4000 area, tall enough for rows 0 to 4 to be attached, then
     * returns child i. A child index matches the adapter position only while nothing has scrolled.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return getChildAt(i)
    }

    private fun openRecords(): RebateApplyRecordActivity {
        val rebates = Robolectric.buildActivity(RebateActivity::class.java).setup().get()
        rebates.findViewById<View>(R.id.tv_rebate_records).performClick()
        // The records screen is built from the intent the rebate screen started, so it receives
        // whatever extras that tap supplies.
        return Robolectric.buildActivity(RebateApplyRecordActivity::class.java, shadowOf(rebates).nextStartedActivity).setup().get()
    }

    @Test
    fun recordsShowEachStateAndOpenTheGiftCodesAndRewards() {
        val activity = openRecords()
        val list = activity.findViewById<RecyclerView>(R.id.rv_rebate_record)
        // Waits until all five seeded records are in the adapter.
        waitFor { list.adapter?.itemCount == 5 }
        val states = (0..4).map { list.row(it).findViewById<TextView>(R.id.tv_rebate_state).text.toString() }
        // The labels follow applicationState 1 to 5, in seed order.
        assertEquals(listOf("进行中", "待处理", "已下发", "下发失败", "已驳回"), states)
        val buttons = (0..4).map { list.row(it).findViewById<TextView>(R.id.bt_apply).let { b -> if (b.visibility == View.VISIBLE) b.text.toString() else "" } }
        // A hidden button is recorded as an empty string. Only record 3, with existCdkStatus 1,
        // and record 5 show a button.
        assertEquals(listOf("", "", "查看礼包码", "", "重新申请"), buttons)
        // Row 3 holds the state-4 record, which shows the failReason from the seed.
        assertEquals("角色不存在", list.row(3).findViewById<TextView>(R.id.tv_fail_reason).text.toString())

        // Row 2 is the state-3 record that has a code. Its button opens the gift-code dialog.
        list.row(2).findViewById<View>(R.id.bt_apply).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // as wide as the screen, as the dialog asks
        assertEquals(activity.resources.displayMetrics.widthPixels, ShadowDialog.getLatestDialog().window!!.decorView.width)
        val codes = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        // Row 0 of the dialog list is a plain TextView header holding the completeDate. The code
        // entry is row 1.
        assertEquals("8月19日", (codes.row(0) as TextView).text.toString())
        val copy = codes.row(1).findViewById<TextView>(R.id.tv_copy)
        assertEquals("复制", copy.text.toString())
        // A copy must show a toast, put the giftCode on the system clipboard and relabel the
        // button.
        copy.performClick()
        assertEquals("礼包码复制成功", ShadowToast.getTextOfLatestToast())
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("CDK-1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The row is looked up again after the copy, so the label is read as it is bound now.
        assertEquals("已复制", codes.row(1).findViewById<TextView>(R.id.tv_copy).text.toString())
        // Dismissed so the next isShowing wait cannot pass on this dialog.
        ShadowDialog.getLatestDialog().dismiss()

        // Tapping the body of row 0, not its button, opens the reward-details dialog.
        list.row(0).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val rewards = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        // Row 1 is read, as in the gift-code list, and carries the seeded rewardNum.
        assertEquals("x100", rewards.row(1).findViewById<TextView>(R.id.tv_reward_num).text.toString())

        // Row 4 is the rejected record. Its button starts the submit screen to apply again.
        list.row(4).findViewById<View>(R.id.bt_apply).performClick()
        assertEquals(RebateApplySubmitActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
