/*
 * Exercises the app details screen, opened through its router path for app 7, against one backend
 * answer set in setUp that covers the details, gift, VIP gift, rebate and report paths.
 * openDetails builds the activity and waits for the tail fragment. find and allFragments locate
 * nested pages once their views exist, and tap clears the shared click time before clicking. Tests
 * tap views or call adapter handlers directly, build follow-up activities from the intents they
 * start, and read back the bodies of requests the backend received. Every built controller goes
 * into opened so that tearDown can destroy it.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity.appdetail

import com.torvenix.accounttransaction.support.allOf
import com.torvenix.accounttransaction.support.idle
import com.torvenix.accounttransaction.support.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.event.RebateEvent
import com.torvenix.bamenshenqi.appcenter.ui.activity.SecurePaymentActivity
import com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.AppReportActivity
import com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.GameLabelActivity
import com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.GiftDetailsActivity
import com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.RecentUpdatesActivity
import com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.VipGiftDetailsActivity
import com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails.AppDetailsGiftTabFragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails.AppDetailsTailFragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails.AppGiftFragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails.AppVipGiftFragment
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import core.app.common.tool.utils.RouterUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
class BmAppDetailActivityTest {
    private lateinit var server: BackendStandIn
    /**
     * Controllers of every activity a test builds; tearDown tears them down newest first.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        // Tests start signed out; those that need a user set UserInfo.token themselves.
        UserInfo.clear()
        // Answers are keyed by request path. The tests read back app id 7 and taurusGameId 70,
        // three activity rows, and two gift bags (the second with bagForm 1). They also use VIP
        // gift 21 priced 600 and shown as "6元", and two report reasons.
        server = AppBackend.start(
            """{"api/platform/v1/app/details": {"appInfo": {
                   "app": {"id": 7, "name": "Game7", "taurusGameId": 70},
                   "androidPackage": {"appId": 7, "packageName": "com.example.game7", "version": "1.0", "versionCode": "1", "sizeStr": "10M"},
                   "appDetail": {"introduction": "好玩的游戏", "content": "版本较旧 求更新"}, "tags": [{"name": "RPG"}],
                   "appVersionRecords": [{"version": "1.0", "publishTime": "2024-05-01 10:00:00", "content": "修复问题"}],
                   "appScreenshots": [{"url": "shot1"}, {"url": "shot2"}]},
                 "peripheralInfo": {"appId": 7,
                   "gameActivityList": [{"id": 1, "type": 1, "activityName": "首充活动", "activityTypeStr": "活动", "jumpUrl": "https://example.com/act"},
                     {"id": 2, "type": 1, "activityName": "活动2"}, {"id": 3, "type": 1, "activityName": "活动3"}],
                   "transferenceWelfare": {"transferencePlanWelfare": [{"outRebateRateStr": "10%", "inRebateRateStr": "5%"}]},
                   "rebateDetails": {"gameActivityId": 5, "gainWay": 1, "state": 1, "gainWayStr": "申请发放",
                     "rechargeRebateGrade": [{"rechargeAmountText": "100"}, {"rechargeAmountText": "500"}], "rechargeRuleText": "规则"}},
                 "interestAppList": [{"app": {"id": 8, "name": "Game8"}}]},
               "api/platform/v1/app/normal-request-flag": {"isNormalRequestFlg": 1},
               "api/rebate/v1/rebate/unread-info": {"isReadFlag": true, "rebatePropsVos": [{"actTitle": "返利", "cardNo": "X1"}]},
               "api/gift/v1/gift-bag/count": {"generalCount": 1, "rechargeCount": 0, "vipCount": 1},
               "api/gift/v1/gift-bag/list-by-app-id": {"giftBagVoList": [{"giftBag": {"id": 11, "appId": 7, "name": "新手礼包", "remainNum": 5, "remark": "说明"}},
                   {"giftBag": {"id": 12, "appId": 7, "name": "安装礼包", "bagForm": 1}}],
                 "giftBagRedDot": {"state": 1, "code": "c1"}},
               "api/gift/v1/gift-bag/details": {"giftBag": {"id": 11, "name": "新手礼包", "content": "元宝x100", "remark": "每人一次"}},
               "api/gift/v1/vip-gift/details": {"id": 21, "name": "VIP礼包", "content": "元宝x1000", "remark": "VIP3可购"},
               "api/gift/v1/vip-gift/list": {"receive": 0, "vipGiftBagVoList": [{"id": 21, "appId": 7, "name": "VIP礼包", "price": 600, "priceStr": "6元", "remainNum": 3}]},
               "api/vip/v1/user/check-vip": {"condition": 1},
               "api/platform/v1/app-report/reason-list": [{"id": 1, "content": "侵权"}, {"id": 2, "content": "诈骗"}]}"""
        )
    }

    @After
    fun tearDown() {
        // runCatching keeps one controller that fails to pause, stop or destroy from stopping the
        // cleanup of the rest and of the backend.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        UserInfo.clear()
    }

    /** The details screen as the route opens it, with both pages shown. */
    private fun openDetails(): BmAppDetailActivity {
        // The route resolves to the class the app itself opens; !! fails the test if the route is
        // not registered.
        val page = RouterUtils.classOf("/appCenter/BmAppDetailActivity")!!
        // The app id is passed as the string "7", which matches the app in the details answer.
        val intent = Intent().setClassName("com.torvenix.bamenshenqi", page.name).putExtra("appId", "7")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(page as Class<BmAppDetailActivity>, intent).also { opened += it }.setup().get()
        // Callers start once the tail fragment is attached, which is the last page the details
        // screen adds.
        waitFor { activity.supportFragmentManager.fragments.any { it is AppDetailsTailFragment } }
        return activity
    }

    private inline fun <reified T : Fragment> FragmentActivity.find(): T {
        // A fragment counts only once its view exists, because callers go straight to
        // requireView(). Only top-level fragments and their direct children are searched.
        waitFor { allFragments().any { it is T && it.view != null } }
        return allFragments().filterIsInstance<T>().first()
    }

    private fun FragmentActivity.allFragments(): List<Fragment> =
        supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    /**
     * Collects the text of every TextView below a view, depth first. Buttons are TextViews too,
     * and any other leaf adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A tap on a view that ignores taps within an interval of the last one anywhere. */
    private fun View.tap() {
        // Clearing the shared time makes this tap count even right after another one.
        com.torvenix.bamenshenqi.basecommons.utils.lastClickTime = 0L
        performClick()
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun Fragment.shown(id: Int) = requireView().findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun pagesSitBelowTheHeaderAndTheirTabsTurnThem() {
        val activity = openDetails()
        idle()
        val pager = activity.binding.appDetailVp
        // A zero-height header would let the top-equals-bottom check pass with nothing shown, so
        // the height is checked first.
        assertTrue(activity.binding.detailAppbar.height > 0)
        assertEquals(activity.binding.detailAppbar.bottom, pager.top)
        val tabs = activity.binding.appDetailsMagic.allOf<SimplePagerTitleView>()
        assertEquals(listOf("详情", "礼包"), tabs.map { it.text.toString() })
        // The titles follow page order, so tapping the second turns the pager to item 1.
        tabs[1].performClick()
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun tailShowsTheAppsDetailsActivitiesRebateAndGuessYouLike() {
        val tail = openDetails().find<AppDetailsTailFragment>()
        assertEquals("好玩的游戏", tail.text(R.id.tv_introduction))
        // All three activity rows from the details answer are added to the list.
        assertEquals(3, tail.requireView().findViewById<android.view.ViewGroup>(R.id.ll_activities).childCount)
        assertTrue(tail.shown(R.id.tv_activity_expand))   // more rows than shown: the expand label offers the rest
        // The label's count is the number of activity rows, here 3.
        assertEquals("展开(3)", tail.text(R.id.tv_activity_expand))
        assertTrue(tail.shown(R.id.rl_rebate))
        assertEquals("申请发放", tail.text(R.id.tv_gain_way))
        assertTrue(tail.shown(R.id.rl_guess_like))
        // The rebate notice shows only after the unread-info answer, which comes in separately
        // from the details.
        waitFor { tail.shown(R.id.tv_rebate_notice) }
    }

    @Test
    fun tailRowsOpenTheirPages() {
        val activity = openDetails()
        val tail = activity.find<AppDetailsTailFragment>()
        val view = tail.requireView()
        // Each call takes the next started intent off the queue, so the checks below must follow
        // the order of the taps.
        fun opened() = shadowOf(activity).nextStartedActivity

        view.findViewById<android.view.ViewGroup>(R.id.ll_activities).getChildAt(0).performClick()
        assertEquals("https://example.com/act", opened().getStringExtra("url"))

        view.findViewById<View>(R.id.tv_transfer).performClick()
        // The transfer page's URL ends with the app id from the details answer.
        assertTrue(opened().getStringExtra("url")!!.endsWith("transfer-welfare/index?appId=7"))

        // The guess-you-like row opens another details page and carries the interest app's id 8 as
        // a string.
        view.findViewById<android.view.ViewGroup>(R.id.ll_guess_like).getChildAt(0).tap()
        val like = opened()
        assertEquals(BmAppDetailActivity::class.java.name, like.component!!.className)
        assertEquals("8", like.getStringExtra("appId"))

        view.findViewById<android.view.ViewGroup>(R.id.ll_screenshots).getChildAt(1).performClick()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        // Tapping the second screenshot opens a viewer dialog whose pager starts at index 1, the
        // tapped image.
        assertEquals(1, (viewer.window!!.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as androidx.viewpager.widget.ViewPager).currentItem)
    }

    @Test
    fun rebateNoticeShowsTheGiftCodesThenMarksThemRead() {
        val tail = openDetails().find<AppDetailsTailFragment>()
        waitFor { tail.shown(R.id.tv_rebate_notice) }
        tail.requireView().findViewById<View>(R.id.tv_rebate_notice).tap()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The code line is built from cardNo X1 in the unread rebate answer.
        assertTrue(texts(dialog.window!!.decorView).contains("礼包码：X1"))
        waitFor { server.get("api/gift/v1/gift-bag/update-read-mark") != null }
        // The read mark carries taurusGameId 70, not the app id 7.
        assertTrue(server.get("api/gift/v1/gift-bag/update-read-mark")!!.contains("\"gameId\":\"70\""))
    }

    @Test
    fun anInstallOnlyGiftAsksToInstallTheAppFirst() {
        val activity = openDetails()
        val gifts = activity.find<AppGiftFragment>()
        val adapter = gifts.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as com.torvenix.bamenshenqi.appcenter.ui.adapter.AppGiftAdapter
        waitFor { adapter.data.size == 2 }
        // Index 1 is bag 12, whose bagForm 1 makes it install-only. Passing a bare View with the
        // button id calls the handler without laying out any rows.
        gifts.onItemChildClick(adapter, View(activity).apply { id = R.id.item_btn_gift_receive }, 1)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A dialog is shown in place of a code request, so get-cdk was never called.
        assertNull(server.get("api/gift/v1/gift-bag/get-cdk"))
    }

    @Test
    fun askingForAnUpdateIsConfirmedThenSent() {
        val tail = openDetails().find<AppDetailsTailFragment>()
        val content = tail.requireView().findViewById<TextView>(R.id.tv_content)
        val text = content.text as android.text.Spanned
        // single() requires exactly one clickable span in the content text; clicking it opens the
        // confirm dialog.
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single().onClick(content)
        val confirm = ShadowDialog.getLatestDialog() as lib.common.base.ui.widget.dialog.CommonDialog
        // The buttons are found by walking every leaf view under the dialog's decor view.
        val buttons = (confirm.window!!.decorView as android.view.ViewGroup).let { root ->
            fun all(v: View): List<View> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
            all(root).filterIsInstance<android.widget.Button>()
        }
        buttons.single { it.text == "提交申请" }.performClick()
        waitFor { server.get("api/platform/v1/app/ask-update") != null }
        // The ask-update request names the app from the details answer.
        assertTrue(server.get("api/platform/v1/app/ask-update")!!.contains("\"appName\":\"Game7\""))
    }

    @Test
    fun myGiftsNeedsSignInAndClearsTheRedDot() {
        val activity = openDetails()
        val tab = activity.find<AppDetailsGiftTabFragment>()
        val gifts = activity.find<AppGiftFragment>()
        waitFor { tab.shown(R.id.iv_gift_red) }
        val myGifts = tab.requireView().findViewById<View>(R.id.tv_my_gift)
        myGifts.tap()
        // While signed out, the tap starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        UserInfo.token = "t1"
        myGifts.tap()
        assertEquals(com.torvenix.bamenshenqi.appcenter.ui.activity.MyGiftActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The cancel request carries code c1 from giftBagRedDot, and the red dot then hides.
        waitFor { server.get("api/new-message/v1/red-point/cancel") != null }
        waitFor { !tab.shown(R.id.iv_gift_red) }
        assertTrue(server.get("api/new-message/v1/red-point/cancel")!!.contains("\"code\":\"c1\""))

        val adapter = gifts.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as com.torvenix.bamenshenqi.appcenter.ui.adapter.AppGiftAdapter
        // Item 0 is bag 11, which is passed on as the string giftBagId.
        gifts.onItemClick(adapter, View(activity), 0)
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(com.torvenix.bamenshenqi.appcenter.ui.activity.appdetails.GiftDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("11", details.getStringExtra("giftBagId"))
    }

    @Test
    fun updateRecordsAndTagPagesShowWhatTheyAreHanded() {
        val activity = openDetails()
        val tail = activity.find<AppDetailsTailFragment>()
        tail.requireView().findViewById<View>(R.id.tv_update_records).tap()
        // The started intent is fed to buildActivity, so the new page gets exactly the extras the
        // tail put in it.
        val updates = Robolectric.buildActivity(RecentUpdatesActivity::class.java, shadowOf(activity).nextStartedActivity).also { opened += it }.setup().get()
        // The record shows the version and only the date part of the publish time, then its
        // content on the next line; trim() drops the whitespace around it.
        assertEquals("版本1.0   2024-05-01\n修复问题", updates.binding.tvVersionRecords.text.toString().trim())

        tail.requireView().findViewById<View>(R.id.iv_tags_more).tap()
        val label = Robolectric.buildActivity(GameLabelActivity::class.java, shadowOf(activity).nextStartedActivity).also { opened += it }.setup().get()
        assertEquals("Game7", label.binding.tvTitle.text.toString())
        assertEquals("RPG", label.binding.tvTags.text.toString())
    }

    @Test
    fun giftDetailsLoadTheTappedBag() {
        val activity = openDetails()
        val gifts = activity.find<AppGiftFragment>()
        val adapter = gifts.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as com.torvenix.bamenshenqi.appcenter.ui.adapter.AppGiftAdapter
        waitFor { adapter.data.isNotEmpty() }
        gifts.onItemClick(adapter, View(activity), 0)
        val gift = Robolectric.buildActivity(GiftDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).also { opened += it }.setup().get()
        waitFor { gift.binding.tvGiftName.text.isNotEmpty() }
        assertEquals(listOf("新手礼包", "元宝x100", "每人一次"), with(gift.binding) { listOf(tvGiftName, tvGiftContent, tvGiftRemark).map { it.text.toString() } })

        val tab = activity.find<AppDetailsGiftTabFragment>()
        waitFor { tab.shown(R.id.fl_vip_gift_num) }
        // The VIP list page appears only after its count badge is tapped.
        tab.requireView().findViewById<View>(R.id.fl_vip_gift_num).tap()
        val vip = activity.find<AppVipGiftFragment>()
        waitFor { (vip.adapter?.data?.size ?: 0) > 0 }
        vip.onItemClick(vip.adapter!!, View(activity), 0)
        val paid = Robolectric.buildActivity(VipGiftDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).also { opened += it }.setup().get()
        waitFor { paid.binding.tvGiftName.text.isNotEmpty() }
        assertEquals(listOf("VIP礼包", "元宝x1000", "VIP3可购"), with(paid.binding) { listOf(tvGiftName, tvGiftContent, tvGiftRemark).map { it.text.toString() } })
    }

    @Test
    fun aGameWithoutGiftBagsShowsTheNoDataPage() {
        // The answer is replaced before openDetails, so the very first gift-list request gets an
        // empty answer.
        server.put("api/gift/v1/gift-bag/list-by-app-id", "{}")
        val gifts = openDetails().find<AppGiftFragment>()
        val adapter = gifts.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as com.torvenix.bamenshenqi.appcenter.ui.adapter.AppGiftAdapter
        waitFor { adapter.emptyLayout?.findViewById<TextView>(R.id.tv_default_page_empty) != null }
        val empty = adapter.emptyLayout!!.findViewById<TextView>(R.id.tv_default_page_empty)
        assertEquals("暂无数据", empty.text.toString())
        // Index 1 of compoundDrawables is the top drawable, which is the empty page's image.
        assertNotNull(empty.compoundDrawables[1])
    }

    @Test
    fun headerShortcutOpensTheDiscountGamesPage() {
        val activity = openDetails()
        activity.binding.appDetailsHeadView.binding.tvDiscountGame.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals("com.torvenix.bamenshenqi.webmodule.ui.activity.WebViewActivity", page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.endsWith("yy-h5/discount-game/index"))
    }

    @Test
    fun rebateEventOpensTheRebateDialogWithTheGrades() {
        val tail = openDetails().find<AppDetailsTailFragment>()
        EventBus.getDefault().postSticky(RebateEvent())
        // Idling the main looper runs the event delivery and shows the dialog before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("申请发放", dialog.findViewById<TextView>(R.id.gain_way_text).text.toString())
        // One row for each of the two entries in rechargeRebateGrade.
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.apply_button).visibility)
        assertNotNull(tail)
    }

    @Test
    fun giftTabShowsCountsTheGiftListAndTheRedDot() {
        val activity = openDetails()
        val tab = activity.find<AppDetailsGiftTabFragment>()
        waitFor { tab.shown(R.id.fl_vip_gift_num) }
        // generalCount 1 is shown as "1". rechargeCount 0 hides the recharge badge, while vipCount
        // 1 shows the VIP one.
        assertEquals("1", tab.text(R.id.tv_gift_num))
        assertFalse(tab.shown(R.id.fl_recharge_gift_num))
        val gifts = activity.find<AppGiftFragment>()
        val list = gifts.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as com.torvenix.bamenshenqi.appcenter.ui.adapter.AppGiftAdapter
        // The list and the red dot come from separate answers, so both are waited for.
        waitFor { adapter.data.isNotEmpty() && tab.shown(R.id.iv_gift_red) }
        assertEquals("新手礼包", adapter.data[0].giftBag!!.name)
    }

    @Test
    fun receivingAGiftNeedsASignedInUserThenAsksTheServer() {
        val activity = openDetails()
        val gifts = activity.find<AppGiftFragment>()
        val list = gifts.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as com.torvenix.bamenshenqi.appcenter.ui.adapter.AppGiftAdapter
        waitFor { adapter.data.isNotEmpty() }
        val button = View(activity).apply { id = R.id.item_btn_gift_receive }

        gifts.onItemChildClick(adapter, button, 0)   // signed out: nothing is asked
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.get("api/gift/v1/gift-bag/get-cdk"))

        UserInfo.token = "t1"
        gifts.onItemChildClick(adapter, button, 0)
        waitFor { server.get("api/gift/v1/gift-bag/get-cdk") != null }
        // The request names the first bag, id 11.
        assertTrue(server.get("api/gift/v1/gift-bag/get-cdk")!!.contains("\"giftBagId\":\"11\""))
    }

    @Test
    fun vipPurchaseIsRefusedWhileThePaymentIsUnpaid() {
        // The token is set before the screen opens, so the purchase path runs as a signed-in user.
        UserInfo.token = "t1"
        val activity = openDetails()
        val tab = activity.find<AppDetailsGiftTabFragment>()
        waitFor { tab.shown(R.id.fl_vip_gift_num) }
        tab.requireView().findViewById<View>(R.id.fl_vip_gift_num).tap()
        val vip = activity.find<AppVipGiftFragment>()
        waitFor { (vip.adapter?.data?.size ?: 0) > 0 }
        vip.onItemChildClick(vip.adapter!!, View(activity).apply { id = R.id.item_btn_gift_buy }, 0)
        // peek leaves the intent in the queue for the nextStartedActivity call below.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val pay = shadowOf(activity).nextStartedActivity
        assertEquals(SecurePaymentActivity::class.java.name, pay.component!!.className)
        // The amount is the VIP gift's price of 600, while the payment page shows its priceStr
        // "6元".
        assertEquals(600L, pay.getLongExtra("amount", 0))

        val payment = Robolectric.buildActivity(SecurePaymentActivity::class.java, pay).also { opened += it }.setup().get()
        assertEquals("6元", payment.binding.tvPrice.text.toString())
        // The first payment page places its order, then toasts and stays open because no paid
        // status has come back yet.
        waitFor { server.get("api/gift/v1/vip-gift/order") != null && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        assertFalse(payment.isFinishing)

        server.put("api/pay/v1/order/query", """{"status": 1}""")   // the test's own call: paid
        // A second payment page built from the same intent sees the paid status and finishes.
        val paid = Robolectric.buildActivity(SecurePaymentActivity::class.java, pay).also { opened += it }.setup().get()
        waitFor { paid.isFinishing }
    }

    @Test
    fun reportNeedsAReasonThenSendsIt() {
        val activity = openDetails()
        val tail = activity.find<AppDetailsTailFragment>()
        tail.requireView().findViewById<View>(R.id.tv_report).tap()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(AppReportActivity::class.java.name, open.component!!.className)
        // targetId is the app id 7, passed as a long.
        assertEquals(7L, open.getLongExtra("targetId", 0))

        val report = Robolectric.buildActivity(AppReportActivity::class.java, open).also { opened += it }.setup().get()
        val reasons = report.binding.reportRecyclerView
        waitFor { (reasons.adapter as com.torvenix.bamenshenqi.appcenter.ui.adapter.AppReportReasonAdapter).data.size == 2 }
        report.binding.actionBar.rightTitle.performClick()
        // With no reason picked, submitting only shows a toast and sends no report request.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())
        assertNull(server.get("api/platform/v1/app-report/report"))

        // An exact width and a bounded height let the rows be laid out, so position 1 gets a view
        // holder.
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        reasons.layout(0, 0, 1080, 2000)
        // Row 1 is the second reason, id 2, which the report request then carries.
        reasons.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        report.binding.reportEt.setText("盗版")
        report.binding.actionBar.rightTitle.performClick()
        waitFor { report.isFinishing }
        assertTrue(server.get("api/platform/v1/app-report/report")!!.contains("\"reasonId\":\"2\""))
    }
}
