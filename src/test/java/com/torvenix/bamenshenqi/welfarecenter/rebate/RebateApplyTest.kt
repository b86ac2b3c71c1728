/*
 * Covers the rebate screen's list of games with rebate activities and its batch application flow.
 * The seed gives one game with three activities, two of them marked batchApply, plus a batch
 * sub-account, two complete ids and a game role that prefills the submit dialog. openRebates
 * routes to the screen by path and builds it from the captured intent. The tests check the count
 * label, the batch panel and its selection count, the contact validation and the posted batch
 * request. They also check that closing the panel keeps every activity in the row, and cover the
 * empty-list guide and the retry page after a failed load.
 */
package com.torvenix.bamenshenqi.welfarecenter.rebate

import com.torvenix.accounttransaction.support.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import com.torvenix.bamenshenqi.mvp.ui.activity.rebate.RebateActivity
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import core.app.common.tool.utils.RouterUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RebateApplyTest {

    /**
     * Two of the three activities have batchApply set, which gives the selection count of 2.
     * batchApplyCompleteIds are sent as completeIds in the batch request.
     */
    private val seed = """{
      "api/activity3/v1/rebate/group-application": [
        {"app": {"id": 7, "name": "仙侠传"}, "batchApplyChildUserId": 31, "batchApplyCompleteIds": [501, 502],
         "activities": [{"gameActivityId": 11, "activityName": "首充返利", "batchApply": true},
                        {"gameActivityId": 12, "activityName": "累充返利", "batchApply": false},
                        {"gameActivityId": 13, "activityName": "七日返利", "batchApply": true}]}],
      "api/activity3/v1/rebate/game-role": {"roleName": "剑心", "roleId": "R9", "serviceName": "一区"}
    }"""
    /**
     * Started fresh in setUp, so a put or putError in one test never reaches another.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        lastClickTime = 0L
        server = AppBackend.start(seed)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The router must accept the path. The screen is then built from the intent the router
     * actually started.
     */
    private fun openRebates(): RebateActivity {
        assertTrue(RouterUtils.navigate("/appCenter/RebateActivity"))
        val intent: Intent = shadowOf(BaseApplication.getInstance()).nextStartedActivity
        return Robolectric.buildActivity(RebateActivity::class.java, intent).setup().get()
    }

    /**
     * Sizes the list to 1080x1920 so its rows exist and getChildAt can reach them. Called again
     * after any rebind.
     */
    private fun RecyclerView.layout() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun listsTheActivitiesAndSubmitsABatchApplication() {
        val activity = openRebates()
        val count = activity.findViewById<TextView>(R.id.tv_rebate_apply_count)
        // The count covers all three activities of the game, not only the two that can be batched.
        waitFor { count.text.toString() == "可申请(3)" }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.layout()
        val row = list.getChildAt(0)
        assertEquals("仙侠传", row.findViewById<TextView>(R.id.tv_rebate_app_name).text.toString())

        // Opens the batch panel for this game with its batchable activities selected.
        row.findViewById<View>(R.id.tv_batch_submission).performClick()
        val panel = activity.findViewById<View>(R.id.fl_rebate)
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals("已选2个", activity.findViewById<TextView>(R.id.tv_select_count).text.toString())

        // The tap guard is reset before each tap that would otherwise follow too closely on the
        // previous one.
        lastClickTime = 0L
        activity.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The roleName from game-role is prefilled in the dialog.
        assertEquals("剑心", dialog.findViewById<EditText>(R.id.et_role_name).text.toString())
        // Clearing the contact field makes the submit go down the validation path.
        dialog.findViewById<EditText>(R.id.et_role_contact).setText("")
        lastClickTime = 0L
        dialog.findViewById<View>(R.id.bt_submit).performClick()
        // An empty contact is refused with a toast.
        assertEquals("请填写QQ号码", ShadowToast.getTextOfLatestToast())
        // The refused submit must leave the batch-apply endpoint with no recorded request.
        assertNull(server.get("api/activity3/v1/rebate/batch-apply"))

        dialog.findViewById<EditText>(R.id.et_role_contact).setText("10001")
        lastClickTime = 0L
        dialog.findViewById<View>(R.id.bt_submit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "申请已提交~" }
        // completeIds are sent as indexed keys, so completeIds[1] carries 502, the second seeded
        // id.
        val record = server.get("api/activity3/v1/rebate/batch-apply")!!
        assertTrue(record, record.contains("\"childUserId\":\"31\"") && record.contains("\"completeIds[1]\":\"502\"")
            && record.contains("\"roleId\":\"R9\"") && record.contains("\"contactInformation\":\"10001\""))
        // A successful submit closes the dialog, hides the panel and shows the list again.
        assertTrue(!dialog.isShowing && panel.visibility == View.GONE && list.visibility == View.VISIBLE)
    }

    @Test
    fun closingTheBatchPanelKeepsEveryActivityOfTheGame() {
        val activity = openRebates()
        waitFor { activity.findViewById<TextView>(R.id.tv_rebate_apply_count).text.toString() == "可申请(3)" }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.layout()
        // Opens the panel from the row, as in the test above.
        list.getChildAt(0).findViewById<View>(R.id.tv_batch_submission).performClick()
        lastClickTime = 0L
        // The panel's own batch control closes it.
        activity.findViewById<View>(R.id.fl_rebate).findViewById<View>(R.id.tv_batch_submission).performClick()
        list.adapter!!.notifyItemChanged(0) // the row binds again, as on a scroll
        list.layout()
        // The row's inner list must hold all three activities again, not just the two that were in
        // the panel.
        assertEquals(3, list.getChildAt(0).findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun anEmptyListShowsTheGuideAndAFailedLoadTheRetryPage() {
        // Replaces the seeded group list before the screen loads, so this test sees an empty list.
        server.put("api/activity3/v1/rebate/group-application", emptyList<Any>())
        val activity = openRebates()
        waitFor { activity.findViewById<View?>(R.id.tv_see_use_case) != null }
        // An empty list still shows the count label, as 0.
        assertEquals("可申请(0)", activity.findViewById<TextView>(R.id.tv_rebate_apply_count).text.toString())
        activity.findViewById<View>(R.id.tv_see_use_case).performClick()
        val guide = shadowOf(activity).nextStartedActivity
        // The guide is opened with the isGuild flag. Its default of false makes a missing extra
        // fail the check.
        assertTrue(guide.getBooleanExtra("isGuild", false))

        // An error is set for the same path, so a second, fresh screen gets a failed load and must
        // show the retry view.
        server.putError("api/activity3/v1/rebate/group-application", 0, "服务繁忙")
        val failed = openRebates()
        waitFor { failed.findViewById<View?>(R.id.id_tv_defaultPage_loadFailure_reTry) != null }
    }
}
