package com.torvenix.bamenshenqi.appcenter.ui.activity

import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.ui.fragment.openService.OpenServiceListFragment
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import lib.common.base.ui.widget.dialog.CommonDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OpenServiceActivityTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    private lateinit var server: BackendStandIn
    private lateinit var activity: OpenServiceActivity

    @Before
    fun setUp() {
        server = AppBackend.start("""{
            "api/platform/v1/open-service/date-tab": [{"openServiceDate": "12-16"}, {"openServiceDate": "12-17"}],
            "api/platform/v1/open-service/list": [{"app": {"id": 1, "name": "星海"}, "kaifu": {"startTime": "2026-12-16 10:00"},
                "openServiceStatus": 2}]}""")
        activity = Robolectric.buildActivity(OpenServiceActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.stop()

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", done())
    }

    private val page get() = activity.supportFragmentManager.fragments.filterIsInstance<OpenServiceListFragment>().first()

    private fun reminder(): TextView {
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv)
        waitUntil { (list.adapter?.itemCount ?: 0) == 1 && list.adapter?.getItemViewType(0) == 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_reminder)
    }

    @Test
    fun datesAndGamesShowAndTheReminderTogglesBothWays() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val dates = page.requireView().findViewById<LinearLayout>(R.id.date_tab_container)
        waitUntil { dates.childCount == 2 }
        assertEquals("12-16", (dates.getChildAt(0) as TextView).text.toString())

        val button = reminder()
        assertEquals("添加提醒", button.text.toString())
        button.performClick()
        assertEquals("取消提醒", button.text.toString())
        assertEquals("添加成功，开服前5分钟会收到提醒", ShadowToast.getTextOfLatestToast())
        button.performClick()
        assertEquals("添加提醒", button.text.toString())
        assertEquals("已取消提醒", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deniedCalendarPermissionOffersTheSettings() {
        val button = reminder()
        button.performClick()
        page.onRequestPermissionsResult(OpenServiceListFragment.PERMISSION_REQUEST_CODE,
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("添加提醒", button.text.toString())
        assertTrue(ShadowDialog.getLatestDialog() is CommonDialog)
    }
}
