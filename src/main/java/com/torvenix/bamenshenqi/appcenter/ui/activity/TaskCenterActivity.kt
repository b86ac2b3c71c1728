/*
 * Shows a task-center screen with a seven-column sign-in grid, the user's points and three
 * task-category cards that each open a shared task screen. loadData binds the grid adapter to
 * signInfos and observes sign info from TaskCenterVM. onResume then observes the task list, plus
 * points when logged in. updateSignInfo fills signInfos in place and treats entry 1 as today and
 * entry 2 as tomorrow; performSign applies a successful sign locally on top of that same data. The
 * EventBus subscription lasts from onCreate to onDestroy, and the task-type ids sent on card
 * clicks come from mutable companion state.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.SignTaskInfoBean
import com.torvenix.bamenshenqi.appcenter.data.bean.TaskCenterBean
import com.torvenix.bamenshenqi.appcenter.data.event.UserPointSuccessBus
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityTaskCenterBinding
import com.torvenix.bamenshenqi.appcenter.ui.adapter.SignTaskAdapter
import com.torvenix.bamenshenqi.appcenter.vm.TaskCenterVM
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.bean.LoadUserPointBus
import com.torvenix.bamenshenqi.basecommons.bean.UserPointBean
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import app.common.lib.view.dialog.sign.SignSuccessDialog as SignDialog
import com.torvenix.base.commons.utils.ImageLoaderUtils
import core.app.common.tool.utils.RouterUtils as RouterHelper
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.bamenshenqi.constants.AppConstants
import com.torvenix.base.user.data.UserInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * ARouter registers this activity under this path, so other modules open it by path instead of by
 * class.
 */
@Route(path = "/appCenter/TaskCenterActivity")
class TaskCenterActivity : BmBaseActivity<com.torvenix.bamenshenqi.appcenter.databinding.ActivityTaskCenterBinding>() {

    /**
     * Created in loadData and null until then, which is why every use goes through a safe call.
     */
    private var signTaskAdapter: SignTaskAdapter? = null
    /**
     * Read from the "autoSign" intent extra; when true, updateSignInfo signs in right away if
     * today is still unsigned and the user is logged in.
     */
    private var autoSign = false
    /**
     * Keeps the last non-null sign info so performSign can show continueSignDay plus one and
     * today's point value without another request.
     */
    private var signTaskInfo: SignTaskInfoBean? = null

    /**
     * The adapter holds this exact list instance, so it is changed in place (clear, addAll,
     * signStatus) and then notified, never reassigned.
     */
    private var signInfos = mutableListOf<SignTaskInfoBean.SignInfoBean>()
    private val taskCenterVM by viewModels<TaskCenterVM>()

    override fun getTitleText(): String {
        return getString(R.string.task_center)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_task_center
    }

    override fun initView() {
        initTaskItems()
        initClickEvents()
    }

    /**
     * Runs the one-time setup; the grid and adapter must exist before the sign-info observer can
     * deliver data into signInfos.
     */
    override fun loadData() {
        getBinding()?.apply {
            actionBar?.apply {
                setTitleAndColor("任务中心", "#000000")
                setActionBarBackgroundColor("#ffffff")
                setBackBtnResource(R.drawable.back_black)
            }
        }
        intent?.let {
            autoSign = it.getBooleanExtra("autoSign", false)
        }
        signTaskAdapter = SignTaskAdapter(signInfos)
        // Seven columns, so each row of the grid holds seven sign-day cells.
        val gridLayoutManager = GridLayoutManager(this@TaskCenterActivity, 7)
        getBinding()?.rvSignTask?.layoutManager = gridLayoutManager
        getBinding()?.rvSignTask?.adapter = signTaskAdapter
        getBinding()?.rvSignTask?.setHasFixedSize(false)
        // With nested scrolling off, the grid does not scroll on its own and moves with the
        // surrounding page instead.
        getBinding()?.rvSignTask?.isNestedScrollingEnabled = false


        // The avatar is loaded only for a logged-in user; otherwise the view keeps whatever the
        // layout sets.
        if (UserInfo.getInstance()?.isLogin == true) {
            ImageLoaderUtils.load(this@TaskCenterActivity, UserInfo.getInstance()?.avatar, getBinding()?.ivIcon, R.drawable.weidenglu_touxiang)

        }

        taskCenterVM.apply {
            // Observed once here rather than in onResume, so sign info is not observed again each
            // time the screen comes back.
            signTaskInfo().observe(this@TaskCenterActivity) { updateSignInfo(it) }
        }
    }


    /**
     * Every exit, including the custom back button, goes through here, so the caller always gets
     * RESULT_OK whether or not a sign happened.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must be in place for onEvent to receive UserPointSuccessBus; it is undone
        // in onDestroy to match the activity's lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(bean: UserPointSuccessBus?) {
        // The shown value is taken from the points cached on UserInfo, not from the event object.
        getBinding()?.tvPoints?.text =  UserInfo.getInstance()?.points.toString()
    }

    override fun onPause() {
        super.onPause()
        releaseOnPause()
    }

    /**
     * Runs on every resume, so login state is checked again after returning from another screen
     * and the matching task list, plus points when logged in, is observed.
     */
    override fun onResume() {
        super.onResume()
        if (UserInfo.getInstance()?.isLogin == true) {
            observeUserPoints()
            taskCenterVM.getTaskList().observe(this@TaskCenterActivity, Observer {
                updateTasks(it)
            })
        }else{
            taskCenterVM.getTaskListUnlogin().observe(this@TaskCenterActivity, Observer {
                updateTasks(it)
            })
        }
    }

    /**
     * Copies each task's description onto the card whose type matches "daily", "new_user" or
     * "achievement"; other types are ignored. For example, a single daily task fills only the
     * daily card. A null bean or an empty list shows the network error toast.
     */
    private fun updateTasks(bean: TaskCenterBean?) {
        val task = bean?.task
        if ((task?.size ?: 0) > 0) {
            task?.forEach { task ->
                when (task.type) {
                    "daily" -> getBinding()?.itemDaily?.findViewById<TextView>(R.id.tv_explain)?.text = task.description
                    "new_user" -> getBinding()?.itemNoviceQuest?.findViewById<TextView>(R.id.tv_explain)?.text = task.description
                    "achievement" -> getBinding()?.itemAchievementTask?.findViewById<TextView>(R.id.tv_explain)?.text = task.description
                }
            }
        } else {
            ToastUtils.showToast(this@TaskCenterActivity, getString(R.string.network_err))
        }
    }

    private fun observeUserPoints() {
        taskCenterVM.getUserPoint().observe(this@TaskCenterActivity) { updateUserPoint(it) }
    }

    /**
     * A null result means the request failed and shows the network error toast; otherwise the
     * amount replaces the points text.
     */
    private fun updateUserPoint(bean: UserPointBean?) {
        if (bean != null) {
            getBinding()?.tvPoints?.text = bean.amount.toString()
        } else {
            ToastUtils.showToast(this@TaskCenterActivity, getString(R.string.network_err))
        }
    }

    /**
     * A null result is ignored without a message. For continueSignDay 5, the header reads 已连续签到
     * 5天, with the 5 colored by the font tag.
     */
    private fun updateSignInfo(h: SignTaskInfoBean?) {
        if (h != null) {
            signTaskInfo = h
            val str = "已连续签到 <font color=\"#FCC83F\">" + h.continueSignDay + "</font>" + "天"
            getBinding()?.tvTvContinueSign?.text = Html.fromHtml(str)
            signInfos.clear()
            h.signInfo?.let { signInfos.addAll(it) }
            signTaskAdapter?.notifyDataSetChanged()
            // Needs at least three entries, because index 1 is read as today and index 2 as
            // tomorrow; with fewer, the grid still updates but the button and score text do not.
            if ((h.signInfo?.size ?: 0) > 2) {
                if (h.signInfo?.get(1)?.signStatus == 0) {
                    getBinding()?.btnSign?.text = "立即签到"
                    // integralDoublingState 2 picks the doubling label, 3 picks the surprise-event
                    // label, and any other value the plain label; all of them show today's point
                    // value.
                    if (h.integralDoublingState == 2) {
                        getBinding()?.tvTodayScore?.text = "今日签到翻倍+" + h.signInfo?.get(1)?.point
                    } else if (h.integralDoublingState == 3) {
                        getBinding()?.tvTodayScore?.text = "今日签到惊喜活动+" + h.signInfo?.get(1)?.point
                    } else {
                        getBinding()?.tvTodayScore?.text = "今日+" + h.signInfo?.get(1)?.point
                    }
                    //自动跳转签到
                    if (autoSign && UserInfo.getInstance()?.isLogin == true) {
                        taskCenterVM.signTask().observe(this@TaskCenterActivity, Observer {
                            performSign(it)
                        })
                    }
                } else if (h.signInfo?.get(1)?.signStatus == 1) {
                    getBinding()?.btnSign?.text = "今日已签"
                    getBinding()?.tvTodayScore?.text = "明日+" + h.signInfo?.get(2)?.point
                    getBinding()?.btnSign?.setBackgroundResource(R.drawable.bt_signed)
                    getBinding()?.btnSign?.isClickable = false
                }
            }
        }
    }

    /**
     * Any non-null result counts as a successful sign; null shows a long failure toast and changes
     * nothing else.
     */
    private fun performSign(integer: Int?) {
        //签到成功弹窗
        if (integer != null) {
            // Posted sticky, so a subscriber that registers later still receives the request to
            // reload points.
            EventBus.getDefault().postSticky(LoadUserPointBus())
            val dialog = SignDialog(this@TaskCenterActivity)
            getBinding()?.btnSign?.text = "今日已签"
            getBinding()?.btnSign?.isClickable = false
            getBinding()?.btnSign?.setBackgroundResource(R.drawable.bt_signed2)
            // These size checks keep the index reads safe when the server sent a short sign list.
            if (signInfos.size > 2) {
                dialog.setTomorrowPoint(signInfos[2].point)
            }
            if (signInfos.size > 1) {
                signInfos[1].signStatus = 1
            }
            // Only position 1, today's cell, is redrawn, since it is the only entry changed.
            signTaskAdapter?.notifyItemChanged(1)

            if (signTaskInfo != null) {
                // Shows the count plus one, because signTaskInfo still holds the day count from
                // before this sign; for example, 5 becomes 6, and a null count shows 1.
                val str1 = "已连续签到 <font color=\"#FCC83F\">" + (signTaskInfo?.continueSignDay?.plus(1)
                    ?: 1) + "</font>" + "天"
                getBinding()?.tvTvContinueSign?.text = Html.fromHtml(str1)
                if ((signTaskInfo?.signInfo?.size ?: 0) > 1) {
                    dialog.setTodayPoint(signTaskInfo?.signInfo?.get(1)?.point ?: 0)
                }
            }
            dialog.show()
            // Observes points again so the header picks up the points just earned.
            observeUserPoints()
        } else {
            val toast = ToastUtils.make(this@TaskCenterActivity, "签到失败,请稍后重试...", Toast.LENGTH_LONG)
            toast?.show()
        }
    }

    /**
     * The three task cards open the same route and differ only in the tasktype value taken from
     * the companion state.
     */
    private fun initClickEvents() {
        getBinding()?.itemDaily?.clickNoRepeat {
            val bundle = Bundle().apply {
                putInt("tasktype",getDailyType())
            }
            RouterHelper.navigate(bundle,"/appCenter/DailyTaskActivity")
        }
        getBinding()?.itemNoviceQuest?.clickNoRepeat {
            val bundle = Bundle().apply {
                putInt("tasktype",getNewUserType())
            }
            RouterHelper.navigate(bundle,"/appCenter/DailyTaskActivity")
        }
        getBinding()?.itemAchievementTask?.clickNoRepeat {
            val bundle = Bundle().apply {
                putInt("tasktype",getAchievementType())
            }
            RouterHelper.navigate(bundle,"/appCenter/DailyTaskActivity")
        }
        getBinding()?.layoutHand?.clickNoRepeat {
            val bundle = Bundle().apply {
                putString("url", AppConstants.URL)
            }
            RouterHelper.navigate(bundle,"/webModule/WebViewActivity")
        }
        getBinding()?.tvPoints?.clickNoRepeat {
            // A user who is not logged in stays on this screen; navigation to the points detail
            // happens only after checkLogin passes.
            if (!UserInfo.checkLogin()) {
                // 没有登录
                return@clickNoRepeat
            }
            RouterHelper.navigate("/userCenter/IntegralDetailedActivity")
        }

        getBinding()?.actionBar?.backBtn?.setOnClickListener {
            finish()
        }
        // Unlike the other click targets, the sign button passes 2000 to clickNoRepeat, and it
        // requires login before requesting a sign.
        getBinding()?.btnSign?.clickNoRepeat(2000) {
            val user = UserInfo.getInstance()
            if (user?.isLogin == true) {
                taskCenterVM.signTask().observe(this@TaskCenterActivity, Observer {
                    performSign(it)
                })
            } else {
                ToastUtils.showToast(this@TaskCenterActivity, "请先登录")
            }
        }
    }

    /**
     * All three cards share one item layout, so their child views are found by the same ids;
     * INVISIBLE hides tv_double_sign but keeps its space in the layout.
     */
    private fun initTaskItems() {
        getBinding()?.itemDaily?.apply {
            findViewById<ImageView>(R.id.iv_task_item_pic).setImageResource(R.drawable.dailymember_icon)
            findViewById<TextView>(R.id.tv_task_item_title).text = "每日任务"
            findViewById<TextView>(R.id.tv_double_sign).visibility = View.INVISIBLE
        }
        getBinding()?.itemNoviceQuest?.apply {
            findViewById<ImageView>(R.id.iv_task_item_pic).setImageResource(R.drawable.newer_member)
            findViewById<TextView>(R.id.tv_task_item_title).text = "新手任务"
            findViewById<TextView>(R.id.tv_double_sign).visibility = View.INVISIBLE
        }
        getBinding()?.itemAchievementTask?.apply {
            findViewById<ImageView>(R.id.iv_task_item_pic).setImageResource(R.drawable.achievement_icon)
            findViewById<TextView>(R.id.tv_task_item_title).text = "成就任务"
            findViewById<TextView>(R.id.tv_double_sign).visibility = View.INVISIBLE
        }
    }


    /**
     * These type ids are static, default to 1, 2 and 3, and are shared by every instance; a setter
     * call changes what every later card click sends.
     */
    companion object {
        const val newUserTypeId = 2
        const val achievementTypeId = 3
        private var dailyTaskType = 1
        private var newUserTaskType = newUserTypeId
        private var achievementTaskType = achievementTypeId
        fun getDailyType(): Int {
            return dailyTaskType
        }

        fun setDailyType(dailyTaskType: Int) {
            TaskCenterActivity.dailyTaskType = dailyTaskType
        }

        fun getNewUserType(): Int {
            return newUserTaskType
        }

        fun setNewUserType(newUserTaskType: Int) {
            TaskCenterActivity.newUserTaskType = newUserTaskType
        }

        fun getAchievementType(): Int {
            return achievementTaskType
        }

        fun setAchievementType(achievementTaskType: Int) {
            TaskCenterActivity.achievementTaskType = achievementTaskType
        }
    }
}
