/*
 * Covers changing the password, recovering a forgotten password by phone and the first step of
 * changing the bound phone, using UpdateUserInfoActivity modes chosen by FRAGMENT_FLAG and
 * FindPasswordByTelActivity. setUp signs alice in with tk-old and saves an account with password
 * old1, while the backend answers account login with tk-new, so a successful change shows up as a
 * fresh session. Recovery controllers are kept in recoveries so tearDown can destroy any that are
 * still alive before the next test posts Close.
 */
package com.torvenix.bamenshenqi.usercenter

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.usercenter.bean.Close
import com.torvenix.bamenshenqi.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.bamenshenqi.usercenter.ui.fragment.user.FindPasswordByTelActivity
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import lib.core.common.storage.account.AccountUtils
import org.greenrobot.eventbus.EventBus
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
class PasswordTest {
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = AppBackend.start("""{"api/user/v1/login/account": {"userToken":{"token":"tk-new","expiresIn":3600},
              "userDetail":{"userId":5,"username":"alice"}},
            "api/user/v1/user/by-name-or-tel": {"id":5,"username":"alice","phone":"13812345678"}}""")
        UserInfo.saveToken("tk-old")
        UserInfo.saveUsername("alice")
        // The stored account starts with password old1 and token tk-old; the change test expects
        // its password to become new2.
        AccountUtils.saveAccount("username", "alice", "old1", null, null, "tk-old", "1", "3600")
    }

    private val recoveries = mutableListOf<org.robolectric.android.controller.ActivityController<FindPasswordByTelActivity>>()

    @After
    fun tearDown() {
        // the recovery screen leaves the event bus when it goes
        recoveries.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        server.stop()
        UserInfo.clear()
    }

    /**
     * Bounded poll: looper idles with 20 ms sleeps for up to five seconds, then a last idle; a
     * timeout is left for the assertions to report.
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
     * Opens the edit screen in password mode through FLAG_PASSWORD.
     */
    private fun openPasswordEdit() = Robolectric.buildActivity(UpdateUserInfoActivity::class.java,
        Intent().putExtra(UpdateUserInfoActivity.FRAGMENT_FLAG, UpdateUserInfoActivity.FLAG_PASSWORD)).setup().get()

    /**
     * Returns the view's text only while it is visible and an empty string otherwise, so a hidden
     * error reads as no error.
     */
    private fun shown(view: TextView) = if (view.visibility == View.VISIBLE) view.text.toString() else ""

    @Test
    fun changedPasswordIsSavedAndTheUserSignedInAgain() {
        val activity = openPasswordEdit()
        activity.findViewById<EditText>(R.id.id_et_fragment_updatePassword_input_oldPassword).setText("old1")
        activity.findViewById<EditText>(R.id.id_et_updatePassword_input_newPassword).setText("new2")
        activity.findViewById<View>(R.id.id_btn_updatePassword_confirm).performClick()
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
        // After the change the app logs in again, so the token becomes tk-new from the login
        // response and the new password is stored in UserInfo as well as in AccountUtils.
        assertEquals("tk-new", UserInfo.getCurrentUser()?.token)
        assertEquals("new2", UserInfo.getCurrentUser()?.password)
        assertEquals("new2", AccountUtils.query().password)
    }

    @Test
    fun emptyOldThenEmptyNewPasswordAreRefused() {
        val activity = openPasswordEdit()
        // With both fields empty only the old-password error appears, and the new password is
        // checked only once the old one passes.
        activity.findViewById<View>(R.id.id_btn_updatePassword_confirm).performClick()
        assertEquals("密码不能为空", shown(activity.findViewById(R.id.id_tv_fragment_updatePassword_show_oldPasswordErr)))
        assertEquals("", shown(activity.findViewById(R.id.id_tv_updatePassword_show_newPasswordErr)))
        activity.findViewById<EditText>(R.id.id_et_fragment_updatePassword_input_oldPassword).setText("old1")
        activity.findViewById<View>(R.id.id_btn_updatePassword_confirm).performClick()
        assertEquals("密码不能为空", shown(activity.findViewById(R.id.id_tv_updatePassword_show_newPasswordErr)))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun forgotPasswordWithABoundPhoneOpensTheRecoveryByPhone() {
        // A bound phone sends the forgot link to recovery by phone, with the number passed as
        // key_tel.
        UserInfo.setPhone("13812345678")
        val activity = openPasswordEdit()
        activity.findViewById<View>(R.id.tv_forget_password).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FindPasswordByTelActivity::class.java.name, started.component!!.className)
        assertEquals("13812345678", started.getStringExtra("key_tel"))
        // The edit screen finishes itself after starting recovery.
        assertTrue(activity.isFinishing)
    }

    private fun openRecovery() = Robolectric.buildActivity(FindPasswordByTelActivity::class.java,
        Intent().putExtra("key_tel", "13812345678").putExtra("status", "modify")).setup().also { recoveries.add(it) }.get()

    @Test
    fun recoverySendsTheCodeWithACountdownThenChecksIt() {
        val activity = openRecovery()
        // The number is masked to its first three and last four digits.
        assertEquals("138****5678", activity.findViewById<TextView>(R.id.id_activity_findbyTel_tel).text.toString())
        val getCode = activity.findViewById<TextView>(R.id.id_btn_activity_findByTel_getIdentifyingCode)
        getCode.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码已发送至您的手机", ShadowToast.getTextOfLatestToast())
        // After the code is sent, the button shows a countdown from 59 seconds and stays disabled.
        assertEquals("59s后重新获取", getCode.text.toString())
        assertFalse(getCode.isEnabled)
        // The send-code request body is read back from the backend, and its mobile field must hold
        // the unmasked number.
        assertEquals("13812345678", server.get("api/user/v1/sms/send-code").let { Regex("\"mobile\":\"(\\d+)\"").find(it)!!.groupValues[1] })

        activity.findViewById<View>(R.id.id_btn_activity_findByTel_confirm).performClick()
        // Confirming with an empty code is refused on screen, before any request is made.
        assertEquals("验证码不能为空", shown(activity.findViewById(R.id.identifying_code_error)))

        activity.findViewById<EditText>(R.id.id_et_activity_findByTel_input_identifyingCode).setText("4321")
        activity.findViewById<View>(R.id.id_btn_activity_findByTel_confirm).performClick()
        // With code 4321 the check passes and recovery closes.
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedCodeKeepsTheRecoveryOpenAndACloseEventClosesIt() {
        // The check-code path is made to fail with code 0 and this message.
        server.putError("api/user/v1/sms/check-code", 0, "验证码错误")
        val activity = openRecovery()
        activity.findViewById<EditText>(R.id.id_et_activity_findByTel_input_identifyingCode).setText("0000")
        activity.findViewById<View>(R.id.id_btn_activity_findByTel_confirm).performClick()
        // The condition never holds, so this waits the full five seconds for the refused check to
        // be handled.
        waitUntil { false }
        assertFalse(activity.isFinishing)
        // The event is handled before post returns, since the next line asserts with no idling in
        // between.
        EventBus.getDefault().post(Close(true))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun changingTheBoundPhoneVerifiesTheCurrentOneFirst() {
        UserInfo.setPhone("13812345678")
        val activity = Robolectric.buildActivity(UpdateUserInfoActivity::class.java,
            Intent().putExtra(UpdateUserInfoActivity.FRAGMENT_FLAG, UpdateUserInfoActivity.FLAG_TEL_CURRENT)).setup().get()
        // The current number is shown masked after the label.
        assertEquals("当前已绑定手机号：138****5678", activity.findViewById<TextView>(R.id.tv_current_tel).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_service_qq).visibility)

        activity.findViewById<View>(R.id.btn_updateTell_next).performClick()
        // Tapping next with no code shows a toast here, not an inline error.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast())

        val getCode = activity.findViewById<TextView>(R.id.btn_getIdentifyingCode)
        getCode.performClick()
        // The button becoming disabled marks that the code request has been sent.
        waitUntil { !getCode.isEnabled }
        assertEquals("验证码已发送至您的手机", ShadowToast.getTextOfLatestToast())
        assertEquals("59s后重新获取", getCode.text.toString())

        activity.findViewById<EditText>(R.id.et_identifying_code).setText("1234")
        activity.findViewById<View>(R.id.btn_updateTell_next).performClick()
        waitUntil { activity.isFinishing }
        // Once the code checks out the screen finishes and starts UpdateUserInfoActivity again,
        // with FRAGMENT_FLAG 7.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UpdateUserInfoActivity::class.java.name, next.component!!.className)
        assertEquals(7, next.getIntExtra(UpdateUserInfoActivity.FRAGMENT_FLAG, 0))
    }
}
