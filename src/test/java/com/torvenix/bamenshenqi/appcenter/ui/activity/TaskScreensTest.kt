/*
 * Covers the task center, the sign-in page and the task list screens, each run against a stub
 * backend that the test seeds through start(). Login state is set by giving UserInfo a token or
 * leaving it cleared. Each test opens an activity with open(), waits for asynchronous responses
 * with waitUntil, and reads views directly, while taps on throttled buttons go through
 * tapThrottled. The shared signInfo and groups bodies make the task center and the sign page
 * agree: a streak of four days, today's slot worth 10 points and tomorrow's worth 15. Some tests
 * swap a response with server.put before a tap, so that the reload the tap triggers sees the new
 * data.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import org.junit.Before
import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.base.user.data.UserInfo
import com.torvenix.stub.backend.AppBackend
import com.torvenix.stub.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.torvenix.bamenshenqi.basecommons.utils.lastClickTime

@RunWith(RobolectricTestRunner::class)
class TaskScreensTest {
    @Before
    fun clearTapGuard() {
        lastClickTime = 0L // the app's repeat-tap guard is one value for all views, kept across tests
    }

    private lateinit var server: BackendStandIn

    /**
     * Sign state with a streak of 4 and three day slots. Slot 0 is already signed and slot 1 (10
     * points) is today's, so signing gives streak 5, "+10" and a tomorrow value of 15 from slot 2.
     */
    private val signInfo = """{"continueSignDay": 4, "integralDoublingState": 2, "extraPoint": 3,
        "signInfo": [{"signStatus": 1, "point": 5}, {"signStatus": 0, "point": 10}, {"signStatus": 0, "point": 15}]}"""
    /**
     * One entry per task group type; the task center writes each description into its group's
     * item, which the logged-out test checks for daily and achievement.
     */
    private val groups = """{"task": [{"type": "daily", "description": "每天做"}, {"type": "new_user", "description": "新人做"},
        {"type": "achievement", "description": "一直做"}]}"""

    /**
     * Runs before any activity is opened, so the screen's first requests reach this seed and see
     * the chosen login state. Clearing first ensures that a token is set only when loggedIn is
     * true.
     */
    private fun start(seed: String, loggedIn: Boolean) {
        server = AppBackend.start(seed)
        UserInfo.clear()
        lastClickTime = 0 // the no-repeat guard is one time shared by all views, also across tests
        if (loggedIn) UserInfo.token = "token-1"
    }

    @After
    fun tearDown() {
        server.stop()
        // Clears the user again so a token set here cannot carry into the next test.
        UserInfo.clear()
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        val controller: ActivityController<T> =
            if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup().get()
    }

    /** Lets requests answer and the main thread run, until [done] or five seconds. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // done() is checked right after each looper step, so the loop returns without the
            // extra sleep as soon as the state is reached.
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", done())
    }

    /** The app drops a throttled tap that follows another one (in any test) too closely. */
    private fun tapThrottled(view: View) {
        // The 2.1 s real-time sleep puts more than 2.1 s between this tap and the last one
        // recorded. The looper is not advanced here, so a following waitUntil must run the tap's
        // work.
        Thread.sleep(2100)
        view.performClick()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Measures and lays the list out at 1080x1920 so visible positions get view holders; if a
     * position has no holder, the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun taskCenterLoggedOutShowsTheGroupsAndAsksToLogIn() {
        // Logged out, only the list-unlogin path is seeded. The groups still load from it, and a
        // sign tap yields the login toast.
        start("""{"api/task/v1/task-center/list-unlogin": $groups}""", loggedIn = false)
        val activity = open(TaskCenterActivity::class.java)
        val daily = activity.findViewById<View>(R.id.item_daily)
        waitUntil { daily.findViewById<TextView>(R.id.tv_explain).text.isNotEmpty() }
        assertEquals("每天做", daily.findViewById<TextView>(R.id.tv_explain).text.toString())
        assertEquals("一直做", activity.findViewById<View>(R.id.item_achievement_task)
            .findViewById<TextView>(R.id.tv_explain).text.toString())

        tapThrottled(activity.findViewById(R.id.btn_sign))
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun taskCenterSignInMarksTodayAndAddsOneToTheStreak() {
        // sign-task/sign answers 10, today's points, and user-point/info answers 120, the balance
        // that must appear in tv_points.
        start("""{"api/task/v1/task-center/list": $groups, "api/task/v1/user-point/info": {"amount": 120},
            "api/task/v1/sign-task/info": $signInfo, "api/task/v1/sign-task/sign": 10}""", loggedIn = true)
        val activity = open(TaskCenterActivity::class.java)
        // Balance and today's score come from separate requests, so both are awaited before
        // anything is asserted.
        waitUntil { activity.text(R.id.tv_points) == "120" && activity.text(R.id.tv_today_score).isNotEmpty() }
        assertEquals("今日签到翻倍+10", activity.text(R.id.tv_today_score))
        assertEquals("已连续签到 4天", activity.text(R.id.tv_tv_continue_sign))

        tapThrottled(activity.findViewById(R.id.btn_sign))
        // Once the button shows the signed label, the streak must read 5, the button must no
        // longer be clickable, and the latest dialog must show today's 10 and tomorrow's 15
        // points.
        waitUntil { activity.text(R.id.btn_sign) == "今日已签" }
        assertEquals("已连续签到 5天", activity.text(R.id.tv_tv_continue_sign))
        assertEquals(false, activity.findViewById<View>(R.id.btn_sign).isClickable)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("+10积分", dialog.findViewById<TextView>(R.id.tv_sign_today_point).text.toString())
        assertEquals("明日签到可领取15积分", dialog.findViewById<TextView>(R.id.tv_sign_tomorrow_point).text.toString())
    }

    @Test
    fun signPageAutoSignsAndShowsTheSameStreakAsTheTaskCenter() {
        start("""{"api/task/v1/sign-task/info": $signInfo, "api/task/v1/sign-task/sign": 10}""", loggedIn = true)
        // The autoSign extra makes the page sign on open with no tap, so the test only waits for
        // the signed label.
        val intent = Intent(BaseApplication.getAppContext(), SignTaskActivity::class.java).putExtra("autoSign", true)
        val activity = open(SignTaskActivity::class.java, intent)
        waitUntil { activity.text(R.id.tv_sign) == "今日已签" }
        assertEquals("已连续签到 5天", activity.text(R.id.tv_continue_days))
        assertEquals("明日+15", activity.text(R.id.tv_point_hint))
        // Row 1 is today's slot in signInfo, so after the sign its point label turns into the
        // signed text.
        assertEquals("已签", activity.findViewById<RecyclerView>(R.id.recycler_view).row(1)
            .findViewById<TextView>(R.id.tv_sign_point).text.toString())
        assertEquals("+10积分", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_sign_today_point).text.toString())
    }

    @Test
    fun signPageLoggedOutLoadsNothing() {
        start("""{"api/task/v1/sign-task/info": $signInfo}""", loggedIn = false)
        val activity = open(SignTaskActivity::class.java)
        // Nothing is awaited; 300 ms of looper time runs the work posted on open, after which the
        // sign label is still the default and the streak text is empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals("立即签到", activity.text(R.id.tv_sign))
        assertEquals("", activity.text(R.id.tv_continue_days))
    }

    private fun taskList(type: Int): DailyTaskActivity {
        // The task type goes in the "tasktype" extra, with values taken from TaskCenterActivity's
        // type getters.
        val intent = Intent(BaseApplication.getAppContext(), DailyTaskActivity::class.java).putExtra("tasktype", type)
        return open(DailyTaskActivity::class.java, intent)
    }

    @Test
    fun dailyTaskClaimTurnsIntoClaimed() {
        // Task template whose taskStatus is filled by format: status 2 shows the claim label and
        // status 0 the completed label.
        val task = """{"taskId": 7, "name": "分享", "completeTimes": 1, "number": 1, "point": 20, "description": "分享一次", "taskStatus": %d}"""
        start("""{"api/task/v1/daily-task/list": {"task": [${task.format(2)}]}, "api/task/v1/user-point/info": {"amount": 50},
            "api/task/v1/task-info/receive-point": 20}""", loggedIn = true)
        val activity = taskList(TaskCenterActivity.getDailyType())
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == 1 && activity.text(R.id.tv_points) == "50" }
        assertEquals("50", activity.text(R.id.tv_points))
        val state = list.row(0).findViewById<TextView>(R.id.tv_state)
        assertEquals("领取", state.text.toString())

        // The server's list after the claim: the task is done.
        server.put("api/task/v1/daily-task/list", """{"task": [${task.format(0)}]}""")
        // The claim calls receive-point, which answers 20, and then shows the list from the
        // swapped response. The toast and the row's new label arrive asynchronously, so each is
        // awaited.
        state.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "领取成功,+20积分~" }
        waitUntil { list.row(0).findViewById<TextView>(R.id.tv_state).text.toString() == "已完成" }
    }

    @Test
    fun newcomerAndAchievementListsShowTheirTasks() {
        // Newcomer rows show "+30" points and an in-progress status. Achievement rows join the
        // name with completeValue and condition, as "下载(3/10)", and show achievementName as the
        // description.
        start("""{"api/task/v1/new-user-task/list": {"task": [{"taskId": 1, "name": "绑定手机", "point": 30, "description": "绑定", "taskStatus": 1}]},
            "api/task/v1/achievement-task/list": {"task": [{"taskId": 2, "name": "下载", "completeValue": 3, "condition": "10",
                "point": 40, "achievementName": "下载达人", "taskStatus": 1}]},
            "api/task/v1/user-point/info": {"amount": 0}}""", loggedIn = true)
        val newcomer = taskList(TaskCenterActivity.getNewUserType())
        val newList = newcomer.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { newList.adapter!!.itemCount == 1 }
        val newRow = newList.row(0)
        assertEquals("+30积分", newRow.findViewById<TextView>(R.id.task_item_point).text.toString())
        assertEquals("进行中", newRow.findViewById<TextView>(R.id.task_item_taskStatus).text.toString())

        // A second activity opened in the same test against the same seed, holding its own list.
        val achievement = taskList(TaskCenterActivity.getAchievementType())
        val achList = achievement.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { achList.adapter!!.itemCount == 1 }
        val achRow = achList.row(0)
        assertEquals("下载(3/10)", achRow.findViewById<TextView>(R.id.task_item_name).text.toString())
        assertEquals("下载达人", achRow.findViewById<TextView>(R.id.task_item_description).text.toString())
    }

    @Test
    fun taskListLoggedOutRequestsNothing() {
        start("""{"api/task/v1/daily-task/list": {"task": []}}""", loggedIn = false)
        val activity = taskList(TaskCenterActivity.getDailyType())
        // Logged out, 300 ms of looper time passes with nothing awaited. The list must stay empty,
        // and server.get for the point path must be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertEquals(null, server.get("api/task/v1/user-point/info"))
    }
}
