/*
 * Exercises the welfare tab of the main screen: the card list fetched from the welfare endpoint
 * and the sign-in shortcut built from the sign-task info. openWelfareTab seeds the backend with
 * two cards and a caller-supplied signInfo array, builds the main activity and selects the tab
 * with the matching label. It then idles the main looper and returns the activity together with
 * the view of its single WelfareFragment. Tests wait for asynchronous binding before asserting. A
 * token set before openWelfareTab makes the user count as signed in, and tearDown resets the token
 * and the shared tap guard.
 */
package com.torvenix.bamenshenqi.welfarecenter

import com.torvenix.accounttransaction.support.waitFor
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torvenix.bamenshenqi.mvp.ui.activity.MainActivity
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.ui.fragment.WelfareFragment
import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import com.torvenix.bamenshenqi.appcenter.ui.activity.SignTaskActivity
import com.torvenix.bamenshenqi.usercenter.ui.activity.LoginActivity
import com.torvenix.bamenshenqi.webmodule.ui.activity.WebViewActivity
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelfareFragmentTest {

    /**
     * Set in openWelfareTab, so every test must call it before tearDown calls stop().
     */
    private lateinit var server: BackendStandIn

    @After
    fun tearDown() {
        server.stop()
        UserInfo.clear()
        // Reset after the test as well, so tests in other classes do not start inside the guard.
        lastClickTime = 0
    }

    /**
     * Returns a Pair so tests can destructure the activity, for started intents, and the fragment
     * view, for its widgets.
     */
    private fun openWelfareTab(signInfo: String): Pair<MainActivity, View> {
        lastClickTime = 0 // the no-repeat guard is shared by all views, also across tests
        // signInfo is spliced into the raw JSON unchanged, so the caller must pass a valid JSON
        // array.
        server = AppBackend.start(
            """{"api/platform/v1/welfare/list": [{"introduction": "新人福利", "icon": "", "url": "https://w.example/new"},
                                                  {"introduction": "充值返利", "icon": "", "url": "https://w.example/rebate"}],
               "api/task/v1/sign-task/info": {"integralDoublingState": 1, "signInfo": $signInfo}}"""
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(com.torvenix.bamenshenqi.R.id.main_tabs)
        // Finds the tab by its label, so a change in tab order does not break the test. first
        // throws if no tab has that label.
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "福利" })!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the main activity hosts no WelfareFragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WelfareFragment>().single()
        return activity to fragment.requireView()
    }

    @Test
    fun welfareTabListsCardsAndOpensOneOnTap() {
        val (activity, view) = openWelfareTab("""[{"signStatus":1,"point":5},{"signStatus":0,"point":10},{"signStatus":0,"point":15}]""")
        val list = view.findViewById<RecyclerView>(R.id.recycler_view_welfare)
        // Waits until both seeded cards reach the adapter. A missing adapter counts as 0 items.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        // RecyclerView creates no rows until it has been measured and laid out, so it is sized to
        // 1080x1920 before any holder is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Position 1 is the second seeded card, the one with the rebate url.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("充值返利", row.findViewById<TextView>(R.id.tv_welfare_item_content).text.toString())
        row.performClick()
        // The activity shadow records the next started intent. Its url extra must equal the url
        // seeded for the tapped card.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("https://w.example/rebate", opened.getStringExtra("url"))
    }

    @Test
    fun signShortcutShowsTodaysPointsAndAsksForLoginWhenSignedOut() {
        val (activity, view) = openWelfareTab("""[{"signStatus":1,"point":5},{"signStatus":0,"point":10},{"signStatus":0,"point":15}]""")
        val container = view.findViewById<View>(R.id.ll_welfare_sign_container)
        waitFor { container.visibility == View.VISIBLE }
        assertEquals("签到", view.findViewById<TextView>(R.id.tv_welfare_sign_bt).text.toString())
        // With only day one signed, the tip shows 10, the point value of the first unsigned entry.
        assertEquals("今日签到可领取10积分", view.findViewById<TextView>(R.id.tv_welfare_sign_tip).text.toString())

        container.performClick()
        // No token is set in this test, so the tap starts the login screen instead of the sign
        // page.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun signedTodayShowsTomorrowsPointsDimmed() {
        // Set before the tab opens, so the fragment already treats the user as signed in when it
        // loads.
        UserInfo.token = "t1"
        val (_, view) = openWelfareTab("""[{"signStatus":1,"point":5},{"signStatus":1,"point":10},{"signStatus":0,"point":15}]""")
        val button = view.findViewById<TextView>(R.id.tv_welfare_sign_bt)
        waitFor { button.text.toString() == "已签到" }
        // The first two entries are signed, so the next unsigned one, worth 15, is offered for
        // tomorrow.
        assertEquals("明日签到可领取15积分", view.findViewById<TextView>(R.id.tv_welfare_sign_tip).text.toString())
        // The dimmed look is checked through the background drawable's alpha: 80 on the 0–255
        // scale.
        assertEquals(80, button.background.alpha)
    }

    @Test
    fun signedInTapOpensTheSignPageWithAutoSign() {
        UserInfo.token = "t1"
        val (activity, view) = openWelfareTab("""[{"signStatus":1,"point":5},{"signStatus":0,"point":10},{"signStatus":0,"point":15}]""")
        val container = view.findViewById<View>(R.id.ll_welfare_sign_container)
        waitFor { container.visibility == View.VISIBLE }
        container.performClick()
        // This start is read from the application's shadow, not the activity's.
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(SignTaskActivity::class.java.name, opened.component!!.className)
        // The default of false makes a missing autoSign extra fail the check.
        assertEquals(true, opened.getBooleanExtra("autoSign", false))
    }
}
