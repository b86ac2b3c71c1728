/*
 * Opens the app details activity for app 7 through its router path, with a stub that reports one
 * recharge gift. The test then finds the recharge gift fragment in a child fragment manager and
 * checks its first row. That row shows the gift name and a nested list of two application records
 * whose buttons differ by record type. It also has a copy control that must put the account's code
 * on the clipboard and show a dialog.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import com.torvenix.accounttransaction.support.waitFor
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails.AppRechargeGiftFragment
import com.torvenix.bamenshenqi.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import core.app.common.tool.utils.RouterUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppRechargeGiftAdapterTest {
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        // Clears the shared repeat-tap guard so the copy tap below is not dropped as a repeat.
        com.torvenix.bamenshenqi.basecommons.utils.lastClickTime = 0L
        // The count response reports one recharge gift and no others. That gift has one account
        // code and two records: type 2 with a code, and type 4 without one.
        server = AppBackend.start(
            """{"api/platform/v1/app/details": {"appInfo": {"app": {"id": 7, "name": "Game7"},
                   "androidPackage": {"appId": 7, "packageName": "com.example.game7"}}, "peripheralInfo": {"appId": 7}},
               "api/platform/v1/app/normal-request-flag": {"isNormalRequestFlg": 1},
               "api/gift/v1/gift-bag/count": {"generalCount": 0, "rechargeCount": 1, "vipCount": 0},
               "api/gift/v1/recharge-gift/list": [{"giftBag": {"id": 31, "name": "充值礼包", "remark": "进游戏邮箱领取"},
                   "childUserCdkList": [{"childUserNick": "小号1", "cdk": "RC-1"}],
                   "applicationRecordList": [{"childUserNick": "小号1", "promptingStr": "已发放", "type": 2, "cdk": "RC-1"},
                                             {"childUserNick": "小号2", "promptingStr": "已驳回", "type": 4}]}]}"""
        )
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun rechargeGiftsShowTheRecordsAndCopyACode() {
        // RouterUtils resolves the route string to the activity class, so the test opens the class
        // that route maps to; !! fails if the route is unknown.
        val page = RouterUtils.classOf("/appCenter/BmAppDetailActivity")!!
        val intent = Intent().setClassName("com.torvenix.bamenshenqi", page.name).putExtra("appId", "7")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(page as Class<BmAppDetailActivity>, intent).setup().get()
        // The gift fragment sits one level down in another fragment's child manager, so the search
        // flattens those managers and takes the first gift fragment that has a view.
        fun gifts() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AppRechargeGiftFragment>().firstOrNull { it.view != null }
        waitFor { gifts() != null }
        val list = gifts()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the single seeded gift and a bound holder at position 0.
        waitFor { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("充值礼包", row.findViewById<TextView>(R.id.tv_recharge_gift_name).text.toString())

        val records = row.findViewById<RecyclerView>(R.id.rv_gift_account)
        // measure(0, 0) passes unspecified specs, and layout then gives the nested list 1000x1000,
        // so both record rows get holders.
        records.measure(0, 0); records.layout(0, 0, 1000, 1000)
        // The record with type 2 gets the view-code label and the record with type 4 gets the
        // re-edit label.
        val buttons = (0 until 2).map { records.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_re_edit) }
        assertEquals(listOf("查看礼包码", "重新编辑"), buttons.map { it.text.toString() })

        // Copying must place "RC-1", the first account's code, on the system clipboard and leave a
        // dialog showing.
        row.findViewById<View>(R.id.tv_copy_cdk).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("RC-1", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
