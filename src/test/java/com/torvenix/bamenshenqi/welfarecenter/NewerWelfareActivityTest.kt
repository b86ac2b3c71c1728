/*
 * Tests the new-user welfare page. It covers the reward grid and top text built from reward-info,
 * a successful claim, the local refusals for an already-claimed device and an emulator, a server
 * refusal, the signed-out case, the close action when isReceive is false, and the explain video.
 * open serves reward-info, optionally signs in, navigates with the isReceive flag, and waits for
 * the grid's two cells. Only the signed-out test registers this class on the default EventBus to
 * collect WelfareEvent. tearDown unregisters it if it was registered, stops the server and clears
 * UserInfo.
 */
package com.torvenix.bamenshenqi.welfarecenter

import com.torvenix.accounttransaction.support.waitFor
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.base.data.record.ReceiveRecord
import app.common.base.ui.event.WelfareEvent
import com.dueeeke.videoplayer.player.VideoView
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.NewerWelfareActivity
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import core.app.common.tool.utils.RouterUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewerWelfareActivityTest {

    private val receivePath = "api/activity3/v1/new-user-welfare/receive"
    private lateinit var server: BackendStandIn
    /**
     * onEvent appends here. With EventBus's default posting mode, an event is delivered on the
     * thread that posts it, during the tap.
     */
    private val events = mutableListOf<WelfareEvent>()

    @Subscribe
    fun onEvent(event: WelfareEvent) { events += event }

    @After
    fun tearDown() {
        server.stop()
        UserInfo.clear()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /** Opens the page the way the home tab does (route with isReceive), signed in unless told otherwise. */
    private fun open(loggedIn: Boolean = true, isReceive: Boolean = true): NewerWelfareActivity {
        server = AppBackend.start(
            """{"api/activity3/v1/new-user-welfare/reward-info": {"point": 20, "explainVideoUrl": "https://v.example/a.mp4",
                 "goodsInfos": [{"name": "代金券", "amount": 10, "num": 2}]}}"""
        )
        if (loggedIn) UserInfo.token = "t1"
        assertTrue(RouterUtils.navigate(Bundle().apply { putBoolean("isReceive", isReceive) }, "/userCenter/NewerWelfareActivity"))
        val intent: Intent = shadowOf(BaseApplication.getInstance()).nextStartedActivity
        val activity = Robolectric.buildActivity(NewerWelfareActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<RecyclerView>(R.id.rv_quan_list)
        // Two cells: the points reward, plus the single voucher entry from goodsInfos.
        waitFor { (grid.adapter?.itemCount ?: 0) == 2 }
        return activity
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun NewerWelfareActivity.tapReceive() {
        findViewById<View>(R.id.tv_receive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheRewardsAndClaimsThem() {
        val activity = open()
        // The 20 comes from point in the served reward-info.
        assertEquals("免费领代金券\n+20积分", activity.findViewById<TextView>(R.id.tv_top_text).text.toString())
        val grid = activity.findViewById<RecyclerView>(R.id.rv_quan_list)
        assertEquals("积分", grid.row(0).findViewById<TextView>(R.id.tv_welfare_quan_text).text.toString())
        // The points cell hides its count. The voucher cell shows num 2 as its count text.
        assertEquals(View.GONE, grid.row(0).findViewById<View>(R.id.tv_quan_sum).visibility)
        assertEquals("2张", grid.row(1).findViewById<TextView>(R.id.tv_quan_sum).text.toString())
        assertEquals(View.VISIBLE, grid.row(1).findViewById<View>(R.id.tv_quan_sum).visibility)

        activity.tapReceive()
        waitFor { ShadowToast.getTextOfLatestToast() == "领取成功" }
        // The recorded claim body carries a fixed activityCode.
        assertTrue(server.get(receivePath)!!.contains("\"activityCode\":\"newUser-Welfare\""))
        // A successful claim marks the device in ReceiveRecord and leaves a dialog showing.
        assertTrue(ReceiveRecord.hasReceived())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun alreadyClaimedAndEmulatorAreRefusedWithoutAsking() {
        // Marked before the page opens, so the refusal comes from the local record and no claim
        // request is sent.
        ReceiveRecord.markReceived()
        val activity = open()
        activity.tapReceive()
        assertEquals("抱歉，已领设备无法重复领取", ShadowToast.getTextOfLatestToast())
        // the refusal sticks to the page: the next tap shows it again
        activity.tapReceive()
        assertEquals("抱歉，已领设备无法重复领取", ShadowToast.getTextOfLatestToast())
        assertNull(server.get(receivePath))
    }

    @Test
    fun emulatorIsRefused() {
        // Sets a build fingerprint that the page's emulator check matches, as the expected toast
        // shows.
        ShadowBuild.setFingerprint("generic/sdk_gphone/emu:14/UE1A/1:user/release-keys")
        val activity = open()
        activity.tapReceive()
        assertEquals("抱歉，模拟器无法领取", ShadowToast.getTextOfLatestToast())
        assertNull(server.get(receivePath))
    }

    @Test
    fun serverRefusalShowsItsMessage() {
        val activity = open()
        // Registered after open, so reward-info has already loaded and only the claim fails. The
        // page toasts the message returned with the error.
        server.putError(receivePath, 20602015, "该设备已领取")
        activity.tapReceive()
        waitFor { ShadowToast.getTextOfLatestToast() == "该设备已领取" }
    }

    @Test
    fun signedOutAsksForLoginAndWithoutIsReceiveTheButtonCloses() {
        val activity = open(loggedIn = false)
        // Registered after open, so only the event posted by the tap is collected, and it must
        // carry code 4.
        EventBus.getDefault().register(this)
        activity.tapReceive()
        assertEquals(4, events.single().code)

        // With isReceive false, the same button closes the page instead of claiming.
        val plain = open(isReceive = false)
        plain.tapReceive()
        assertTrue(plain.isFinishing)
    }

    @Test
    fun coverTapPlaysTheExplainVideo() {
        val activity = open()
        // Tapping the cover starts the player with the served explainVideoUrl, and tapping the
        // player then pauses it.
        activity.findViewById<View>(R.id.img_gv_common_item_cover).performClick()
        val player = activity.findViewById<VideoView<*>>(R.id.dk_player)
        assertTrue(player.isPlaying)
        assertEquals("https://v.example/a.mp4", player.url)
        player.performClick()
        assertEquals(false, player.isPlaying)
    }
}
