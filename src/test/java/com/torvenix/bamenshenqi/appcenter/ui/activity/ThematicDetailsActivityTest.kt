/*
 * Opens the topic details activity for id 7 with a stub comment list of two entries, and setUp
 * waits until the adapter holds both. The tests then check how the list reacts to EventBus events
 * and to a report tap with no user logged in. A sticky RefreshCommentEvent changes the counts of
 * an existing row in place, while a ReplySuccessEvent reloads the list from the server, so the
 * test replaces that response first. Waiting mixes looper idling with real sleeps because the stub
 * answers off the main thread.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.bamenshenqi.appcenter.data.event.RefreshCommentEvent
import com.torvenix.bamenshenqi.appcenter.data.event.ReplySuccessEvent
import com.torvenix.bamenshenqi.appcenter.ui.adapter.ThematicCommentAdapter
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThematicDetailsActivityTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    private lateinit var server: BackendStandIn
    /**
     * The comment RecyclerView, kept from setUp so that both tests read the same adapter.
     */
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        server = AppBackend.start("""{"api/comment/v1/special/comment-list": [
            {"id": 11, "nickname": "甲", "content": "好玩", "commentCount": {"replyCount": 2, "praiseCount": 5}},
            {"id": 12, "nickname": "乙", "content": "一般"}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), ThematicDetailsActivity::class.java)
            .putExtra("detailsId", 7).putExtra("title", "暑期专题")
        val activity = Robolectric.buildActivity(ThematicDetailsActivity::class.java, intent).setup().get()
        list = activity.findViewById(R.id.recycler_view)
        // Tests start only after both seeded comments are in the adapter, so rows()[0] is the
        // comment with id 11.
        waitUntil { rows().size == 2 }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Reads the adapter's data list rather than row views, so counts can be checked without a
     * layout pass.
     */
    private fun rows(): List<CommentListInfo> = (list.adapter as ThematicCommentAdapter).data

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", done())
    }

    @Test
    fun commentsShowAndFollowTheDetailsCountsAndAReplyReloads() {
        assertEquals("好玩", rows()[0].content)
        // The asserts follow with no waiting, so the sticky post is handled before they run. Row
        // 0's reply count goes from 2 to 3, praise from 5 to 6, and praise becomes 1.
        EventBus.getDefault().postSticky(RefreshCommentEvent(0, 1, true))
        assertEquals(3, rows()[0].commentCount?.replyCount)
        assertEquals(6, rows()[0].commentCount?.praiseCount)
        assertEquals(1, rows()[0].praise)

        // The new response puts a new comment first, so after the reload the list holds these
        // three rows in this order.
        server.put("api/comment/v1/special/comment-list", """[{"id": 13, "content": "新评论"}, {"id": 11}, {"id": 12}]""")
        EventBus.getDefault().post(ReplySuccessEvent())
        waitUntil { rows().size == 3 }
        assertEquals("新评论", rows()[0].content)
    }

    @Test
    fun reportWithoutLoginAsksToLogIn() {
        // A layout pass creates the view holder for position 0. The report tap, with no user
        // logged in, must toast and start LoginActivity, which is checked by class name as a
        // string.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.comment_item_report).performClick()
        assertEquals("您还未登录", ShadowToast.getTextOfLatestToast())
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.torvenix.bamenshenqi.usercenter.ui.activity.LoginActivity", next.component?.className)
    }
}
