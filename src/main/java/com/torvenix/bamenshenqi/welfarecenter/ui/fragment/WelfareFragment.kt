/*
 * Shows a welfare list and a daily sign-in banner, both fed by LiveData on WelfareCenterVM.
 * initView sets up the status-bar spacer, pull-to-refresh, a LoadSir LoadService wrapped around
 * the refresh layout and the RecyclerView adapter, then calls loadData to request the list and the
 * sign task info. observe() turns each result into a LoadService state (success, empty, error,
 * timeout or login) and ends the pull-to-refresh as passed or failed. The fragment registers on
 * EventBus in initView and unregisters in onDestroy.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.base.binding.BR
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig as FragmentConfig
import com.torvenix.base.commons.event.CommonEvent
import core.app.common.tool.utils.RouterUtils as ArouterUtils
import app.common.base.config.format.RechargeTextFormatter
import com.torvenix.base.user.data.UserInfo
import app.shared.base.ui.utils.LoadStatusUtils
import com.torvenix.base.tools.utils.StatusBarUtils
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.forum.view.ErrorCallback
import com.torvenix.bamenshenqi.forum.view.LoadingCallback
import com.torvenix.bamenshenqi.forum.view.TimeoutCallback
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentWelfareBinding
import com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter.WelfareAdapter
import com.torvenix.bamenshenqi.welfarecenter.viewmodel.WelfareCenterVM
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WelfareFragment : LazyVmFragment<FragmentWelfareBinding>() {


    private val viewModel: WelfareCenterVM by viewModels()
    private var loadService: LoadService<Any>? = null
    /**
     * Stays null until initView creates the adapter, so a list that arrives earlier has nowhere to
     * go because of the safe call.
     */
    private var adapter: WelfareAdapter? = null


    override fun getDataBindingConfig(): FragmentConfig? =
        FragmentConfig(layoutId, viewModel).apply {
            addBindingParam(BR.vm, viewModel)
        }

    override fun getLayoutId(): Int = R.layout.fragment_welfare

    override fun observe() {
        // Error code 40100 is routed to the login state. Any other code picks timeout when there
        // is no network and the generic error page otherwise.
        viewModel.errorCodeLiveData.observe(this) {
            when (it) {
                40100 -> LoadStatusUtils.showLogin(loadService)
                else -> {
                    if (!BmNetWorkUtils.isConnected()) {
                        loadService?.showCallback(TimeoutCallback::class.java)
                    } else {
                        loadService?.showCallback(ErrorCallback::class.java)
                    }
                }
            }
            // Any error marks the refresh as failed, whichever state was shown.
            binding?.smartRefreshLayout?.finishRefresh(false)
        }

        viewModel.welfareListLiveData.observe(this) {
            // A null value changes nothing, so the refresh spinner is left running.
            it?.let { it ->
                if (it.isNotEmpty()) {
                    adapter?.setNewData(it.toMutableList())
                    loadService?.showSuccess()
                    binding?.smartRefreshLayout?.finishRefresh(true)
                } else {
                    LoadStatusUtils.showEmpty(loadService, "抱歉,暂无数据", 0)
                    binding?.smartRefreshLayout?.finishRefresh(false)
                }
            }
        }

        viewModel.signTaskInfoLiveData.observe(this) {
            binding?.llWelfareSignContainer?.visibility = View.VISIBLE
            val signInfo = it?.signInfo
            // The size must be above 2 because the status 1 branch reads index 2. Index 1 holds
            // today's entry and index 2 holds the next day's. A status other than 0 or 1 leaves
            // the button and tip unchanged.
            if (it != null && signInfo != null && signInfo.size > 2) {
                when (signInfo[1].signStatus) {
                    0 -> {
                        // The doubling wording is used only when integralDoublingState is 2. Both
                        // variants highlight the points in #FF5343 through HTML font tags.
                        val text = if (it.integralDoublingState == 2) {
                            "今日<font color=\"#FF5343\">签到翻倍</font>可领取<font color=\"#FF5343\">${signInfo[1].point}</font>积分"
                        } else {
                            "今日签到可领取<font color=\"#FF5343\">${signInfo[1].point}</font>积分"
                        }
                        binding?.run {
                            tvWelfareSignBt.text = "签到"
                            tvWelfareSignBt.background.alpha = 255
                            tvWelfareSignTip.text = RechargeTextFormatter.fromHtml(text)
                        }
                    }
                    1 -> {
                        binding?.run {
                            tvWelfareSignBt.text = "已签到"
                            val text = "明日签到可领取<font color=\"#FF5343\">${signInfo[2].point}</font>积分"
                            // At alpha 80 of 255, the button background is dimmed to show it is
                            // done. Status 0 restores full alpha.
                            tvWelfareSignBt.background.alpha = 80
                            tvWelfareSignTip.text = RechargeTextFormatter.fromHtml(text)
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        binding?.run {
            statusBarFix.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(activity)
            )

            smartRefreshLayout.setOnRefreshListener { loadData() }

            with(LoadSir.getDefault()) {
                // Retry shows the loading page and reloads only the list. The sign task info is
                // not fetched again.
                loadService = register(smartRefreshLayout, object : Callback.OnReloadListener {
                    override fun onReload(v: View?) {
                        loadService?.showCallback(LoadingCallback::class.java)
                        vm?.loadWelfareList()
                    }
                })
            }

            val adapter = WelfareAdapter()
            this@WelfareFragment.adapter = adapter
            val layoutManager = LinearLayoutManager(context)
            recyclerViewWelfare.layoutManager = layoutManager
            recyclerViewWelfare.adapter = adapter
            adapter.setOnItemClickListener(WelfareItemClickListener(this, this@WelfareFragment))
            clickNoRepeat(llWelfareSignContainer, 2000, SIGN_TASK_CLICK)
            loadData()
        }
        // The guard avoids registering twice if initView runs again, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }


    private fun loadData() {
        viewModel.loadWelfareList()
        viewModel.getSignTaskInfo()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onCommentEvent(commontEvent: CommonEvent) {
    }

    companion object {
        // Logged-out users are asked to log in; otherwise the sign-in page opens and signs in automatically
        private val SIGN_TASK_CLICK: (View) -> Unit = {
            val userInfo = UserInfo.getInstance()
            if (userInfo != null && !userInfo.isLogin) {
                // For a null UserInfo this branch is skipped and the sign page still opens.
                EventBus.getDefault().post(CommonEvent(1, ""))
            } else {
                val bundle = Bundle()
                // The target screen gets "autoSign" set to true.
                bundle.putBoolean("autoSign", true)
                ArouterUtils.navigate(bundle, "/appCenter/SignTaskActivity")
            }
        }
    }
}
