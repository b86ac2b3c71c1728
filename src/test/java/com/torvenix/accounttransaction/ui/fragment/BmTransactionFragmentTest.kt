/*
 * Checks the trading tab of the main screen against a local backend serving the home params and
 * the refund notice. openTradingTab builds the activity and selects the tab, and the fragment's
 * data is read through the activity-scoped BmTransactionViewModel. destroyHosts in tearDown
 * destroys the activity so its fragments leave the event bus before the next test. The refund
 * notice appears only after the guide overlay is tapped, and a saved preference keeps it away on a
 * later CommonEvent.
 */
package com.torvenix.accounttransaction.ui.fragment

import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.view.View
import android.widget.CheckBox
import com.torvenix.accounttransaction.support.allOf
import com.torvenix.accounttransaction.support.destroyHosts
import com.torvenix.accounttransaction.support.openTradingTab
import com.torvenix.accounttransaction.support.idle
import com.torvenix.accounttransaction.support.textView
import com.torvenix.accounttransaction.support.waitFor
import com.torvenix.accounttransaction.viewModel.BmTransactionViewModel
import com.torvenix.bamenshenqi.R
import com.torvenix.base.commons.event.CommonEvent
import com.torvenix.base.commons.utils.PermissionUtils
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import androidx.lifecycle.ViewModelProvider
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BmTransactionFragmentTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = AppBackend.start(
            """{"api/account-transaction/v1/home/params": {"switchVo": {"accountRecycle": 0}},
                "api/account-transaction/v1/home/refund-switch": {"status": 1, "content": "未成交的订单全额退款"}}"""
        )
    }

    @After
    fun tearDown() {
        destroyHosts()
        server.stop()
    }

    @Test
    fun tradingTabLoadsParamsAndShowsItsTitleStrip() {
        val (activity, fragment) = openTradingTab()
        val root = fragment.requireView()
        val recovery = root.findViewById<View>(R.id.recoveryLayout)
        // accountRecycle 0 hides the recovery layout; waitFor covers the params load arriving from
        // background threads.
        waitFor { recovery.visibility == View.GONE }

        // item 15: the navigator is attached, with the one title
        val navigator = root.findViewById<MagicIndicator>(R.id.indicator).navigator as CommonNavigator
        assertEquals(1, navigator.adapter.count)
        root.textView("小号交易")
        // One page, matching the single title in the navigator.
        assertTrue(root.findViewById<androidx.viewpager.widget.ViewPager>(R.id.transactionIndexContent).adapter!!.count == 1)
        assertTrue(ViewModelProvider(activity)[BmTransactionViewModel::class.java].initParams.value?.switchVo?.accountRecycle == 0)

        // pull to refresh loads the params again
        server.put("api/account-transaction/v1/home/params", """{"switchVo": {"accountRecycle": 1}}""")
        // autoRefresh runs the same reload a pull does, and accountRecycle 1 then shows the
        // layout.
        root.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        waitFor { recovery.visibility == View.VISIBLE }
    }

    @Test
    fun refundNoticeFollowsTheGuideAndCanBeTurnedOff() {
        val (activity, fragment) = openTradingTab()
        // Scoped to the activity, so this is the same instance whose data the fragment loaded.
        val vm = ViewModelProvider(activity)[BmTransactionViewModel::class.java]
        waitFor { !vm.refundContent().value.isNullOrEmpty() }

        // showing the tab (its first event): the guide overlay; the notice follows its dismissal
        assertNull(ShadowDialog.getLatestDialog())
        val decor = activity.window.decorView
        // The overlay is the last clickable direct child of the decor view, laid on top of the
        // content.
        val overlay = decor.allOf<View>().last { it.isClickable && it.parent === decor }
        overlay.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.window!!.decorView
        content.textView("未成交的订单全额退款")

        // "don't show again", then the button: no notice on the next event
        content.allOf<CheckBox>().single().isChecked = true
        content.textView("我知道了").performClick()
        idle()
        // The checked box stored true under DIALOG_KEY.
        assertTrue(PermissionUtils.getBoolean(activity, PermissionUtils.DIALOG_KEY))
        // Posts the event again; the latest dialog stays the old, dismissed one, so no new notice
        // was made.
        EventBus.getDefault().post(CommonEvent(10))
        idle()
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertFalse(dialog.isShowing)
        // The fragment was still attached when it handled the event.
        assertTrue(fragment.isAdded)
    }
}
