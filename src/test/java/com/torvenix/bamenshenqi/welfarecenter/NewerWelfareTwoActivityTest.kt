/*
 * Drives the second new-user welfare screen under Robolectric against a backend seeded with reward
 * info and an explainer video URL. Every test goes through open(), which starts the backend, sets
 * a user token, routes to the screen with isReceive set and builds the activity from the intent
 * the router started. tearDown stops the backend and clears the user, so no login or server
 * carries over into the next test. One test claims the reward and plays the video. The other sets
 * an emulator build fingerprint and checks that no receive request reaches the backend.
 */
package com.torvenix.bamenshenqi.welfarecenter

import com.torvenix.accounttransaction.support.waitFor
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.common.base.data.record.ReceiveRecord
import com.dueeeke.videoplayer.player.VideoView
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.NewerWelfareTwoActivity
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import core.app.common.tool.utils.RouterUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewerWelfareTwoActivityTest {

    /**
     * Key of the receive endpoint. The emulator test reads it back from the backend to prove no
     * claim was sent, so it must match the path the screen posts to.
     */
    private val receivePath = "api/activity3/v1/new-user-welfare/receive"
    /**
     * Assigned only inside open(), so every test must call open() before tearDown calls stop().
     */
    private lateinit var server: BackendStandIn

    @After
    fun tearDown() {
        server.stop()
        UserInfo.clear()
    }

    private fun open(): NewerWelfareTwoActivity {
        server = AppBackend.start("""{"api/activity3/v1/new-user-welfare/reward-info": {"point": 0, "explainVideoUrl": "https://v.example/b.mp4"}}""")
        UserInfo.token = "t1"
        // The router must accept the path. The intent it starts is then taken from the application
        // shadow instead of being built by hand, so the screen gets exactly the extras the router
        // adds.
        assertTrue(RouterUtils.navigate(Bundle().apply { putBoolean("isReceive", true) }, "/userCenter/NewerWelfareTwoActivity"))
        val intent: Intent = shadowOf(BaseApplication.getInstance()).nextStartedActivity
        val activity = Robolectric.buildActivity(NewerWelfareTwoActivity::class.java, intent).setup().get()
        // Drains queued main-thread work, such as the handling of the reward-info response, before
        // any tap.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun claimsTheWelfareAndPlaysTheVideo() {
        val activity = open()
        activity.findViewById<View>(R.id.tv_receive).performClick()
        // Waits for the success toast instead of asserting at once, because the claim completes
        // asynchronously.
        waitFor { ShadowToast.getTextOfLatestToast() == "领取成功" }
        assertTrue(ReceiveRecord.hasReceived())

        val player = activity.findViewById<VideoView<*>>(R.id.dk_player)
        // The URL checked below is the explainVideoUrl seeded in open().
        activity.findViewById<View>(R.id.img_gv_common_item_play).performClick()
        assertTrue(player.isPlaying)
        assertEquals("https://v.example/b.mp4", player.url)
    }

    @Test
    fun emulatorIsRefused() {
        // Set before open(), so the fingerprint is already in place when the screen is created.
        ShadowBuild.setFingerprint("generic/sdk_gphone/emu:14/UE1A/1:user/release-keys")
        val activity = open()
        activity.findViewById<View>(R.id.tv_receive).performClick()
        assertEquals("抱歉，模拟器无法领取", ShadowToast.getTextOfLatestToast())
        // Null means the backend recorded no request on the receive path.
        assertNull(server.get(receivePath))
    }
}
