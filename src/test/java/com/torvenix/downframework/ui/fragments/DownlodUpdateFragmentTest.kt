/*
 * Tests the download manager's update list and install flow under Robolectric. Both tests use the
 * download manager's shared record list. setUp seeds it with four records, and three of them are
 * registered as installed packages, one being the Play Store's. The list is cleared afterwards,
 * and the app-wide tap guard is reset before and after each test. One test goes from the home
 * search bar's download icon to the updates list, then checks the filtering and ignoring through
 * confirm dialogs. The other gives the first record a temporary apk and checks the installer
 * intent it starts.
 */
package com.torvenix.downframework.ui.fragments

import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.common.base.helper.utils.IgnoredUpdateStore
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.view.BmHomepageSearchView
import com.torvenix.bamenshenqi.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.downloadframework.R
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

@RunWith(RobolectricTestRunner::class)
class DownlodUpdateFragmentTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }


    /**
     * A getter, so each use reaches the list the download manager holds at that moment.
     */
    private val records get() = BMDownloadService.getDownloadManager(null).downloadInfoList

    /**
     * When installed is true, a package with that name is registered on the shadow package manager
     * so the app sees it as installed. Otherwise the package stays unknown.
     */
    private fun record(id: Long, pkg: String, installed: Boolean) = AppInfo().apply {
        appid = id; appname = "app$id"; apppackagename = pkg; modListId = 1; state = 5; appstatus = 1
        if (installed) {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg })
        }
    }

    @Before
    fun setUp() {
        // The list outlives each test, so it is emptied before seeding. Order matters: records[0]
        // is app 1.
        records.clear()
        records.addAll(listOf(record(1, "com.game.one", true), record(2, "com.game.two", true),
            record(3, "com.game.gone", false), record(4, "com.android.vending", true)))
    }

    @After
    fun tearDown() {
        records.clear()
        // the search bar's taps share one app-wide last-click time: leave none for later tests
        com.torvenix.bamenshenqi.basecommons.utils.lastClickTime = 0
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Searches the latest dialog's view tree depth first for the first Button labelled "确定" and
     * taps it; the !! throws if there is none. Idling then runs the work the tap posted.
     */
    private fun confirmLatestDialog() {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        fun find(v: View): Button? = if (v is Button && v.text == "确定") v else (v as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
        }
        find(root)!!.performClick()
        idle()
    }

    @Test
    fun searchBarDownloadIconOpensTheUpdatesListAndIgnoreRemovesApps() {
        // from the home search bar's download icon
        val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // The search bar is built directly inside a plain FragmentActivity, with no real home
        // screen.
        val searchBar = BmHomepageSearchView(home)
        home.setContentView(FrameLayout(home).apply { addView(searchBar) })
        searchBar.findViewById<View>(com.torvenix.bamenshenqi.basecommons.R.id.iv_search_download).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(DownloadManagerActivity::class.java.name, started.component!!.className)

        // Built from the recorded intent so any extras the icon set are passed on.
        val activity = Robolectric.buildActivity(DownloadManagerActivity::class.java, started).setup().get()
        idle()
        val title = activity.findViewById<TextView>(com.torvenix.bamenshenqi.R.id.tv_download_update_count)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // installed, covered apps only: the uninstalled one leaves the store, the Play Store is never listed
        assertEquals("可更新（2）", title.text.toString())
        assertEquals(2, list.adapter!!.itemCount)
        // App 3 is not installed, so it is dropped from the store. App 4 stays in the store but is
        // not listed, which leaves 2 rows.
        assertEquals(listOf(1L, 2L, 4L), records.map { it.appid })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.updateAllButton).visibility)

        // ignore one row: confirm, it leaves the list and its updates stay ignored
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_download_opration).performClick()
        confirmLatestDialog()
        // Confirming the ignore drops the count from 2 to 1.
        assertEquals("可更新（1）", title.text.toString())
        assertTrue(IgnoredUpdateStore.isIgnored("com.game.one"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.updateAllButton).visibility)

        // ignore the rest: the empty page says every app is up to date
        activity.findViewById<View>(R.id.updateAllButton).performClick()
        confirmLatestDialog()
        assertEquals("可更新（0）", title.text.toString())
        // At zero rows the empty view replaces the list.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.id_emptyView).visibility)
        assertEquals("全部应用均为最新版本", activity.findViewById<TextView>(R.id.download_text).text.toString())
    }

    @Test
    fun updateOpensTheSystemInstallerForTheDownloadedFile() {
        val app = RuntimeEnvironment.getApplication()
        // getUriForFile throws IllegalArgumentException unless the file sits under a path that the
        // provider with this authority exposes.
        val apk = java.io.File.createTempFile("game", ".apk", app.cacheDir)
        records[0].apksavedpath = apk.path
        // Granted up front so the test does not depend on a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the installer is handed a content:// address (a file:// one fails from Android 7)
        val uri = androidx.core.content.FileProvider.getUriForFile(app, "com.torvenix.bamenshenqi.fileprovider", apk)
        val installer = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
        // Registers an activity for the installer intent; without it nothing resolves the intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(installer, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "installer"; name = "Install" }
        })

        // Built without an intent, unlike the search-bar test.
        val activity = Robolectric.buildActivity(DownloadManagerActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_download_list_action).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(uri, started.data)
        // The read grant lets the installer open the content URI it was handed.
        assertTrue(started.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
