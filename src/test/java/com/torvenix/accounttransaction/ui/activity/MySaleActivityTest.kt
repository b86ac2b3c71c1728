/*
 * Exercises the my-sales screen's three pages (in audit, on sale and closed) against canned lists
 * from the local backend. Pages are switched through the ViewPager, and rows laid out by row are
 * clicked. The cancel and edit-price flows go through the latest popup window and a confirmation
 * dialog, and request bodies are read back with posted. UserInfo.minServiceCharge is static, so it
 * is set to 6 in setUp and put back to 0 in tearDown, where the activity is also destroyed.
 */
package com.torvenix.accounttransaction.ui.activity

import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.torvenix.accounttransaction.support.idle
import com.torvenix.accounttransaction.support.row
import com.torvenix.accounttransaction.support.textView
import com.torvenix.accounttransaction.support.waitFor
import com.torvenix.accounttransaction.ui.fragment.ClosedFragment
import com.torvenix.accounttransaction.ui.fragment.InAuditFragment
import com.torvenix.accounttransaction.ui.fragment.InSaleFragment
import com.torvenix.bamenshenqi.R
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MySaleActivityTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    private lateinit var server: BackendStandIn
    private lateinit var controller: ActivityController<MySaleActivity>

    /**
     * The price is ten times the id, so goods 11 costs 110; rate "5" is shown as a 5% charge.
     */
    private fun sale(id: Int, rate: String = "0") =
        """{"goodsId":$id,"title":"account$id","price":"${id * 10}","serviceChargeProportion":"$rate"}"""

    @Before
    fun setUp() {
        server = AppBackend.start(
            """{"api/account-transaction/v1/my-sale/in-audit": [${sale(1)}, ${sale(2)}],
                "api/account-transaction/v1/my-sale/on-sale": [${sale(11, "5")}, ${sale(12)}],
                "api/account-transaction/v1/my-sale/closed": [${sale(21)}],
                "api/account-transaction/v1/goods/cancel-reasons": [{"content": "不想卖了"}, {"content": "价格不合适"}]}"""
        )
        // Read by the price popup as the least charge; tearDown restores 0 so other tests are
        // unaffected.
        UserInfo.minServiceCharge = 6
        controller = Robolectric.buildActivity(MySaleActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        UserInfo.minServiceCharge = 0
        server.stop()
    }

    /**
     * Selecting the page creates its fragment. single fails if two fragments of that type exist,
     * and waitFor returns once the list has rows.
     */
    private inline fun <reified F : Fragment> page(index: Int): Pair<F, RecyclerView> {
        controller.get().findViewById<ViewPager>(R.id.vp_my_sale).currentItem = index
        idle()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<F>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return fragment to list
    }

    /**
     * Popups are not in the activity's view tree, so the test reads the latest one from the
     * application shadow.
     */
    private fun popup(): PopupWindow = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow

    private fun posted(path: String) = JsonParser.parseString(server.get(path)).asJsonArray.last().asJsonObject

    @Test
    fun inAuditCancelsWithTheChosenReasonAndOpensDetailsAndReEdit() {
        val (fragment, list) = page<InAuditFragment>(0)
        waitFor { !fragment.getViewModel().getCancelReasons().value.isNullOrEmpty() } // the popup takes the reasons loaded by then
        lastClickTime = 0L; list.row(0).findViewById<View>(R.id.tv_cancel_transaction).performClick()
        idle()
        val content = popup().contentView
        val reasons = content.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (reasons.adapter?.itemCount ?: 0) > 1 }
        // Row 1 is the second reason from the backend, which the cancel post must then carry.
        lastClickTime = 0L; reasons.row(1).performClick()
        lastClickTime = 0L; content.findViewById<View>(R.id.tvComplete).performClick()
        // A cancelled in-audit row stays in the list and only changes its status text.
        waitFor { list.row(0).findViewById<TextView>(R.id.tv_status).text == "已取消" }
        assertEquals("价格不合适", posted("api/account-transaction/v1/goods/cancel")["reason"].asString)
        assertEquals("1", posted("api/account-transaction/v1/goods/cancel")["id"].asString)

        // a cancelled row opens its details as status 6; re-edit opens the sell form
        lastClickTime = 0L; list.row(0).performClick()
        // nextStartedActivity removes the intent it returns, so the next call sees only the
        // re-edit start.
        val details = shadowOf(controller.get()).nextStartedActivity
        assertEquals("6", details.getStringExtra("status"))
        lastClickTime = 0L; list.row(1).findViewById<View>(R.id.tv_re_edit).performClick()
        val edit = shadowOf(controller.get()).nextStartedActivity
        assertEquals(IWantSellActivity::class.java.name, edit.component!!.className)
        assertEquals("2", edit.getStringExtra("id"))
    }

    @Test
    fun inSaleCancelRemovesTheRowOrRefreshesWhenItWasTheLast() {
        val (_, list) = page<InSaleFragment>(1)
        waitFor { list.adapter!!.itemCount == 2 }
        // Cancels row 1, goods 12; with no reason picked, the first reason from the backend is
        // sent.
        lastClickTime = 0L; list.row(1).findViewById<View>(R.id.tv_cancel_transaction).performClick()
        idle()
        lastClickTime = 0L; popup().contentView.findViewById<View>(R.id.tvComplete).performClick()
        // The on-sale row is removed locally, leaving one.
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast())
        assertEquals("不想卖了", posted("api/account-transaction/v1/goods/cancel")["reason"].asString)
        assertEquals("12", posted("api/account-transaction/v1/goods/cancel")["id"].asString)

        // Empties the on-sale list, so the refresh after cancelling the last row comes back empty.
        server.put("api/account-transaction/v1/my-sale/on-sale", "[]")
        Thread.sleep(450) // the complete button shares a 400 ms repeat-tap guard
        lastClickTime = 0L; list.row(0).findViewById<View>(R.id.tv_cancel_transaction).performClick()
        idle()
        lastClickTime = 0L; popup().contentView.findViewById<View>(R.id.tvComplete).performClick()
        waitFor { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun inSaleEditPriceShowsTheAmountReceivedAndSubmitsInHundredths() {
        val (_, list) = page<InSaleFragment>(1)
        waitFor { list.adapter!!.itemCount == 2 }
        lastClickTime = 0L; list.row(0).findViewById<View>(R.id.tv_re_edit).performClick()
        idle()
        var content = popup().contentView
        assertEquals("(手续费5%)", content.findViewById<TextView>(R.id.tvServiceCharge).text.toString())
        val received = content.findViewById<TextView>(R.id.tvReceivePrice)
        // The received amount is the price minus the larger of the rate share and the least charge
        // of 6: 100 gives 100 − max(5, 6) = 94, and 1000 gives 1000 − max(50, 6) = 950.
        content.findViewById<EditText>(R.id.inputPrice).setText("100")
        waitFor { received.text.toString() == "94" } // 5% is 5, below the least charge of 6
        content.findViewById<EditText>(R.id.inputPrice).setText("1000")
        waitFor { received.text.toString() == "950" }
        // Dismissing this popup means the next re-edit's popup is the one popup() returns.
        popup().dismiss()

        // item 3: a no-charge item after a charged one keeps nothing of the old rate
        lastClickTime = 0L; list.row(1).findViewById<View>(R.id.tv_re_edit).performClick()
        idle()
        content = popup().contentView
        val receivedNoCharge = content.findViewById<TextView>(R.id.tvReceivePrice)
        content.findViewById<EditText>(R.id.inputPrice).setText("5")
        // Goods 12 has rate 0, so the received amount equals the price even though the least
        // charge is 6.
        waitFor { receivedNoCharge.text.toString() == "5" }
        lastClickTime = 0L; content.findViewById<View>(R.id.btnSubmit).performClick()
        // A price of 5 is below the allowed range, so submit only shows a toast.
        assertEquals("售价须在6到10000元之间", ShadowToast.getTextOfLatestToast())

        content.findViewById<EditText>(R.id.inputPrice).setText("100")
        waitFor { receivedNoCharge.text.toString() == "100" }
        Thread.sleep(1100) // the submit button ignores taps within a second
        lastClickTime = 0L; content.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        // Submit opens a confirmation dialog, whose confirm button is found by its text in the
        // dialog window.
        lastClickTime = 0L; ShadowDialog.getLatestDialog().window!!.decorView.textView("确定").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "修改成功" }
        // The price is sent in hundredths (100 goes up as 10000) while the row still shows 100.
        assertEquals("10000", posted("api/account-transaction/v1/goods/modify-price")["price"].asString)
        assertEquals("100", list.row(1).findViewById<TextView>(R.id.tv_price).text.toString())
    }

    @Test
    fun closedRowOpensItsDetails() {
        val (_, list) = page<ClosedFragment>(2)
        lastClickTime = 0L; list.row(0).performClick()
        val details = shadowOf(controller.get()).nextStartedActivity
        assertEquals(TransactionDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("21", details.getStringExtra("id"))
        // Closed rows open their details with status 5, where a cancelled in-audit row uses 6.
        assertEquals("5", details.getStringExtra("status"))
    }
}
