/*
 * Exercises account login and one-key carrier login against an AppBackend that serves the two
 * login paths with different tokens and usernames, so each test can tell which path produced the
 * session. login fills the LoginActivity binding and taps the button. Success is read from the
 * saved UserInfo, AppConstants.loginType and the sticky LoginComplete event. Refusal and
 * unreadable answers are read from toasts and the progress dialog. Sticky events, the session and
 * the carrier phone are all process-wide, so setUp and tearDown reset them around every test.
 */
package com.torvenix.bamenshenqi.usercenter

import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.usercenter.util.OneKeyLoginHelper
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.torvenix.bamenshenqi.constants.AppConstants
import com.torvenix.bamenshenqi.forum.bean.LoginComplete
import com.torvenix.bamenshenqi.usercenter.ui.activity.LoginActivity
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class LoginTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    private lateinit var server: BackendStandIn

    /**
     * Builds a login response with a one-hour token and a user detail, with passwordStatus
     * defaulting to 1; token and name differ per path so the assertions can tell which endpoint
     * answered.
     */
    private fun user(token: String, name: String, passwordStatus: Int = 1) =
        """{"userToken":{"token":"$token","expiresIn":3600},
            "userDetail":{"userId":5,"username":"$name","nickname":"Al","phone":"13800000000","passwordStatus":$passwordStatus}}"""

    @Before
    fun setUp() {
        server = AppBackend.start("""{"api/user/v1/login/account": ${user("tk-1", "alice")},
            "api/user/v1/login/one-key": ${user("tk-2", "bob")}}""")
        // A LoginComplete left sticky by an earlier test would otherwise satisfy the assertions
        // here.
        EventBus.getDefault().removeAllStickyEvents()
    }

    @After
    fun tearDown() {
        server.stop()
        UserInfo.clear()
        // With no carrier phone, one-key login falls back to the login screen, which is the state
        // the last test relies on.
        OneKeyLoginManager.setCarrierPhone(null)
    }

    /**
     * Same bounded poll as in the other tests: up to five seconds of looper idles with 20 ms
     * sleeps, then one more idle.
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
     * Built with setup, so the activity is already resumed when the form is filled and the button
     * is tapped; agree sets the agreement checkbox.
     */
    private fun login(name: String, password: String, agree: Boolean = true): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.run {
            cbAgreement.isChecked = agree
            etUsername.setText(name)
            etPassword.setText(password)
            btnLogin.performClick()
        }
        return activity
    }

    @Test
    fun loginByUsernameSavesTheSessionAndPostsLoginComplete() {
        val activity = login("alice", "secret1")
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("tk-1", UserInfo.getCurrentUser()?.token)
        assertEquals("alice", UserInfo.getCurrentUser()?.username)
        // A plain name logs in with type username; the next test shows the phone case.
        assertEquals("username", AppConstants.loginType)
        assertTrue(EventBus.getDefault().getStickyEvent(LoginComplete::class.java)!!.isLogin)
    }

    @Test
    fun aPhoneNumberLogsInAsPhone() {
        // The 11-digit number 13800000000 is classed as a phone, so loginType becomes phone even
        // though the same account endpoint answers.
        val activity = login("13800000000", "secret1")
        waitUntil { activity.isFinishing }
        assertEquals("phone", AppConstants.loginType)
    }

    @Test
    fun refusedLoginShowsTheServersMessageAndStays() {
        // The account path now answers with error code 0 and this message, which the screen shows
        // as a toast.
        server.putError("api/user/v1/login/account", 0, "密码错误")
        val activity = login("alice", "wrong")
        waitUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertNull(UserInfo.getCurrentUser())
    }

    @Test
    fun anUnreadableAnswerClosesTheProgressAndSaysSo() {
        // A JSON array where a login object is expected cannot be read, and the screen reports
        // this with the network error string.
        server.put("api/user/v1/login/account", "[1]")
        val activity = login("alice", "secret1")
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.network_err) }
        assertEquals(activity.getString(R.string.network_err), ShadowToast.getTextOfLatestToast())
        // The progress dialog opened for the request must also be dismissed on this failure path.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun fieldsAndAgreementAreChecked() {
        login("alice", "secret1", agree = false)
        // Runs pending main-looper work so the agreement toast is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请勾选并同意用户使用协议", ShadowToast.getTextOfLatestToast())

        // Each case uses a fresh activity, so an error shown in the previous case cannot carry
        // over.
        val noName = login("", "secret1")
        assertEquals(View.VISIBLE, noName.binding.tvUsernameError.visibility)
        assertEquals(noName.getString(R.string.empty_username_or_tel), noName.binding.tvUsernameError.text.toString())

        val noPassword = login("alice", "")
        assertEquals(View.VISIBLE, noPassword.binding.tvPasswordError.visibility)
        // With the name filled, only the password error shows and the username error stays gone.
        assertEquals(View.GONE, noPassword.binding.tvUsernameError.visibility)
        assertNull(UserInfo.getCurrentUser())
    }

    @Test
    fun oneKeyLoginExchangesTheCarrierTokenForASession() {
        // The number the carrier reports lets one-key login go ahead and exchange its token at the
        // one-key path, which answers as bob with tk-2.
        OneKeyLoginManager.setCarrierPhone("13800000001")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OneKeyLoginHelper.getInstance()!!.openOneKeyActivity(host, host)
        waitUntil { UserInfo.getCurrentUser() != null }
        assertEquals("tk-2", UserInfo.getCurrentUser()?.token)
        assertEquals("bob", UserInfo.getCurrentUser()?.username)
        // Either this path posts no sticky event, or the one it posts reports a login.
        assertTrue(EventBus.getDefault().getStickyEvent(LoginComplete::class.java) == null ||
            EventBus.getDefault().getStickyEvent(LoginComplete::class.java)!!.isLogin)
    }

    @Test
    fun withoutACarrierNumberOneKeyLoginFallsBackToTheLoginScreen() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OneKeyLoginHelper.getInstance()!!.openOneKeyActivity(host, host)
        shadowOf(Looper.getMainLooper()).idle()
        // The started intent is read from the application's shadow rather than from the host's.
        val started = shadowOf(host.application).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component?.className)
        assertNull(UserInfo.getCurrentUser())
    }
}
