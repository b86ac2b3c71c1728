/*
 * Shows one of three task lists (daily, novice or achievement) on one screen, picked by the
 * "tasktype" intent extra, together with the user's avatar and point balance. initView chooses the
 * adapter and title for that type and attaches it to the RecyclerView. loadData then wraps the
 * list in LoadSir if needed and observes the matching view-model list and the point balance. Each
 * show method refills the list its adapter was built on, or switches LoadSir to a timeout, error
 * or empty state. Tapping a task either claims its points, which reloads the page and posts
 * LoadUserPointBus, or jumps to the task's target.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.AchievementTaskBean
import com.torvenix.bamenshenqi.appcenter.data.bean.DailyTaskBean
import com.torvenix.bamenshenqi.appcenter.data.bean.NewTaskBean
import com.torvenix.bamenshenqi.appcenter.data.event.UserPointSuccessBus
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityDailyTaskBinding
import com.torvenix.bamenshenqi.appcenter.ui.adapter.AchievementTaskAdapter
import com.torvenix.bamenshenqi.appcenter.ui.adapter.DailyTaskAdapter
import com.torvenix.bamenshenqi.appcenter.ui.adapter.HgNoviceTaskAdapter
import com.torvenix.bamenshenqi.appcenter.vm.DailyTaskVM
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.bean.LoadUserPointBus
import com.torvenix.bamenshenqi.basecommons.bean.UserPointBean
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.forum.view.ErrorCallback
import com.torvenix.bamenshenqi.forum.view.LoadingCallback
import com.torvenix.bamenshenqi.forum.view.TimeoutCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import common.lib.core.base.listener.TaskClickListener
import com.torvenix.base.commons.utils.ImageLoaderUtils
import core.app.common.tool.utils.RouterUtils
import common.lib.core.base.utils.TaskJumpUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.bamenshenqi.constants.AppConstants
import com.torvenix.base.user.data.UserInfo
import app.shared.base.ui.utils.LoadStatusUtils as LoadStateUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/appCenter/DailyTaskActivity")
class DailyTaskActivity : BmBaseActivity<ActivityDailyTaskBinding>(), TaskClickListener {
        private val viewModel by viewModels<DailyTaskVM>()
        /**
         * Created lazily by registerLoadService, so it stays null until loadData or
         * showNewTasks/showAchievementTasks first runs.
         */
        private var loadService: LoadService<*>? = null
        /**
         * Set in initView to the adapter for taskType; if taskType matches no known type it stays
         * null, and every show method then falls into its error/timeout branch.
         */
        private var adapter: BaseQuickAdapter<*, *>? = null
        /**
         * Stays -1 until initView reads the intent. onTaskClick compares it with the literals 1, 2
         * and 3, while initView and loadData compare it with the TaskCenterActivity getters.
         */
        private var taskType: Int = -1

        /**
         * Each adapter is built on one of these lists, so new data must clear and refill the same
         * instance rather than replace it. Only the list matching taskType is ever filled.
         */
        private val dailyTasks = ArrayList<DailyTaskBean.TaskBean>()
        private val achievementTasks: MutableList<AchievementTaskBean.TaskBean> = ArrayList()
        private val newTasks: MutableList<NewTaskBean.TaskBean> = ArrayList()
        /**
         * LoadSir's reload callback, run when a state view is tapped, shows the loading state and
         * calls loadData again, which re-requests everything for the current taskType.
         */
        private fun registerLoadService(){
            loadService = LoadSir.getDefault().register(binding?.recyclerView) {
                loadService?.showCallback(LoadingCallback::class.java)
                loadData()
            }
        }
    /**
     * 显示每日任务的数据
     */
        private fun showDailyTasks(data: List<DailyTaskBean.TaskBean>?) {
            // A missing adapter or null data is treated as a failed load: with no network the
            // timeout view is shown, otherwise the error view.
            if (adapter == null || data == null) {
                if (!BmNetWorkUtils.isNetworkAvailable()) {
                    loadService?.showCallback(TimeoutCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                // An empty list shows the empty state but leaves dailyTasks and the adapter
                // holding whatever they held before.
                if (data.isEmpty()) {
                    // 无数据
                    LoadStateUtils.showEmpty(loadService, "抱歉,暂无数据", 0)
                } else {
                    loadService?.showSuccess()

                    // 设置数据
                    dailyTasks.clear()
                    dailyTasks.addAll(data)
                    // A full refresh is used because the whole list content was replaced.
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        override fun getLayoutId(): Int {
            return R.layout.activity_daily_task
        }

        override fun initView() {
            // 1. 获取传递过来的参数 taskType
            if (intent != null) {
                // A missing extra falls back to the daily type.
                taskType = intent.getIntExtra("tasktype", TaskCenterActivity.getDailyType())
            }
            // 2. 根据 taskType 判断显示不同的UI 和 数据
            binding?.mTitleBar?.run {
                setBackBtnResource(R.drawable.back_black)
                // When taskType matches no branch, no adapter is created and no title is set; the
                // back button is still wired below.
                when (taskType) {
                    // 每日任务
                    TaskCenterActivity.getDailyType() -> {
                        adapter = DailyTaskAdapter(dailyTasks)
                        (adapter as DailyTaskAdapter).setItemClickListener(this@DailyTaskActivity)
                        setTitle("每日任务", "#FF000000")
                    }
                    TaskCenterActivity.getNewUserType() -> {
                        adapter = HgNoviceTaskAdapter(newTasks)
                        (adapter as HgNoviceTaskAdapter).setItemClickListener(this@DailyTaskActivity)
                        setTitle("新手任务", "#FF000000")
                    }
                    TaskCenterActivity.getAchievementType() -> {
                        adapter = AchievementTaskAdapter(achievementTasks)
                        (adapter as AchievementTaskAdapter).setOnItemClickCallback(this@DailyTaskActivity)
                        setTitle("成就任务", "#FF000000")
                    }
                }
                backBtn?.clickNoRepeat {
                    finish()
                }
            }

            // 3. 设置布局管理器和 adapter
            val linearLayoutManager = LinearLayoutManager(this)
                    .apply { orientation = LinearLayoutManager.VERTICAL }
            binding?.recyclerView?.run {
                layoutManager = linearLayoutManager
                // The qualified this is needed: inside run, a bare adapter would refer to the
                // RecyclerView's own property.
                adapter = this@DailyTaskActivity.adapter
                setHasFixedSize(false)
                isNestedScrollingEnabled = false
            }

            binding?.llWebEntry?.clickNoRepeat {
                val bundle = Bundle()
                // The web page address comes from AppConstants and is passed under the "url" key
                // that WebViewActivity is routed with.
                bundle.putString("url", AppConstants.TASK_WEB_URL)
                RouterUtils.navigateWithBundle(bundle, "/webModule/WebViewActivity")
            }

            binding?.tvPoints?.clickNoRepeat {
                RouterUtils.navigate("/userCenter/IntegralDetailedActivity")
            }
        }

        /**
         * Runs on first load, after a successful reward claim and on every LoadSir reload, so the
         * observers below are attached again each time with this activity as owner.
         */
        override fun loadData() {
            // 1. 获取用户的信息
            val loginUserInfo = UserInfo.current()
            // Avatar and points from the cached user are shown only for a valid user; otherwise
            // the previous text stays until the server balance arrives.
            loginUserInfo?.let {
                if (loginUserInfo.isValid()) {
                    binding?.tvPoints?.run {
                        text = it.points().toString()
                    }
                    // 显示头像
                    ImageLoaderUtils.displayImage(this@DailyTaskActivity, it.avatarUrl(), binding?.ivAvatar, -1)
                }
            }
            // 2. 获取网络请求数据
            if (loadService == null) {
                // LoadSir must be registered before the observers fire, because the show methods
                // report their state through loadService.
                registerLoadService()
            }
            when (taskType) {
                TaskCenterActivity.getDailyType() -> {
                    viewModel.getDailyTaskList().observe(this) { data ->
                        showDailyTasks(data?.task)
                    }
                }
                TaskCenterActivity.getNewUserType() -> {
                    viewModel.getNewTaskList().observe(this) { data ->
                        showNewTasks(data?.task)
                    }
                }
                TaskCenterActivity.getAchievementType() -> {
                    viewModel.getAchievementTaskList().observe(this) { data ->
                        showAchievementTasks(data?.task)
                    }
                }
            }

            // 3. 设置用户的积分
            viewModel.getUserPoint().observe(this) { data ->
                showUserPoints(data)
            }
        }

    /**
     * This follows the same flow as showDailyTasks but registers LoadSir itself, since it is
     * public and may run before loadData.
     */
    fun showNewTasks(data: List<NewTaskBean.TaskBean>?) {
        if(loadService == null){
            registerLoadService()
        }
        if (adapter == null || data == null) {
            if (!BmNetWorkUtils.isNetworkAvailable()) {
                loadService?.showCallback(TimeoutCallback::class.java)
            } else {
                loadService?.showCallback(ErrorCallback::class.java)
            }
        } else {
            if (data.isEmpty()) {
                // 无数据
                LoadStateUtils.showEmpty(loadService, "抱歉,暂无数据", 0)
            } else {
                loadService?.showSuccess()

                // 设置数据
                newTasks?.clear()
                newTasks?.addAll(data)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getPageName(): String {
            return ""
        }

        /**
         * Every exit, including the title-bar back button, reports RESULT_OK to the caller.
         */
        override fun finish() {
            setResult(Activity.RESULT_OK)
            super.finish()

        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState);
            // The activity receives UserPointSuccessBus events from here until onDestroy
            // unregisters it.
            EventBus.getDefault().register(this);
        }

        override fun onDestroy() {
            super.onDestroy()
            EventBus.getDefault().unregister(this);
        }

        /**
         * The event's contents are ignored; the points are re-read from the current UserInfo.
         */
        @Subscribe
        fun onEvent(userPointSuccessBus: UserPointSuccessBus?) {
            binding?.tvPoints?.run {
                val loginUserInfo = UserInfo.current()
                text = loginUserInfo?.points().toString()
            }
        }

        /**
         * 显示用户的积分
         */
        private fun showUserPoints(data: UserPointBean?) {
            // A null balance from the server is shown as "0".
            if (data != null) {
                binding?.tvPoints?.run {
                    val amount = data.amount

                    text = amount.toString()
                }
            } else {
                // 设置为0
                binding?.tvPoints?.run {
                    text = "0"
                }
            }
        }

    /**
     * This follows the same flow as showNewTasks for achievement items, including its own LoadSir
     * registration.
     */
    fun showAchievementTasks(data: List<AchievementTaskBean.TaskBean>?) {
        if(loadService == null){
            registerLoadService()
        }
        if (adapter == null || data == null) {
            if (!BmNetWorkUtils.isNetworkAvailable()) {
                loadService?.showCallback(TimeoutCallback::class.java)
            } else {
                loadService?.showCallback(ErrorCallback::class.java)
            }
        } else {
            if (data.isEmpty()) {
                // 无数据
                LoadStateUtils.showEmpty(loadService, "抱歉,暂无数据", 0)
            } else {
                loadService?.showSuccess()

                // 设置数据
                achievementTasks?.clear()
                achievementTasks?.addAll(data)
                adapter?.notifyDataSetChanged()
            }
        }
    }
    /**
     * 领取积分的方法
     */
    private fun observeTaskReward(taskId: Int) {
        // The result is the number of points granted, or null if the claim did not succeed; see
        // showRewardToast.
        viewModel.receivePoint(taskId).observe(this) { data ->
            showRewardToast(data)
        }
    }

    /**
     * Logged-out users get no reaction. The item is cast by taskType, so it relies on the adapter
     * built in initView holding that bean type. Status 2 claims the points, status 1 jumps to the
     * task, and any other status is ignored.
     */
    override fun onTaskClick(position: Int, any: Any?) {
        if(!UserInfo.isLoggedIn()){
            return
        }

        when(taskType){
            1 -> {
                val item = any as DailyTaskBean.TaskBean
                // 已完成
                if(item.taskStatus == 2){
                    // 可以领取积分
                    observeTaskReward(item.taskId)

                }else if (item.taskStatus == 1){
                    // Daily tasks pass their name and description as text. trimIndent strips the
                    // shared leading spaces of the two lines.
                    TaskJumpUtils.jump(this, taskType, item.jumpUrl?:"", """
                任务名：${item.name}
                任务说明：${item.description}
                """.trimIndent())
                }
            }
            2 -> {
                val item = any as NewTaskBean.TaskBean
                // 已完成
                if(item.taskStatus == 2){
                    // 可以领取积分
                    observeTaskReward(item.taskId)
                }else if (item.taskStatus == 1){
                    // Novice tasks pass an empty text.
                    TaskJumpUtils.jump(this, taskType, item.jumpUrl?:"", "")
                }
            }
            3 -> {
                val item = any as AchievementTaskBean.TaskBean
                // 已完成
                if(item.taskStatus == 2){
                    // 可以领取积分
                    observeTaskReward(item.taskId)
                }else if (item.taskStatus == 1){
                    // Achievement tasks use introduction, not description, as the explanatory
                    // line.
                    TaskJumpUtils.jump(this, taskType, item.jumpUrl?:"", """
                任务名：${item.name}
                任务说明：${item.introduction}
                """.trimIndent())
                }
            }
        }
    }


    /**
     * A null reward leaves the screen untouched. Otherwise lists and points are reloaded,
     * LoadUserPointBus tells other screens to refresh the balance, and a toast shows the amount,
     * e.g. 10 gives "领取成功,+10积分~".
     */
    private fun showRewardToast(rewardPoint: Int?) {
        // 刷新 界面
        if(rewardPoint != null){
            loadData()
            val loadPointBus = LoadUserPointBus()
            EventBus.getDefault().post(loadPointBus)
            ToastUtils.show(this, "领取成功,+$rewardPoint"+"积分~")
        }
    }

}
