/*
 * Tests the feedback page opened through its router path. A valid submission is sent and closes
 * the page. Blank text, emoji and a missing QQ number are refused locally before any request is
 * sent. A server error keeps the page open and toasts the server's message. Each test gets a
 * server with an empty map, and server.get(path) returns the body recorded for that path, or null
 * if nothing was sent.
 */
package com.torvenix.bamenshenqi.welfarecenter

import com.torvenix.accounttransaction.support.waitFor
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.FeedbackActivity
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import core.app.common.tool.utils.RouterUtils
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private val path = "api/platform/v1/feedback/submit"
    private lateinit var server: BackendStandIn

    @Before
    fun setUp() {
        server = AppBackend.start("{}")
    }

    @After
    fun tearDown() = server.stop()

    private fun openFeedback(): FeedbackActivity {
        assertTrue(RouterUtils.navigate("/userCenter/FeedbackActivity"))
        // The router starts the page from the application, so the intent is read from the
        // application's shadow rather than from an activity's.
        val intent: Intent = shadowOf(BaseApplication.getInstance()).nextStartedActivity
        return Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
    }

    private fun FeedbackActivity.submit(reason: String, qq: String) {
        findViewById<EditText>(R.id.edt_reason).setText(reason)
        findViewById<EditText>(R.id.edt_contact).setText(qq)
        findViewById<TextView>(R.id.tv_submit).performClick()
        // Idling runs the main-thread work posted by the click, so the resulting toast is in place
        // before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun submitsTheFeedbackAndClosesOnSuccess() {
        val activity = openFeedback()
        assertEquals("意见反馈", activity.binding.titleView.titleView.text.toString())
        // The reason has leading and trailing spaces. The recorded body must carry the trimmed
        // text, plus the fixed systemModule and targetId values checked below.
        activity.submit("  下载到一半会断  ", "12345")
        waitFor { activity.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val record = server.get(path)!!
        assertTrue(record, record.contains("\"reason\":\"下载到一半会断\"") && record.contains("\"contact\":\"12345\"")
            && record.contains("\"systemModule\":\"FEEDBACK\"") && record.contains("\"targetId\":\"0\""))
    }

    @Test
    fun emptyTextEmojiAndEmptyQqAreRefusedBeforeSending() {
        val activity = openFeedback()
        activity.submit("   ", "12345")
        assertEquals("请填写问题详情", ShadowToast.getTextOfLatestToast())
        // The escape is a surrogate pair, one character outside the basic plane, which triggers
        // the emoji refusal.
        activity.submit("很好用\uD83D\uDE00", "12345")
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast())
        activity.submit("闪退", "")
        assertEquals("请填写QQ号", ShadowToast.getTextOfLatestToast())
        // None of the three refused attempts reached the server, and the page is still open.
        assertNull(server.get(path))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun refusedSubmissionShowsTheServersMessageAndStays() {
        // Registers an error response with code 0 and a message for the submit path before the
        // page opens.
        server.putError(path, 0, "提交过于频繁")
        val activity = openFeedback()
        activity.submit("闪退", "12345")
        waitFor { ShadowToast.getTextOfLatestToast() == "提交过于频繁" }
        assertFalse(activity.isFinishing)
    }
}
