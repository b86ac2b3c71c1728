/*
 * Starts MainActivity against a backend answering every start-up request, then follows the results
 * held by activity.startupChecks. Those cover the earn-money switch, exit page data, error info,
 * the VIP upgrade and the plus check. The comment authority list is kept in IgnoredUpdateStore,
 * and the push client id is reported. A newer package version raises the update dialog and the
 * lost-user feedback raises the coupons dialog; back then opens the exit dialog fragment.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity

import com.torvenix.accounttransaction.support.waitFor
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.base.helper.utils.IgnoredUpdateStore
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.weight.dialog.ExitDialogFragment
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainStartupChecksTest {

    /**
     * Assigned inside the test, which tearDown relies on when it stops it.
     */
    private lateinit var server: BackendStandIn

    @After
    fun tearDown() = server.stop()

    @Test
    fun mainScreenRunsItsStartChecksAndBackOpensTheExitDialog() {
        server = AppBackend.start(
            """{"api/layout/pages/zksyExitPage": {"templates": [{"data": [{"webchat": "bm_wx", "name": "exit ad"}]}]},
               "api/activity-new/v1/lost-user-feedback/info": {"rewardList": [{"name": "券", "num": 2, "validTips": "7天有效"}]},
               "api/comment/v1/comment/commentLimitCondition": {"comment_authority_list": ["post"]},
               "api/task/v1/task-info/earn-money-switch": {"earnMoneySwitch": "on"},
               "api/platform/v1/package-version/get": {"versionNo": 999, "versionName": "9.9", "updateContent": "修复问题", "downloadUrl": "https://dl.example.com/app.apk"},
               "api/new-message/v1/system/error-info": {},
               "api/new-message/v1/user-message/vip-upgrade": {},
               "api/vip/v1/plus/check": {}}"""
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val checks = activity.startupChecks
        // server.get returns what the app sent to a path, so a non-null value shows the client id
        // was reported.
        waitFor { checks.earnMoneyOn && checks.exitData != null && server.get("api/new-message/v1/push/report-client-id") != null }
        waitFor { IgnoredUpdateStore.getString("comment_authority_list") != null && IgnoredUpdateStore.getBoolean("isReported") }
        // The list is stored as its JSON text.
        assertEquals("[\"post\"]", IgnoredUpdateStore.getString("comment_authority_list"))
        assertTrue(checks.errorInfo != null && checks.vipUnread != null && checks.plusCheck != null)

        // the update prompt and the returning-user coupons
        waitFor { ShadowDialog.getShownDialogs().size >= 2 }
        // Each dialog is found by a view only it has, so the order they were shown in does not
        // matter.
        val shown = ShadowDialog.getShownDialogs()
        val update = shown.first { it.findViewById<TextView>(R.id.tv_dialog_title) != null }
        // The title joins fixed text with versionName 9.9.
        assertEquals("发现新版本 9.9", update.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        val coupons = shown.first { it.findViewById<RecyclerView>(R.id.rv_recurring_user) != null }
            .findViewById<RecyclerView>(R.id.rv_recurring_user)
        // One reward in rewardList gives one coupon row.
        assertEquals(1, coupons.adapter!!.itemCount)
        // 立即更新 hands the package's URL to the system (a download, not the web screen)
        update.findViewById<TextView>(R.id.tv_dialog_confirm).performClick()
        val download = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://dl.example.com/app.apk", download.dataString)

        // Back: the exit dialog with the exit page's data
        activity.onBackPressedDispatcher.onBackPressed()
        // The exit dialog is shown through the fragment manager, so the looper is idled before
        // looking it up by EXIT_TAG.
        shadowOf(Looper.getMainLooper()).idle()
        val exit = activity.supportFragmentManager.findFragmentByTag(MainStartupChecks.EXIT_TAG) as ExitDialogFragment
        // The webchat value bm_wx is shown after a fixed label.
        assertEquals("官方微信号：bm_wx", exit.requireView().findViewById<TextView>(R.id.tvOffcialWeixin).text.toString())
    }
}
