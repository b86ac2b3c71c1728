/*
 * Drives MemberCenterActivity under Robolectric against a stub backend whose JSON routes feed the
 * center, menu, red-point and privilege endpoints. Each test calls open first. open starts the
 * stub, may sign in, and reaches the activity either through the router or through the mine tab's
 * VIP entry. It then builds the activity from the intent that launch recorded. Tests wait for the
 * asynchronous load before checking texts, progress, privilege rows, toasts and red-point calls.
 * tearDown resets the shared state that open set up: hosts, the server, the user token and the
 * red-point manager.
 */
package com.torvenix.bamenshenqi.welfarecenter

import com.torvenix.accounttransaction.support.collected
import com.torvenix.accounttransaction.support.destroyHosts
import com.torvenix.accounttransaction.support.hosts
import com.torvenix.accounttransaction.support.idle
import com.torvenix.accounttransaction.support.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.base.common.data.AppCache
import app.core.base.common.utils.RedPointManager
import com.google.android.material.tabs.TabLayout
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.mvp.ui.activity.MainActivity
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.MemberCenterActivity
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import core.app.common.tool.utils.RouterUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class MemberCenterActivityTest {

    /**
     * Only open assigns server and controller. tearDown calls server.stop without a check, so
     * every test must call open, or the lateinit read throws.
     */
    private lateinit var server: BackendStandIn
    private lateinit var controller: ActivityController<MemberCenterActivity>

    /**
     * Clears the global UserInfo and AppCache red-point manager so a later test starts with no
     * login and no red points from this one.
     */
    @After
    fun tearDown() {
        destroyHosts()
        server.stop()
        UserInfo.clear()
        AppCache.setRedPointManager(null)
    }

    /**
     * center is spliced raw into the stub's JSON, so it must be a valid JSON value. The privileges
     * route lists the service privilege at level 3 and the gift privilege at level 1, and the
     * red-point route marks gift.
     */
    private fun open(center: String, loggedIn: Boolean = true, fromMineTab: Boolean = false): MemberCenterActivity {
        server = AppBackend.start(
            """{"api/vip/v1/home/center": $center,
               "api/app/v1/my-menu/list": [], "api/user/v1/red-point/list": [{"code": "gift"}],
               "api/vip/v1/home/privileges": [
                 {"code": "service", "vipLevel": 3, "desc": "专属客服", "jumpUrl": "https://kf.example/"},
                 {"code": "gift", "vipLevel": 1, "desc": "生日礼包", "jumpUrl": "https://gift.example/"}]}"""
        )
        // Leaves the token unset when signed out; signedOutOnlyToasts depends on that.
        if (loggedIn) UserInfo.token = "t1"
        if (fromMineTab) {
            // the mine tab loads the red-point list; its VIP entry opens the member center
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { hosts.add(it) }.get()
            val tabs = main.findViewById<TabLayout>(com.torvenix.bamenshenqi.R.id.main_tabs)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "我的" }.select()
            idle()
            // Waits until the red-point list marks gift before opening the center, so the gift row
            // can show its dot.
            waitFor { AppCache.getRedPointManager()?.hasRedPoint(RedPointManager.KEY_PRIVILEGE, "gift") == true }
            main.findViewById<View>(R.id.ll_vip).performClick()
        } else assertTrue(RouterUtils.navigate("/userCenter/MemberCenterActivity"))
        // Read from the application's shadow, so it picks up the launch made by either path;
        // reading it also removes it from the queue.
        val intent: Intent = shadowOf(BaseApplication.getInstance()).nextStartedActivity
        controller = Robolectric.buildActivity(MemberCenterActivity::class.java, intent).setup()
        return controller.get()
    }

    /**
     * Reads the current text of the TextView with that id.
     */
    private fun MemberCenterActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Robolectric never lays the list out on its own, and no view holders exist until it is laid
     * out. Without measure and layout, the !! below throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun showsTheLevelProgressAndThePrivilegesLockedOrUnlocked() {
        // Level 2 toward 3 with 30 of 120: the remaining value is 120 - 30 = 90, and the bar shows
        // 30 * 100 / 120 = 25.
        val activity = open("""{"currentLevel": 2, "nextLevel": 3, "currentVipValue": 30, "nextNeedVipValue": 120}""")
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals("升级V3还需90成长值", activity.text(R.id.tv_show_upgrade))
        assertEquals("30/120（升级）", activity.text(R.id.tv_upgrade_needs))
        assertEquals("30", activity.text(R.id.tv_growth_value))
        assertEquals(25, activity.findViewById<ProgressBar>(R.id.progress_bar).progress)
        // Rows follow the route's order. Service needs V3 while the user is at V2, so it stays
        // locked; gift needs V1, so it is unlocked.
        assertEquals("V3解锁\n专属客服", list.row(0).findViewById<TextView>(R.id.tv_privilege_name).text.toString())
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.view_lock).visibility)
        assertEquals("已解锁\n生日礼包", list.row(1).findViewById<TextView>(R.id.tv_privilege_name).text.toString())

        // A locked row only toasts and starts nothing.
        list.row(0).performClick()
        assertEquals("vip等级不足", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tapOnAPrivilegeWithARedPointOpensItAndClearsThePoint() {
        // Arrives through the mine tab so the red-point manager already holds gift.
        val activity = open("""{"currentLevel": 2, "nextLevel": 3, "currentVipValue": 30, "nextNeedVipValue": 120}""", fromMineTab = true)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(View.VISIBLE, list.row(1).findViewById<View>(R.id.iv_managerHasRedPoint).visibility)

        list.row(1).performClick()
        // The unlocked row opens its jumpUrl, passed as the "url" extra.
        assertEquals("https://gift.example/", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        // Waits until the stub has seen a red-point cancel request naming gift.
        waitFor { server.get("api/user/v1/red-point/cancel")?.contains("\"code\":\"gift\"") == true }
        assertFalse(AppCache.getRedPointManager()!!.hasRedPoint(RedPointManager.KEY_PRIVILEGE, "gift"))
        // Runs the pending main-thread work so the row's dot is redrawn hidden; the check expects
        // INVISIBLE, not GONE.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, list.row(1).findViewById<View>(R.id.iv_managerHasRedPoint).visibility)
    }

    @Test
    fun aTurnedScreenIsLetGoWhileItsViewModelLivesOn() {
        // Held only weakly, so the test itself does not keep the first instance alive.
        val old = WeakReference(open("""{"currentLevel": 10, "nextLevel": 0, "currentVipValue": 9000, "nextNeedVipValue": 0}"""))
        waitFor { old.get()!!.text(R.id.tv_growth_value) == "9000" }
        controller.recreate()
        idle()
        // The new instance shows 9000 without waiting for another load.
        assertEquals("9000", controller.get().text(R.id.tv_growth_value))
        // Passes only if nothing left over after recreate still holds the first activity.
        assertTrue(collected(old))
    }

    @Test
    fun topLevelShowsTheHighestLevelText() {
        // Top level, with nextLevel and nextNeedVipValue both 0, so no remaining value or ratio is
        // shown.
        val activity = open("""{"currentLevel": 10, "nextLevel": 0, "currentVipValue": 9000, "nextNeedVipValue": 0}""")
        waitFor { activity.text(R.id.tv_show_upgrade).isNotEmpty() }
        assertEquals("您已达最高VIP等级", activity.text(R.id.tv_show_upgrade))
        assertEquals("超级钻石会员", activity.text(R.id.tv_upgrade_needs))
    }

    @Test
    fun signedOutOnlyToasts() {
        // With no token set, the only result checked is the toast.
        open("""{"currentLevel": 2, "nextLevel": 3, "currentVipValue": 30, "nextNeedVipValue": 120}""", loggedIn = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast())
    }
}
