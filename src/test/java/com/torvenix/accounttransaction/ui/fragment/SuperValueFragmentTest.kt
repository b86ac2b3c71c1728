/*
 * Drives the trading tab's market list through the running app: paging, price chips, buying, the
 * game and sort filters, and the sign-in check before a purchase. Each test starts a backend that
 * answers the market's list, config and game-search paths with JSON built here, signs a user in,
 * opens the main screen and waits for the market fragment to appear inside the trading tab.
 * Replies come on the backend's own threads, so every check on loaded data waits with waitFor
 * instead of asserting at once. tearDown destroys the hosts before it clears events, the user and
 * the backend.
 */
package com.torvenix.accounttransaction.ui.fragment

import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import accounttransaction.ui.fragment.SuperValueFragment
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.accounttransaction.support.allOf
import com.torvenix.accounttransaction.support.destroyHosts
import com.torvenix.accounttransaction.support.openTradingTab
import com.torvenix.accounttransaction.support.idle
import com.torvenix.accounttransaction.support.row
import com.torvenix.accounttransaction.support.textView
import com.torvenix.accounttransaction.support.waitFor
import com.torvenix.accounttransaction.ui.activity.BuyNowActivity
import com.torvenix.accounttransaction.ui.activity.GameSearchActivity
import com.torvenix.accounttransaction.ui.activity.PurchaseRecordActivity
import com.torvenix.accounttransaction.ui.rvadapter.SuperValueConfigAdapter
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.forum.bean.LoginComplete
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import commons.basecommons.utils.SortPopup
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SuperValueFragmentTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    private lateinit var server: BackendStandIn

    /**
     * One market row of the list JSON, with totalRecharge ten times the price: account(3, 15)
     * gives id 3, price "15", role "role3" and totalRecharge "150".
     */
    private fun account(id: Int, price: Int) =
        """{"id":$id,"priceStr":"$price","roleName":"role$id","totalRecharge":"${price * 10}",
            "appInfo":{"app":{"icon":"","masterName":"game$id","nameSuffix":"(bt)"}}}"""

    @Before
    fun setUp() {
        // Twelve accounts priced 5 to 60 in steps of 5; the config offers two price chips, the
        // second with no endAmount, and the game search returns one game named Alpha.
        server = AppBackend.start(
            """{"api/account-transaction/v1/super-value/list": [${(1..12).joinToString(",") { account(it, it * 5) }}],
                "api/account-transaction/v1/super-value/config": {"topBanner": "",
                  "priceSpaces": [{"text": "0-50元", "startAmount": 0, "endAmount": 50}, {"text": "50元以上", "startAmount": 50}]},
                "api/account-transaction/v1/game/search": [{"id": 77, "name": "Alpha"}]}"""
        )
        UserInfo.token = "token-1"
        // A saved token plus a sticky LoginComplete makes the user count as signed in, and
        // fragments that register for events only after the screen opens still receive the event.
        EventBus.getDefault().postSticky(LoginComplete())
    }

    @After
    fun tearDown() {
        destroyHosts()
        // Otherwise the sticky event would outlive this test and the next test would start signed
        // in.
        EventBus.getDefault().removeAllStickyEvents()
        UserInfo.clear()
        server.stop()
    }

    private fun openMarket(): Pair<Activity, SuperValueFragment> {
        val (activity, tab) = openTradingTab()
        lateinit var market: SuperValueFragment
        // The market sits two fragment levels under the trading tab and is created after the tab
        // is shown, so the test polls until it exists.
        waitFor {
            tab.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<SuperValueFragment>().firstOrNull()?.also { market = it } != null
        }
        return activity to market
    }

    private fun SuperValueFragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerview)

    @Test
    fun marketPagesFiltersByPriceAndOpensTheBuyerNotice() {
        val (activity, market) = openMarket()
        // The first load shows ten of the twelve accounts; a second loadList brings in the
        // remaining two.
        waitFor { market.list().adapter!!.itemCount == 10 }
        market.viewModel.loadList()
        waitFor { market.list().adapter!!.itemCount == 12 }

        // the price chips come from the config; choosing one reloads from page 1
        val chips = market.requireView().findViewById<RecyclerView>(R.id.rvPriceSpace)
        waitFor { (chips.adapter as SuperValueConfigAdapter).data.size == 2 }
        // The list path now answers with one account, so the reload that the chip triggers shows
        // exactly one row, priced 15.
        server.put("api/account-transaction/v1/super-value/list", "[${account(3, 15)}]")
        chips.row(0).performClick()
        waitFor { market.list().adapter!!.itemCount == 1 }
        assertEquals("0-50元", (chips.adapter as SuperValueConfigAdapter).getSelectedText())
        // a range without an end asks for no end, not the last range's
        chips.row(1).performClick()
        // endAmount is private in the view model and is read by reflection; a chip with no end
        // must leave it at 0 and not keep the first chip's 50.
        val endAmount = market.viewModel.javaClass.getDeclaredField("endAmount").apply { isAccessible = true }
        assertEquals(0, endAmount.getInt(market.viewModel))

        // buy: the notice, then checkout with the row's account
        market.list().row(0).findViewById<View>(R.id.item_purchase).performClick()
        idle()
        // The purchase button opens a notice dialog first; only confirming it starts checkout.
        val notice = ShadowDialog.getLatestDialog()
        notice.window!!.decorView.textView("确定").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BuyNowActivity::class.java.name, started.component!!.className)
        // The extras come from the one row loaded after the chip, account(3, 15).
        assertEquals("3", started.getStringExtra(BuyNowActivity.EXTRA_ID))
        assertEquals("15", started.getStringExtra(BuyNowActivity.EXTRA_PRICE))
        assertEquals("无、role3", started.getStringExtra(BuyNowActivity.EXTRA_INFO))

        // header: purchase records
        market.requireView().findViewById<View>(R.id.tvPurchaseRecord).performClick()
        assertEquals(PurchaseRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun gameFilterComesFromTheSearchScreenAndSortFromThePopup() {
        val (activity, market) = openMarket()
        waitFor { market.list().adapter!!.itemCount == 10 }
        val root = market.requireView()
        root.findViewById<View>(R.id.tvGameFilter).performClick()
        // The game filter opens the search screen for a result, with the formSuper flag set to
        // true.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertTrue(request.intent.getBooleanExtra("formSuper", false))

        // the search screen returns the tapped game
        val search = Robolectric.buildActivity(GameSearchActivity::class.java, request.intent).setup().get()
        val games = search.findViewById<RecyclerView>(R.id.rv_games)
        waitFor { games.adapter!!.itemCount == 1 }
        games.row(0).performClick()
        val result = shadowOf(search).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // Hands the search screen's result back to the market's activity, as when the user returns
        // from that screen.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        idle()
        assertEquals("Alpha", root.findViewById<TextView>(R.id.tvGameFilter).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.ivClearGame).visibility)

        // Clearing the game resets the filter label and hides the clear button.
        root.findViewById<View>(R.id.ivClearGame).performClick()
        assertEquals("游戏筛选", root.findViewById<TextView>(R.id.tvGameFilter).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.ivClearGame).visibility)

        // sort popup: price high to low
        root.findViewById<View>(R.id.tvSort).performClick()
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.sortMask).visibility)
        // SortPopup.current is the popup that the sort tap just opened; choosing an item closes it
        // and hides the mask.
        SortPopup.current!!.contentView.textView("价格降序").performClick()
        idle()
        assertEquals("价格降序", root.findViewById<TextView>(R.id.tvSort).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.sortMask).visibility)
        // The new sort reloads from page 1, so ten rows show again.
        waitFor { market.list().adapter!!.itemCount == 10 }
    }

    @Test
    fun buyingNeedsASignedInUser() {
        // Clears the token that setUp saved, so this test runs as a guest.
        UserInfo.clear()
        val (activity, market) = openMarket()
        waitFor { market.list().adapter!!.itemCount == 10 }
        // The latest dialog before the tap: afterwards the latest dialog must still be this same
        // object and not showing, which proves no purchase notice opened.
        val before = ShadowDialog.getLatestDialog()
        market.list().row(0).findViewById<View>(R.id.item_purchase).performClick()
        idle()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals("com.torvenix.bamenshenqi.usercenter.ui.activity.LoginActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(ShadowDialog.getLatestDialog() === before)
        assertNull(before?.takeIf { it.isShowing })
    }
}
