/*
 * Opens UpdateUserInfoActivity in nickname, contact and username modes and checks that each one
 * validates its input, saves an accepted value into UserInfo and finishes. save types into the
 * field for that mode and taps the title bar's right action. error reads an inline message only
 * while it is visible. waitUntil gives the asynchronous save time to finish. setUp starts a
 * backend with an empty seed and signs alice in with tk-1, and tearDown stops the backend and
 * clears the session.
 */
package com.torvenix.bamenshenqi.usercenter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.base.user.data.UserInfo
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
class ProfileEditTest {
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = AppBackend.start("{}")
        UserInfo.saveToken("tk-1")
        UserInfo.saveUsername("alice")
    }

    @After
    fun tearDown() {
        server.stop()
        UserInfo.clear()
    }

    /**
     * Polls done for up to five seconds, idling the main looper between 20 ms sleeps, and idles
     * once more at the end.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * FRAGMENT_FLAG selects which edit form the activity shows.
     */
    private fun open(flag: Int): UpdateUserInfoActivity {
        val intent = Intent().putExtra(UpdateUserInfoActivity.FRAGMENT_FLAG, flag)
        return Robolectric.buildActivity(UpdateUserInfoActivity::class.java, intent).setup().get()
    }

    /** Types [text] into the edit field [id] and taps the title bar's save. */
    private fun save(activity: UpdateUserInfoActivity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        // The !! throws if the activity has no title bar; its right title is the save action.
        activity.getTitleBar()!!.rightTitle.performClick()
    }

    /**
     * A hidden error reads as an empty string, so a missing error and an empty message look the
     * same.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<TextView>(id).let {
        if (it.visibility == View.VISIBLE) it.text.toString() else ""
    }

    @Test
    fun nicknameWithoutSpacesIsSavedAndTheScreenCloses() {
        val activity = open(UpdateUserInfoActivity.FLAG_NICKNAME)
        save(activity, R.id.id_et_fragment_updateNickname_input_nickname, "New Al")
        // Spaces are dropped from the field itself, so New Al becomes NewAl before it is saved.
        assertEquals("NewAl", activity.findViewById<EditText>(R.id.id_et_fragment_updateNickname_input_nickname).text.toString())
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("NewAl", UserInfo.getCurrentUser()?.nickname)
    }

    @Test
    fun nicknameChecksEmptyEmojiAndAmpersand() {
        val activity = open(UpdateUserInfoActivity.FLAG_NICKNAME)
        save(activity, R.id.id_et_fragment_updateNickname_input_nickname, "")
        assertEquals("昵称不能为空", error(activity, R.id.id_tv_fragment_updateNickname_show_nicknameErr))
        // U+2600 counts as an emoji here and is refused with a toast rather than an inline error.
        save(activity, R.id.id_et_fragment_updateNickname_input_nickname, "Al\u2600")
        assertEquals("昵称暂不支持表情符号", ShadowToast.getTextOfLatestToast())
        // Each save overwrites the field, so every case is judged on its own input.
        save(activity, R.id.id_et_fragment_updateNickname_input_nickname, "A&B")
        assertEquals("昵称暂不支持&符号，请重新输入~", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun contactIsSavedOrItsTipShownWhenEmpty() {
        val activity = open(UpdateUserInfoActivity.FLAG_CONTACT)
        save(activity, R.id.et_contact_information, "")
        assertEquals("请输入联系方式", error(activity, R.id.tv_contact_information_show_err))
        // The contact keeps its inner space, unlike the nickname.
        save(activity, R.id.et_contact_information, "qq 12345")
        waitUntil { activity.isFinishing }
        assertEquals("qq 12345", UserInfo.getCurrentUser()?.contact)
    }

    @Test
    fun usernameFollowsTheRuleAndIsReturnedToTheCaller() {
        val activity = open(UpdateUserInfoActivity.FLAG_USERNAME)
        save(activity, R.id.id_et_fragment_updateUsername_input_username, "")
        assertEquals("用户名不能为空", error(activity, R.id.id_tv_fragment_updateUsername_show_telErr))
        // 1ab breaks the rule twice: it starts with a digit and is shorter than four characters.
        save(activity, R.id.id_et_fragment_updateUsername_input_username, "1ab")
        assertEquals("用户名需为4-16位字母、数字或下划线，且以字母开头", error(activity, R.id.id_tv_fragment_updateUsername_show_telErr))
        save(activity, R.id.id_et_fragment_updateUsername_input_username, "bob_22")
        waitUntil { activity.isFinishing }
        // An accepted username is handed back to the caller as RESULT_OK with the extra
        // updateName.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("bob_22", shadowOf(activity).resultIntent.getStringExtra("updateName"))
        assertEquals("bob_22", UserInfo.getCurrentUser()?.username)
        // After the rename, getUserNameState reports 2.
        assertEquals(2, UserInfo.getCurrentUser()?.getUserNameState())
    }
}
