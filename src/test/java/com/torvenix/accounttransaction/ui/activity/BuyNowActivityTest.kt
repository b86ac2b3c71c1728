/*
 * Checks the buy-now screen against a local backend whose JSON map gives one canned answer per API
 * path. server.put swaps an answer mid-test, and server.get returns what the app posted to a path
 * as a JSON array, which posted reads. Each test opens the activity with goods id 9 and a price,
 * waits for the loads, then taps and reads texts and toasts. The balance of 2550 appears on screen
 * as a deduction of 25.
 */
package com.torvenix.accounttransaction.ui.activity

import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.JsonParser
import com.torvenix.accounttransaction.support.idle
import com.torvenix.accounttransaction.support.waitFor
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BuyNowActivityTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        // the pay service answers "unpaid" for every order until a test says otherwise
        server = AppBackend.start(
            """{"api/pay/v1/bmb/account": {"bmbAmount": 2550},
                "api/pay/v1/channel/list": [{"code": "wechat", "name": "微信"}],
                "api/pay/v1/order/query": {"status": 0},
                "api/account-transaction/v1/goods/status": {"status": "1"},
                "api/account-transaction/v1/goods/sale/details": {"goodsDetails": {"title": "Alpha account"}}}"""
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun open(price: String) = Robolectric.buildActivity(BuyNowActivity::class.java,
        Intent(BaseApplication.getAppContext(), BuyNowActivity::class.java)
            .putExtra(BuyNowActivity.EXTRA_ID, "9").putExtra(BuyNowActivity.EXTRA_PRICE, price)).setup().get()

    private fun BuyNowActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The last array element is the newest post, so repeated posts to one path read the latest
     * body.
     */
    private fun posted(path: String) = JsonParser.parseString(server.get(path)).asJsonArray.last().asJsonObject

    @Test
    fun deductionTogglesThePriceAndAChannelPaymentStaysUnpaidUntilThePayServiceSaysPaid() {
        val activity = open("30")
        // Waits for both loads: the title from the sale details and the deduction from the
        // balance.
        waitFor { activity.text(R.id.tv_goods_title) == "Alpha account" && activity.text(R.id.tv_deduction) == "25" }
        // The deduction starts off, so the total is the full price of 30.
        assertEquals("合计：30个平台币", activity.text(R.id.tv_real_price))
        val channels = activity.findViewById<LinearLayout>(R.id.ll_pay_channels)
        waitFor { channels.childCount == 1 }

        // item 4: the channels are kept, so toggling asks for them no more
        server.put("api/pay/v1/channel/list", "[]")
        val toggle = activity.findViewById<ImageView>(R.id.iv_deduction)
        // Turning the deduction on takes 25 from 30, leaving 5, so the channels stay visible.
        toggle.performClick()
        idle()
        assertEquals("-25", activity.text(R.id.tv_deduction))
        assertEquals("合计：5个平台币", activity.text(R.id.tv_real_price))
        assertEquals(R.drawable.ic_pay_select, shadowOf(toggle.drawable).createdFromResId)
        assertEquals(View.VISIBLE, channels.visibility)
        toggle.performClick()
        toggle.performClick()
        // The sleep gives any channel reload time to arrive, so a count still at 1 against an
        // empty server list shows that none happened.
        Thread.sleep(300)
        idle()
        assertEquals(1, channels.childCount)

        activity.findViewById<View>(R.id.btn_pay).performClick()
        // The order query answers status 0, so paying leaves the activity open with the unpaid
        // toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertEquals("9", posted("api/account-transaction/v1/goods/buy")["id"].asString)
        // The deduction of 25 went with the order payment, through the wechat channel.
        assertEquals("25", posted("api/account-transaction/v1/order/pay")["deduction"].asString)
        assertEquals("wechat", posted("api/account-transaction/v1/order/pay")["channel"].asString)
        assertFalse(activity.isFinishing)

        // Status 1 from the order query makes the next tap finish the activity.
        server.put("api/pay/v1/order/query", """{"status": 1}""")
        activity.findViewById<View>(R.id.btn_pay).performClick()
        waitFor { activity.isFinishing }
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBalanceCoveringThePricePaysWithCoinsAndGrantsTheReturnCoins() {
        val activity = open("20")
        waitFor { activity.text(R.id.tv_deduction) == "25" }
        activity.findViewById<View>(R.id.iv_deduction).performClick()
        idle()
        // With a price of 20, the deduction is capped at the price, the total drops to 0 and no
        // channel is needed, so the channels are hidden.
        assertEquals("-20", activity.text(R.id.tv_deduction))
        assertEquals("合计：0个平台币", activity.text(R.id.tv_real_price))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_pay_channels).visibility)

        server.put("api/pay/v1/order/query", """{"status": 1}""")
        activity.findViewById<View>(R.id.btn_pay).performClick()
        // The grant post can land after the finish, so the test waits for both.
        waitFor { activity.isFinishing && server.get("api/activity3/v1/account-transaction/grant-bmd") != null }
        assertEquals("20", posted("api/pay/v2/bmb/pay")["amount"].asString)
        assertEquals("account-transaction-return-bmd", posted("api/activity3/v1/account-transaction/grant-bmd")["activityCode"].asString)
    }

    @Test
    fun soldGoodsAreReported() {
        // Goods status "4" makes the screen report the goods as gone and never post a buy request.
        server.put("api/account-transaction/v1/goods/status", """{"status": "4"}""")
        open("30")
        waitFor { ShadowToast.getTextOfLatestToast() == "该小号已出售或已关闭" }
        assertTrue(server.get("api/account-transaction/v1/goods/buy") == null)
    }
}
