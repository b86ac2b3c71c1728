/*
 * Walks the rebate submit screen, from its entry on the rebate screen through picking a day in a
 * calendar dialog to submitting. The seed offers one sub-account with a single rebate dated on the
 * first day of the current month. That date is computed from the real clock, so the test moves
 * with the calendar. pick opens the calendar fragment, taps the enabled cell for a date and
 * confirms. The test first picks today, which has no rebate, then the first of the month, and
 * checks both the text the date field shows and the fields the apply request sends.
 */
package com.torvenix.bamenshenqi.welfarecenter.rebate

import com.torvenix.accounttransaction.support.waitFor
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import com.torvenix.bamenshenqi.mvp.ui.activity.rebate.RebateActivity
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate.RebateApplySubmitActivity
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate.SimpleCalendarDialogFragment
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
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
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

@RunWith(RobolectricTestRunner::class)
class RebateApplySubmitTest {

    /**
     * Read from the real clock, so first is always a day of the current month, on or before today.
     */
    private val today = LocalDate.now()
    private val first = today.withDayOfMonth(1)
    /**
     * $first is written in LocalDate's ISO form, the same form the date field and the recorded
     * request are checked against.
     */
    private val seed = """{
      "api/activity3/v1/rebate/group-application": [],
      "api/activity3/v1/rebate/apply-game-info": {"gameInfos": [
        {"childUserInfo": {"childUserId": 31, "childUserName": "小号一"},
         "rebateApplications": [{"rebateDate": "$first", "rechargeAmount": "648元"}]}]}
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
     * Opens the calendar from the date field, finds the fragment by its calendar tag, taps the day
     * and confirms with the positive button. The two idles let the dialog show and let the choice
     * reach the screen.
     */
    private fun RebateApplySubmitActivity.pick(date: LocalDate) {
        findViewById<View>(R.id.tv_rebate_date).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val calendar = supportFragmentManager.findFragmentByTag("calendar") as SimpleCalendarDialogFragment
        // Child 1 of the calendar view is used as the day grid. The single call further down
        // requires exactly one enabled cell with the day number, so the same number in a disabled
        // cell is ignored.
        val grid = (calendar.dialog!!.findViewById<MaterialCalendarView>(R.id.calendarView).getChildAt(1) as ViewGroup)
        (0 until grid.childCount).map { grid.getChildAt(it) as TextView }
            .single { it.isEnabled && it.text.toString() == date.dayOfMonth.toString() }.performClick()
        (calendar.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun picksARebateDayInTheCalendarAndSubmits() {
        val rebates = Robolectric.buildActivity(RebateActivity::class.java).setup().get()
        // With an empty group list the rebate screen shows this link. The intent it starts is used
        // to build the submit screen.
        waitFor { rebates.findViewById<View?>(R.id.tv_see_use_case) != null }
        rebates.findViewById<View>(R.id.tv_see_use_case).performClick()
        val intent = shadowOf(rebates).nextStartedActivity
        val activity = Robolectric.buildActivity(RebateApplySubmitActivity::class.java, intent).setup().get()
        // The sub-account name fills the game field once apply-game-info has loaded.
        waitFor { activity.findViewById<TextView>(R.id.tv_rebate_game).text.toString() == "小号一" }

        // on the 1st, today is the month's only day to pick, and it has the rebate
        if (today != first) {
            // Today has no rebate entry, so picking it must show a toast and leave the field
            // empty.
            activity.pick(today)
            assertEquals("当前日期无返利信息", ShadowToast.getTextOfLatestToast())
            assertEquals("", activity.findViewById<TextView>(R.id.tv_rebate_date).text.toString())
        }

        // a past day of the month, highlighted by its rebate
        activity.pick(first)
        // The field joins the date and the rechargeAmount with two spaces.
        assertEquals("$first  648元", activity.findViewById<TextView>(R.id.tv_rebate_date).text.toString())
        // Nothing is posted until the submit button is tapped.
        assertNull(server.get("api/activity3/v1/rebate/apply"))
        activity.findViewById<View>(R.id.bt_rebate_submit).performClick()
        // A successful submit finishes the screen, and the toast is checked after that.
        waitFor { activity.isFinishing }
        assertEquals("申请已提交~", ShadowToast.getTextOfLatestToast())
        val record = server.get("api/activity3/v1/rebate/apply")!!
        // The message argument prints the whole recorded request if the check fails. childUserId
        // is sent as the string "31".
        assertTrue(record, record.contains("\"childUserId\":\"31\"") && record.contains("\"rebateDate\":\"$first\""))
    }
}
