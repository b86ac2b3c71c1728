/*
 * Exercises the main screen's mine tab for a signed-in user and for a guest: the header's counts
 * and labels, the server menu, the login fallback, menu routes and sharing, and the header refresh
 * after profile edits. Each test starts a backend with JSON for the paths it needs, may save a
 * token and user name, then opens the main screen and selects the tab. Loaded data arrives on
 * other threads, so checks wait with waitFor. tearDown destroys every host so the tab leaves the
 * event bus, then stops the backend and clears the user.
 */
package com.torvenix.bamenshenqi.usercenter

import com.torvenix.accounttransaction.support.waitFor
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.mvp.ui.activity.MainActivity
import com.torvenix.bamenshenqi.usercenter.adapter.BmMyMenuSectionQuickAdapter
import com.torvenix.bamenshenqi.usercenter.ui.activity.LoginActivity
import com.torvenix.bamenshenqi.usercenter.ui.fragment.MineFragment
import com.torvenix.bamenshenqi.usercenter.ui.activity.UserInfoActivity
import com.torvenix.bamenshenqi.usercenter.vm.UserInfoVM
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import org.robolectric.shadows.ShadowDialog
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import com.umeng.socialize.ShareAction
import org.junit.After
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * Nullable, so tearDown can still run when a test fails before it starts a backend.
     */
    private var server: BackendStandIn? = null

    /**
     * Two sections holding three entries; "game" is the code that the red-point reply below names.
     */
    private val menu = """[{"name":"我的服务","childs":[{"name":"我的游戏","jumpUrl":"/userCenter/LoginActivity","code":"game"}]},
        {"name":"更多服务","childs":[{"name":"我的游戏","jumpUrl":"/a","code":"g2"},{"name":"客服中心","jumpUrl":"/b","code":"kf"}]}]"""

    private val hosts = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        // the tab leaves the event bus when its host goes
        hosts.forEach { it.pause().stop().destroy() }
        server?.stop()
        UserInfo.clear()
    }

    /**
     * single fails the test unless exactly one tab has this text and exactly one MineFragment is
     * attached.
     */
    private fun openMineTab(): Pair<MainActivity, MineFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { hosts.add(it) }.get()
        val tabs = activity.findViewById<TabLayout>(R.id.main_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "我的" }.select()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /**
     * Runs pending main-thread work, lays the list out at 1080 by 4000 so that the row at position
     * exists, clicks that row, then runs the work the click posted.
     */
    private fun tap(list: RecyclerView, position: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun signedInUserSeesHeaderCountsBadgeAndServerMenu() {
        // Answers the header's assets, real-name, unread-count, user, menu, red-point, points and
        // VIP paths.
        server = AppBackend.start("""{"api/user/v1/assets/info": {"bmbAmountStr":"12","voucherNum":"3","bmbCardNum":"2"},
            "api/user/v1/real-name/info": {"status":1,"type":1},
            "api/message/v1/message/unread-count": 150,
            "api/user/v1/user/by-token": {"nickname":"Al","phone":"13812345678","vipLevel":"2"},
            "api/app/v1/my-menu/list": $menu,
            "api/user/v1/red-point/list": [{"code":"game"}],
            "api/point/v1/user-point/info": {"amount":30},
            "api/vip/v1/home/center": {"currentLevel":2}}""")
        UserInfo.saveToken("tk-9")
        UserInfo.saveUsername("alice")
        val (_, fragment) = openMineTab()
        val root = fragment.requireView()
        val adapter = root.findViewById<RecyclerView>(R.id.recyclerView).adapter as BmMyMenuSectionQuickAdapter
        // Five entries mean both server sections arrived (two headers plus three items); the
        // points value 30 comes from another path, so the test waits for both.
        waitFor { adapter.data.size == 5 && text(root, R.id.tv_bm_bean) == "30" }

        assertEquals("Al", text(root, R.id.tv_user_nick))
        assertEquals("alice", text(root, R.id.tv_user_name))
        // The eleven-digit phone number shows with its middle four digits masked.
        assertEquals("138****5678", text(root, R.id.tv_bind_phone))
        assertEquals("已实名", text(root, R.id.tv_check_identity))
        assertEquals("12", text(root, R.id.tv_bm_currency))
        // The card badge shows 5, where the assets reply had voucherNum 3 and bmbCardNum 2.
        assertEquals("5", text(root, R.id.tv_cardbage))
        // An unread count of 150 shows capped as 99+.
        assertEquals("99+", text(root, R.id.tv_message_count))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.iv_user_vip_label).visibility)
        // every section with its header for a signed-in user
        assertEquals(listOf("我的服务", "我的游戏", "更多服务", "我的游戏", "客服中心"),
            adapter.data.map { it.header ?: it.myMenuItem!!.name })
    }

    @Test
    fun aRebuiltTabViewLetsTheOldHeaderGo() {
        // Only the VIP path answers and no token is saved, so the tab opens for a guest.
        server = AppBackend.start("""{"api/vip/v1/home/center": {"currentLevel":0}}""")
        val (activity, fragment) = openMineTab()
        // A weak reference to the first header view; after the tab's view is rebuilt, nothing may
        // keep that view reachable.
        val old = java.lang.ref.WeakReference(fragment.requireView().findViewById<View>(R.id.tv_bm_currency))
        // Detaching and then attaching with commitNow destroys the fragment's view and creates a
        // new one at once.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0", text(fragment.requireView(), R.id.tv_bm_currency))
        // The old header view can be collected, so nothing the rebuilt tab holds keeps it alive.
        assertTrue(com.torvenix.accounttransaction.support.collected(old))
    }

    @Test
    fun guestSeesLoginPromptAndOnlyTheLocalMenuAndLoginFallsBackToTheLoginScreen() {
        server = AppBackend.start("""{"api/vip/v1/home/center": {"currentLevel":0}}""")
        val (activity, fragment) = openMineTab()
        val root = fragment.requireView()
        val adapter = root.findViewById<RecyclerView>(R.id.recyclerView).adapter as BmMyMenuSectionQuickAdapter

        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tv_login_state).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.tv_user_nick).visibility)
        assertEquals("0", text(root, R.id.tv_bm_currency))
        // A guest gets only the local section and none of the server menu.
        assertEquals(listOf("更多服务", "我的账单", "意见反馈"), adapter.data.map { it.header ?: it.myMenuItem!!.name })

        // no carrier number: one-key login fails over to the login screen
        root.findViewById<View>(R.id.tv_login_state).performClick()
        // Login goes on asynchronously, so the test waits until some screen has started, then
        // checks that it is the login screen.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aMenuEntryOpensItsRouteAndTheShareEntrySharesTheApp() {
        // One section: a route to the login screen, reached at position 2, and a share entry at
        // position 3, whose title is expected from the share info reply.
        server = AppBackend.start("""{"api/app/v1/my-menu/list": [{"name":"更多服务","childs":[
              {"name":"登录","jumpUrl":"/userCenter/LoginActivity","code":"a"},
              {"name":"分享给好友","jumpUrl":"https://page.share.bamen/app","code":"share"}]}],
            "api/share/v1/share/info": {"linkUrl":"https://example.org/app","title":"来玩","icon":"","content":"好玩"},
            "api/user/v1/user/by-token": {"nickname":"Al"}}""")
        UserInfo.saveToken("tk-9")
        val (activity, fragment) = openMineTab()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as BmMyMenuSectionQuickAdapter
        waitFor { adapter.data.any { it.myMenuItem?.name == "登录" } }
        // the header view comes first in the grid, then the section header
        tap(list, 2)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // After tapping the share entry the test waits for the toast, then checks that the shared
        // title came from the share info reply.
        tap(list, 3)
        waitFor { ShadowToast.getTextOfLatestToast() == "分享成功" }
        assertEquals("来玩", ShareAction.getShared().last().title)
    }

    @Test
    fun theHeaderShowsTheAvatarAndNicknameChangedInTheProfile() {
        server = AppBackend.start("""{"api/user/v1/user/by-token": {"nickname":"Al","avatar":"a1.png"},
            "api/user/v1/avatar/default-list": [{"id": 2, "avatar": "a2.png"}],
            "api/user/v1/user/modify-avatar": "a2.png"}""")
        UserInfo.saveToken("tk-9")
        val (activity, fragment) = openMineTab()
        val root = fragment.requireView()
        val avatar = root.findViewById<View>(R.id.iv_user_avatar)
        // The avatar view's tag holds the address of the avatar shown, which is how the test tells
        // which image is loaded.
        waitFor { text(root, R.id.tv_user_nick) == "Al" && avatar.tag == "a1.png" }
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        /** Opens the profile from the header, does [change] there, then goes back to the tab. */
        fun inProfile(change: (UserInfoActivity) -> Unit) {
            avatar.performClick()
            // The profile screen may be started from the activity or from the application, so both
            // are checked.
            val started = shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity
            // Pausing and stopping the main screen while the profile runs, then restarting and
            // resuming it, gives the tab the same return it gets when the user comes back.
            hosts[0].pause().stop()
            val profile = Robolectric.buildActivity(UserInfoActivity::class.java, started).setup()
            change(profile.get())
            profile.pause().stop().destroy()
            hosts[0].restart().resume()
        }

        inProfile { profile ->
            waitFor { ViewModelProvider(profile)[UserInfoVM::class.java].getDefaultAvatarList() != null }
            profile.findViewById<View>(R.id.iv_user_info_avatar).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            waitFor { UserInfo.getCurrentUser()?.avatar == "a2.png" }
            // The user path now returns the new avatar, so the header's reload on return shows
            // a2.png.
            server!!.put("api/user/v1/user/by-token", """{"nickname":"Al","avatar":"a2.png"}""")
        }
        // The header reloads on return, and the avatar's tag moves to the new address.
        waitFor { avatar.tag == "a2.png" }
        assertEquals("a2.png", avatar.tag)

        inProfile { profile ->
            profile.findViewById<View>(R.id.tv_user_info_nickname).performClick()
            val edit = shadowOf(profile).nextStartedActivity
            server!!.put("api/user/v1/user/by-token", """{"nickname":"Bo","avatar":"a2.png"}""")
            // the nickname screen saves and closes without a result
            shadowOf(profile).receiveResult(edit, android.app.Activity.RESULT_CANCELED, null)
        }
        // No result comes back, so the new nickname can only show because the header reloads the
        // user when the tab resumes.
        waitFor { text(root, R.id.tv_user_nick) == "Bo" }
        assertEquals("Bo", text(root, R.id.tv_user_nick))
    }
}
