/*
 * Tests the profile screen reached from the avatar in the mine header: opening it, the nickname
 * entry leading to the edit screen, and changing the avatar. The avatar can come from the server's
 * default list or from an uploaded picked picture. setUp serves two default avatars and stores a
 * token, username and nickname in UserInfo, which the screens read; tearDown stops the server and
 * clears UserInfo. The avatar tests drive the AlertDialog shown by the avatar tap, then poll until
 * the server has recorded a modify-avatar request whose body the assertions inspect.
 */
package com.torvenix.bamenshenqi.usercenter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.bamenshenqi.usercenter.ui.activity.UserInfoActivity
import com.torvenix.bamenshenqi.usercenter.vm.MineHeadVM
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UserInfoScreenTest {
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = AppBackend.start("""{"api/user/v1/avatar/default-list": [{"id": 1, "avatar": "a1.png"}, {"id": 2, "avatar": "a2.png"}]}""")
        UserInfo.saveToken("tk-1")
        UserInfo.saveUsername("alice")
        UserInfo.setNickname("Al")
    }

    @After
    fun tearDown() {
        server.stop()
        UserInfo.clear()
    }

    /**
     * Unlike the helpers in the other files, this one idles the looper once more after the loop.
     * Work posted by the final satisfied check therefore also runs before the assertions.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAvatarOfTheMineHeaderOpensTheProfileWhoseEntriesOpenTheEdits() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MineHeadVM().apply { bind(host, host) }.onAvatarClick(View(host))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, started.component!!.className)

        val profile = Robolectric.buildActivity(UserInfoActivity::class.java, started).setup().get()
        assertEquals("昵称：Al", profile.findViewById<TextView>(R.id.tv_user_info_nickname).text.toString())
        profile.findViewById<View>(R.id.tv_user_info_nickname).performClick()
        val edit = shadowOf(profile).nextStartedActivity
        assertEquals(UpdateUserInfoActivity::class.java.name, edit.component!!.className)
        // The edit screen is told which field to edit through the FRAGMENT_FLAG extra on the
        // intent.
        assertEquals(UpdateUserInfoActivity.FLAG_NICKNAME, edit.getIntExtra(UpdateUserInfoActivity.FRAGMENT_FLAG, 0))
    }

    @Test
    fun aDefaultAvatarPickedIsSentAsTheNewAvatar() {
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val vm = androidx.lifecycle.ViewModelProvider(profile)[com.torvenix.bamenshenqi.usercenter.vm.UserInfoVM::class.java]
        // Waits for the default list to load, so the dialog built on tap includes its entries.
        waitUntil { vm.getDefaultAvatarList() != null }
        profile.findViewById<View>(R.id.iv_user_info_avatar).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Two defaults are served, and the list has one more item. The upload test uses position 0
        // to open a picker, so the defaults sit at positions 1 and 2, and position 2 is a2.png.
        assertEquals(3, dialog.listView.adapter.count)
        dialog.listView.performItemClick(null, 2, 2)
        waitUntil { server.get("api/user/v1/user/modify-avatar")?.contains("a2.png") == true }
        assertTrue(server.get("api/user/v1/user/modify-avatar")!!.contains("a2.png"))
    }

    @Test
    fun aPictureUploadedAsTheAvatarIsShownOnTheProfile() {
        // These entries override the setUp map for this test: the upload returns a stored path,
        // and modify-avatar echoes it back.
        server.put("api/file/v1/upload/USER", "\"avatars/up.png\"")
        server.put("api/user/v1/user/modify-avatar", "\"avatars/up.png\"")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MineHeadVM().apply { bind(host, host) }.onAvatarClick(View(host))
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        profile.findViewById<View>(R.id.iv_user_info_avatar).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // Writes a few bytes into the cache directory as the picked picture. The result intent
        // hands its file Uri back to the profile as the picker's answer.
        val picture = java.io.File(profile.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 37, 37)) }
        shadowOf(profile).receiveResult(shadowOf(profile).nextStartedActivity, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        val avatar = profile.findViewById<View>(R.id.iv_user_info_avatar)
        // The avatar view's tag takes the stored path only after both the upload and the modify
        // call have finished, which is what this poll waits for.
        waitUntil { avatar.tag == "avatars/up.png" }
        assertEquals("avatars/up.png", avatar.tag)
        assertEquals("avatars/up.png", UserInfo.getCurrentUser()?.avatar)
        assertTrue(server.get("api/user/v1/user/modify-avatar")!!.contains("\"avatar\":\"avatars/up.png\""))
    }
}
