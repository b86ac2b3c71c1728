/*
 * Opens MainActivity, selects the rank tab by its title and drives the first row of that tab's
 * first app list. The stub serves one rank tab and one app, id 91 with package com.g91. The tests
 * check three things: with storage permission, a download tap queues the app in the download
 * manager and changes the button label; without the permission nothing is queued; and a row tap
 * starts the app details screen with the id as a string extra. waitFor polls until the nested
 * fragments and the bound row exist.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import com.torvenix.accounttransaction.support.waitFor
import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.rank.RankTabFragment
import com.google.android.material.tabs.TabLayout
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.appcenter.ui.fragment.AppCommonListFragment
import com.torvenix.bamenshenqi.mvp.ui.activity.MainActivity
import com.torvenix.bamenshenqi.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppCommonAdapterTest {

    private var server: BackendStandIn? = null

    @Before
    fun setUp() {
        // Clears the shared repeat-tap guard before any activity exists, so the first tap in each
        // test is not dropped.
        com.torvenix.bamenshenqi.basecommons.utils.lastClickTime = 0L
        // The layout page gives a single rank tab entry, and app-list gives one app whose jumpUrl
        // names the details activity checked in rowOpensTheAppsDetails.
        server = AppBackend.start(
            """{"api/layout/pages/zksyTop": {"templates": [{"code": "tabTop", "data": [{"name": "BT榜", "dataId": 1}]}]},
               "api/platform/v1/app-column/app-list": [{"app": {"id": 91, "name": "game91", "jumpUrl": "/appCenter/BmAppDetailActivity"},
                   "androidPackage": {"appId": 91, "packageName": "com.g91", "downloadUrl": "http://127.0.0.1:1/g91.apk"}}]}"""
        )
    }

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * Assigned by downloadButton, so it is only valid after that call; rowOpensTheAppsDetails
     * reads the started activity from it.
     */
    private lateinit var activity: MainActivity

    /** The download button of the first row of the rank tab's first list. */
    private fun downloadButton(): TextView {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        // Selects the tab by its text "排行", not by position; first throws if no tab has that text.
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "排行" })!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // Idling above runs the tab's fragment change; single() then fails unless exactly one
        // RankTabFragment is attached.
        val rank = activity.supportFragmentManager.fragments.filterIsInstance<RankTabFragment>().single()
        // The rank tab adds its list pages as child fragments, so the wait lasts until one has a
        // view, and then until row 0 is bound.
        waitFor { rank.childFragmentManager.fragments.any { it is AppCommonListFragment && it.view != null } }
        val page = rank.childFragmentManager.fragments.filterIsInstance<AppCommonListFragment>().first()
        val list = page.requireView().findViewById<RecyclerView>(com.torvenix.bamenshenqi.appcenter.R.id.rv_app_common)
        waitFor { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.torvenix.bamenshenqi.appcenter.R.id.btn_app_download)
    }

    @Test
    fun downloadButtonQueuesTheAppWithTheDownloadManager() {
        // Granted before downloadButton builds the activity, so the download tap finds the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val button = downloadButton()
        assertEquals("下载", button.text.toString())
        button.performClick()
        // Looks the entry up by the app id 91 as a Long; its stored package name must match the
        // seed, and the button must show the waiting label.
        val queued = BMDownloadService.getDownloadManager(RuntimeEnvironment.getApplication()).getDownloadInfo(91L)
        assertNotNull(queued)
        assertEquals("com.g91", queued!!.apppackagename)
        assertEquals("等待中", button.text.toString())
    }

    @Test
    fun withoutStoragePermissionNothingIsQueued() {
        // With storage permission denied, the tap must leave no entry for id 91.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        downloadButton().performClick()
        assertNull(BMDownloadService.getDownloadManager(RuntimeEnvironment.getApplication()).getDownloadInfo(91L))
    }

    @Test
    fun rowOpensTheAppsDetails() {
        (downloadButton().parent as android.view.View).performClick()
        // The download button's parent is clicked as the row, so the next started activity must be
        // BmAppDetailActivity with appId "91" as a String extra.
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(BmAppDetailActivity::class.java.name, details.component!!.className)
        assertEquals("91", details.getStringExtra("appId"))
    }
}
