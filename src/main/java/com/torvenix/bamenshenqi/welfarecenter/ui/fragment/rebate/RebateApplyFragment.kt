/*
 * Shows the rebate activities the user can apply for, grouped per game, and runs a batch-apply
 * panel for one group at a time. reloadData asks the view model for the groups. The observers then
 * show the list, an empty page or an error page, and report the total activity count to whichever
 * host activity type is attached. The batch button swaps the list for a panel, and its submit asks
 * for the game role. That role opens a dialog whose map is sent as a batch apply, and success
 * restores the list and reloads. applicableBean carries the chosen group from the batch button to
 * that dialog callback.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.fragment.rebate

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.bamenshenqi.basecommons.base.fragment.BaseVmFragment
import com.torvenix.bamenshenqi.basecommons.utils.ActivityUtils
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils as CommonParams
import app.shared.lib.common.utils.PageJumpUtils as RouteUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.constants.AppConstants
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.mvp.ui.activity.rebate.RebateActivity
import com.torvenix.bamenshenqi.mvp.ui.activity.rebate.RebateOldActivity
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentRebateApplyBinding
import com.torvenix.bamenshenqi.welfarecenter.bean.ApplicableActivitiesBean
import com.torvenix.bamenshenqi.welfarecenter.bean.GameActivityBean
import com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate.RebateApplySubmitActivity
import com.torvenix.bamenshenqi.welfarecenter.ui.dialog.ActivityApplicationDialog
import com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter.RebateActivitiesAdapter
import com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter.RebateApplyAdapter
import com.torvenix.bamenshenqi.welfarecenter.viewmodel.RebateApplyViewModel
import core.app.config.ConfigUtils

class RebateApplyFragment : BaseVmFragment<FragmentRebateApplyBinding>() {

    companion object {
        /**
         * Passed by openApplyPage and matched in onActivityResult; any result code for it triggers
         * a reload.
         */
        const val REQUEST_CODE_APPLY = 3001
    }

    private val viewModel by viewModels<RebateApplyViewModel>()

    /**
     * Nullable view, so every use goes through a safe call and does nothing once the view is gone.
     */
    private val mViewBinding get() = binding

    /**
     * Replaced in onViewCreated, so each new view gets its own adapter; initAdapter must run after
     * that replacement so its listeners sit on the instance given to the RecyclerView.
     */
    private var adapter = RebateApplyAdapter()

    /**
     * Holds the adapter of the batch panel, rebuilt on each setBatchApplication call.
     */
    private var batchAdapter: RebateActivitiesAdapter? = null
    /**
     * Kept so the batch result observer can dismiss the dialog after a successful submit.
     */
    private var applicationDialog: ActivityApplicationDialog? = null
    /**
     * Last group picked by a batch button; the dialog callback reads its batchApplyChildUserId and
     * batchApplyCompleteIds later.
     */
    private var applicableBean: ApplicableActivitiesBean? = null

    override fun getLayoutId() = R.layout.fragment_rebate_apply

    @SuppressLint("NotifyDataSetChanged")
    private fun setEmptyView(view: View) {
        // The data is cleared first because the adapter shows its empty view only when it has no
        // items; loading, empty and error pages all go through here.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        adapter.setEmptyView(view)
    }

    private fun initAdapter() {
        // The adapter reports child clicks only for ids registered this way.
        adapter.addChildClickViewIds(R.id.tv_batch_submission)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_batch_submission -> {
                    // The activities list on the adapter's own item is swapped for the filtered
                    // copy only while the batch panel is bound, then restored so this group in
                    // the main list keeps all of its entries.
                    applicableBean = adapter.data[position] as ApplicableActivitiesBean
                    val allActivities = applicableBean?.activities
                    // Keeps only entries with batchApply set, e.g. a group of three activities
                    // where two allow batch apply gives a panel of two.
                    val activities = ArrayList<GameActivityBean>().apply {
                        applicableBean?.activities?.forEach {
                            if (it.batchApply) {
                                add(it)
                            }
                        }
                    }
                    applicableBean?.activities = activities
                    setBatchApplication(applicableBean)
                    applicableBean?.activities = allActivities
                }
            }
        }
        // Receives the group index in the main list and the activity index inside that group.
        adapter.applyClickListener = { parentPosition, childPosition ->
            openApplyPage(parentPosition, childPosition)
        }
    }

    override fun observe() {
        // A null list counts as a failure and shows the error view. An empty list reports zero and
        // shows the empty page. A non-empty list is shown and the activity counts are summed, e.g.
        // groups holding 2, null and 3 activities report 5.
        viewModel.applicableActivities.observe(this, { list ->
            var flag = false
            if (list != null) {
                val activity = activity
                // Only the cast that matches the host receives the count; the other call is
                // skipped by its safe call.
                val rebateActivity = activity as? RebateOldActivity
                val rebateApplyActivity = activity as? RebateActivity
                if (list.size > AppConstants.ZERO) {
                    // The empty branch finishes the refresh inside showNoDataView instead.
                    mViewBinding?.srlRebate?.finishRefresh(true)
                    adapter.setNewInstance(list.toMutableList())
                    var size = 0
                    list.forEach {
                        size += it.activities?.size ?: AppConstants.ZERO
                    }
                    rebateApplyActivity?.updateApplyCount(size)
                    rebateActivity?.updateTabCount(AppConstants.TAB_INDEX_APPLY, size)
                } else {
                    rebateApplyActivity?.updateApplyCount(AppConstants.ZERO)
                    rebateActivity?.updateTabCount(AppConstants.TAB_INDEX_APPLY, AppConstants.ZERO)
                    showNoDataView()
                }
                flag = true
            }
            if (!flag) {
                showErrorView()
            }
        })
        viewModel.gameCharacterInfo.observe(this, { data ->
            dismissProgressDialog()
            context?.let {
                if (data != null) {
                    // The callback fills the dialog's map before sending it. childUserId falls
                    // back to zero, and each complete id gets an indexed key, e.g. ids 7 and 9
                    // give completeIds[0]=7 and completeIds[1]=9.
                    applicationDialog = ActivityApplicationDialog.create(it, data) { map ->
                        map["childUserId"] = applicableBean?.batchApplyChildUserId ?: AppConstants.ZERO
                        applicableBean?.batchApplyCompleteIds?.also { ids ->
                            if (ids.size > AppConstants.ZERO) {
                                for (i in ids.indices) {
                                    map["completeIds[$i]"] = ids[i]
                                }
                            }
                        }
                        viewModel.batchApplyReward(map)
                    }
                    applicationDialog?.show()
                }
            }
        })
        viewModel.batchApplyResult.observe(this, {
            // Only a true result is handled; false leaves the panel and dialog as they are.
            if (it) {
                ToastUtils.show("申请已提交~")
                applicationDialog?.dismiss()
                mViewBinding?.srlRebate?.setEnableRefresh(true)
                mViewBinding?.gameRebate?.flRebate?.isVisible = false
                mViewBinding?.recyclerView?.isVisible = true
                reloadData()
            }
        })
    }

    /**
     * 打开网页申请返利
     */
    private fun openApplyPage(parentPosition: Int, childPosition: Int) {
        val bundle = Bundle()
        // Appends the activity id of the tapped entry to a page path under the configured web
        // domain.
        val url = StringBuilder().append(ConfigUtils.getValue("H5_YY3_DOMAIN")).append("yy-h5/sdk-node/activity-bulletin/apply?activityId=")
        bundle.putString(
            "url", url.append(
                adapter.data[parentPosition].activities
                ?.get(childPosition)?.gameActivityId
            ).toString()
        )
        // Started for a result so that returning from the page reloads the list.
        RouteUtils.startForResult(this, bundle, REQUEST_CODE_APPLY, "/webModule/WebViewActivity")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_APPLY) {
            reloadData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding?.run {
            // The new adapter is assigned before initAdapter so listeners and the RecyclerView
            // share one instance.
            this@RebateApplyFragment.adapter = RebateApplyAdapter()
            recyclerView.layoutManager = LinearLayoutManager(activity)
            initAdapter()
            recyclerView.adapter = this@RebateApplyFragment.adapter
            srlRebate.setOnRefreshListener {
                reloadData()
            }
        }
        // Only the first load shows the loading page; pull-to-refresh and the other callers of
        // reloadData keep the current content.
        showLoadingView()
        reloadData()
    }

    /**
     * 加载可申请活动列表
     */
    private fun reloadData() {
        viewModel.groupApplication()
    }

    /**
     * 成功展示空数据页面
     */
    private fun showNoDataView() {
        mViewBinding?.run {
            srlRebate.finishRefresh(true)
            // The refresh is finished first, so the indicator stops even when the activity is
            // already destroyed and no page is inflated.
            if (ActivityUtils.isDestroyed(activity)) {
                return@run
            }
            val emptyPageView: View = LayoutInflater.from(activity).inflate(
                R.layout.view_empty_rebate_apply,
                recyclerView.parent as ViewGroup, false
            )
            val tvSeeUseCase = emptyPageView.findViewById<TextView>(R.id.tv_see_use_case)
            tvSeeUseCase.clickNoRepeat(2000L) {
                val intent = Intent(activity, RebateApplySubmitActivity::class.java)
                // The empty page's link opens the submit screen with isGuild set to true.
                intent.putExtra("isGuild", true)
                startActivity(intent)
            }
            setEmptyView(emptyPageView)
        }
    }

    /**
     * 绑定批量申请页面
     */
    private fun setBatchApplication(rebate: ApplicableActivitiesBean?) {
        if (rebate == null) return
        mViewBinding?.apply {
            // Pull-to-refresh stays off while the panel is shown. It comes back on through the
            // panel's back button or after a successful batch apply.
            srlRebate.setEnableRefresh(false)
            gameRebate.tvRebateAppName.text = rebate.app?.name
            gameRebate.ivIcon.setIconImage(rebate.app?.icon)
            gameRebate.ivIcon.setTagImage(rebate.appCornerMarks)
            gameRebate.tvSelectCount.text = "0个"
            // Receives the filtered list, because the caller swaps the bean's activities back only
            // after this method returns.
            batchAdapter = RebateActivitiesAdapter(true).apply {
                setNewInstance(rebate.activities)
            }
            gameRebate.rvRebate.run {
                layoutManager = LinearLayoutManager(this@RebateApplyFragment.context)
                adapter = batchAdapter
            }
            recyclerView.isVisible = false
            gameRebate.flRebate.isVisible = true
            // Overwrites the placeholder text set above with the formatted number of panel
            // activities.
            updateSelectCount(rebate.activities?.size)
            // Hides the panel and shows the main list again without reloading.
            gameRebate.tvBatchSubmission.clickNoRepeat {
                gameRebate.flRebate.isVisible = false
                recyclerView.isVisible = true
                srlRebate.setEnableRefresh(true)
            }
            gameRebate.btnSubmit.clickNoRepeat {
                // The appId falls back to zero when the group has no app; the role comes back
                // through the gameCharacterInfo observer, which opens the dialog.
                val params = CommonParams.getPublicParams(context)
                params["appId"] = rebate.app?.id ?: AppConstants.ZERO
                params["childUserId"] = rebate.batchApplyChildUserId
                viewModel.getApplyGameRole(params)
            }
        }
    }

    /**
     * 更新选择游戏活动的个数
     */
    @SuppressLint("StringFormatMatches")
    private fun updateSelectCount(count: Int? = 0) {
        // Does nothing when the view is gone.
        val tvSelectCount = mViewBinding?.gameRebate?.tvSelectCount ?: return
        // The count is passed as the format argument of the string resource; a null count is
        // formatted as given.
        tvSelectCount.text = String.format(getString(R.string.select_count, count))
    }

    /**
     * 展示网络异常或者服务器异常布局
     */
    private fun showErrorView() {
        mViewBinding?.run {
            // Marks the refresh as failed before any view work, for the same destroyed-activity
            // case as showNoDataView.
            srlRebate.finishRefresh(false)
            if (ActivityUtils.isDestroyed(activity)) {
                return@run
            }
            // Picks the no-network layout when no network is available, otherwise the generic
            // load-failure layout.
            val errorView = if (!BmNetWorkUtils.isNetworkAvailable()) { //无网络
                LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_net_work_error,
                    recyclerView.parent as ViewGroup, false
                )
            } else {
                LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_load_failure,
                    recyclerView.parent as ViewGroup, false
                )
            }
            //点击重试
            errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                // Retry shows the loading page again before reloading.
                showLoadingView()
                reloadData()
            }
            setEmptyView(errorView)
        }
    }

    /**
     * 显示加载中
     */
    private fun showLoadingView() {
        mViewBinding?.apply {
            recyclerView?.let {
                val loadingView: View = LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_loading,
                    it.parent as ViewGroup, false
                )
                setEmptyView(loadingView)
            }
        }

    }
}
