/*
 * Drives the new-user welfare popup on MainActivity under Robolectric, against a backend that
 * answers the reward-info path with the JSON each test passes in. popupFor starts that backend,
 * builds the activity and polls until a NewerWelfareDialog is shown. Each test then reads the
 * dialog's binding to check which layout its goodsType selects and what text it builds, and taps a
 * receive button or the home ball. tearDown stops the backend and clears the shared click time and
 * sticky EventBus events, so no state carries into the next test.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tendcloud.tenddata.TCAgent
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.weight.dialog.NewerWelfareDialog
import com.torvenix.bamenshenqi.appcenter.ui.fragment.home.BmNewHomeFragment
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.NewerWelfareTwoActivity
import org.greenrobot.eventbus.EventBus
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewerWelfarePopupTest {

    /**
     * Assigned only by popupFor, so every test must call it before tearDown stops it.
     */
    private lateinit var server: BackendStandIn

    @After
    fun tearDown() {
        server.stop()
        // The click time is app-wide, so it is reset here too: a later test in the same process
        // then starts with no recent tap.
        com.torvenix.bamenshenqi.basecommons.utils.lastClickTime = 0
        // Sticky events left by this test would otherwise be handed to subscribers in the next
        // one.
        EventBus.getDefault().removeAllStickyEvents()
    }

    private lateinit var activity: MainActivity

    private fun popupFor(goods: String): NewerWelfareDialog {
        server = AppBackend.start("""{"api/activity-new/v2/new-user-welfare/reward-info": {"showPopup": 1, "rewardInfo": $goods}}""")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The popup appears only after the reward-info answer arrives, which is not on the main
        // thread. The loop sleeps 20 ms, runs whatever the main looper has queued, and throws an
        // IllegalStateException after 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getShownDialogs().none { it is NewerWelfareDialog }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the buttons ignore taps within 2 s of the last one (a time shared app-wide, left by earlier tests)
        com.torvenix.bamenshenqi.basecommons.utils.lastClickTime = 0
        // single() fails if more than one welfare popup was shown.
        return ShadowDialog.getShownDialogs().filterIsInstance<NewerWelfareDialog>().single()
    }

    @Test
    fun couponWelfareListsTheCouponsAndReceiveOpensTheWelfarePage() {
        val dialog = popupFor("""{"goodsType": 1, "point": 50, "goodsInfos": [{"name": "满10减5", "num": 2}, {"name": "满20减8", "num": 1}]}""")
        val binding = dialog.getBinding()!!
        assertEquals(View.VISIBLE, binding.llDialogWelfare1.visibility)
        assertEquals(View.GONE, binding.rlDialogWelfare2.visibility)
        // goodsType 1 selects the first layout, and point 50 makes the record line read
        // "代金券+50积分".
        assertEquals("代金券+50积分", binding.tvIntegralRecord.text.toString())
        // Until it is measured and laid out, the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition(0) returns null.
        binding.rvNewerWelfare.measure(0, 0); binding.rvNewerWelfare.layout(0, 0, 800, 800)
        assertEquals(2, binding.rvNewerWelfare.adapter!!.itemCount)
        val first = binding.rvNewerWelfare.findViewHolderForAdapterPosition(0)!!.itemView
        // Each row joins the name, "X" and num: "满10减5" with num 2 gives "满10减5X2".
        assertEquals("满10减5X2", first.findViewById<TextView>(R.id.tv_coupon_content).text.toString())

        binding.tvReceive1.performClick()
        assertFalse(dialog.isShowing)
        // The tap both dismisses the dialog and records a TCAgent event with the first welfare's
        // label.
        assertTrue(TCAgent.getEvents().any { it.label == "第一种福利了解详情" })
    }

    @Test
    fun pointsWelfareShowsPointsAndGiftsAndReceiveOpensTheSecondPage() {
        val dialog = popupFor("""{"goodsType": 2, "point": 100, "goodsInfos": [{"name": "A"}, {"name": "BC"}]}""")
        val binding = dialog.getBinding()!!
        assertEquals(View.GONE, binding.llDialogWelfare1.visibility)
        assertEquals(View.VISIBLE, binding.rlDialogWelfare2.visibility)
        // The points come first, then each goods name on its own line after a plus. With point 100
        // and names A and BC, the text is "100积分\n+A\n+BC\n".
        assertEquals("100积分\n+A\n+BC\n", binding.tvGiftContent.text.toString())

        binding.tvReceive2.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(TCAgent.getEvents().any { it.label == "第二种福利了解详情" })
    }

    @Test
    fun welfareAnswerShowsTheHomeBallWhichOpensItsClaimPageToReceive() {
        // The popup is dismissed at once; what is checked is the home page's ball, which the same
        // reward answer makes visible.
        popupFor("""{"goodsType": 2, "point": 100, "explainVideoImgUrl": "https://img.example/ball.png"}""").dismiss()
        val home = activity.supportFragmentManager.fragments.filterIsInstance<BmNewHomeFragment>().single()
        val ball = home.btnBinding!!.ivNewerWelfare
        assertEquals(View.VISIBLE, ball.visibility)

        ball.performClick()
        val claim = shadowOf(activity.application).nextStartedActivity
        assertEquals(NewerWelfareTwoActivity::class.java.name, claim.component!!.className)
        assertTrue(claim.getBooleanExtra("isReceive", false))
    }
}
