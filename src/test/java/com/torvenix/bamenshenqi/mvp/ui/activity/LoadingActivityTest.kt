/*
 * Runs LoadingActivity through its start paths: the first-run agreement dialog, a cached ad with a
 * countdown, starting offline, and the filings link. The backend answers the open page, the
 * channel config and the filings text. SpHelper's isNotFirstStart flag decides whether the
 * agreement dialog shows. Because the screen mixes timed main-thread steps with background
 * requests, idle advances virtual time in small steps while giving real time to the requests.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity

import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.basecommons.utils.SpHelper
import com.torvenix.bamenshenqi.download.utils.DiskCache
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadingActivityTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    private lateinit var backend: BackendStandIn
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = AppBackend.start(
            """{"api/layout/pages/zksyOpenPage": {"templates": []},
                "api/platform/v2/vest-bag-config/list-by-channel-version": {"allDisplaySwitch": "0"},
                "api/public/v1/config/list-by-keys": {"bamen_app_filings": {"value": "备案 1号"}}}"""
        )
        // Grants both permissions to the application before each test builds the screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Counts virtual time: each round sleeps 10 ms of real time, then advances the main looper 50
     * ms. idle(1000) is therefore 20 rounds, 1000 ms on the looper and about 200 ms of real time.
     */
    private fun idle(ms: Long) {
        var done = 0L
        while (done < ms) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            done += 50
        }
    }

    @Test
    fun firstRunAgreedReachesMainScreen() {
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        idle(1000)
        // Without isNotFirstStart, the agreement dialog is the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tv_dialog_confirm).performClick()
        idle(500)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Agreeing stores isNotFirstStart, the flag the other tests set to skip the dialog.
        assertTrue(SpHelper.getBoolean("isNotFirstStart"))
        // the filings text the server hands out replaces the default one
        assertEquals("备案 1号", activity.findViewById<android.widget.TextView>(R.id.tv_filings).text.toString())
    }

    @Test
    fun firstRunDisagreedCloses() {
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        idle(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_dialog_cancel).performClick()
        idle(100)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(!SpHelper.getBoolean("isNotFirstStart"))
    }

    @Test
    fun cachedAdShowsWithCountdownAndSkipGoesOn() {
        SpHelper.putBoolean("isNotFirstStart", true)
        // Puts the ad where the screen reads it on start; overTime 3 is the second count the
        // countdown starts from.
        DiskCache.get(app).put("advObject", """{"id":7,"name":"ad","imgUrl":"","overTime":3}""", 259200)
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        // After 900 ms the ad is up and the countdown reads 3; another 1000 ms takes it to 2, one
        // step per second.
        idle(900)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_adv_container).visibility)
        val countdown = activity.findViewById<android.widget.TextView>(R.id.tv_countdown)
        assertEquals(activity.getString(R.string.splash_time, 3), countdown.text.toString())
        idle(1000)
        assertEquals(activity.getString(R.string.splash_time, 2), countdown.text.toString())
        // Tapping the countdown skips the rest and starts MainActivity at once, with no further
        // idling.
        countdown.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun offlineGoesStraightToMainScreen() {
        SpHelper.putBoolean("isNotFirstStart", true)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Reports a disconnected Wi-Fi network as the active one.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        backend.stop() // no server answers either
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        idle(2500)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun filingsLinkOpensBrowserChooser() {
        SpHelper.putBoolean("isNotFirstStart", true)
        // The link that the filings text opens is read from SpHelper, not from the backend.
        SpHelper.putString("bamen_app_filings_jumpUrl", "https://beian.example.com/")
        // Registers one activity able to handle the VIEW intent for the link.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://beian.example.com/")),
            android.content.pm.ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "browser"; name = "Browser" }
            }
        )
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_filings).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        // The click wraps the VIEW intent in a chooser, whose EXTRA_INTENT carries the link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://beian.example.com/", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.dataString)
    }
}
