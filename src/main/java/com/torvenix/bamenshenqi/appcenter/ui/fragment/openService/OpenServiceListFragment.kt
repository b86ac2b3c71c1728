/*
 * Shows a paged list of game server openings, filtered by a row of date tags, and lets the user
 * add or remove a calendar reminder for each item. initData builds the adapter and listeners, then
 * fetches the dates. showOpenServiceTimes turns the dates into tags and selects the first one,
 * which leads to reloadFirstPage and requestAppList. That request's observer routes the result to
 * bindAppList, showNoDataView, showErrorView, showLoadMoreFailed or showLoadMoreEnd. pageNum,
 * loadMoreFailed, selectedDate, selectedDateIndex and clickedPosition are shared between these
 * steps and the asynchronous permission callbacks.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.openService

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.lib.feature.calendar.CalendarReminderUtils
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils as CommonParams
import app.base.lib.util.common.ContextChecker
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils
import core.app.base.common.utils.DialogHelper
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import shared.app.base.common.view.CommonLoadMoreView as CustomLoadMoreView
import lib.common.base.ui.widget.dialog.CommonDialog
import com.torvenix.base.commons.view.dialog.DialogFactory
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentOpenServiceListBinding
import com.torvenix.bamenshenqi.appcenter.ui.adapter.openservice.OpenServiceAdapter
import com.torvenix.bamenshenqi.appcenter.vm.openservice.OpenServiceListVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import pub.devrel.easypermissions.EasyPermissions

/**
 * 游戏开服列表
 */
class OpenServiceListFragment : LazyVmFragment<FragmentOpenServiceListBinding>(), EasyPermissions.PermissionCallbacks {

    companion object {
        /**
         * Sent as the pageSize parameter, and also used as the threshold below which a first page
         * ends load-more.
         */
        const val PAGE_SIZE = 10
        /**
         * Ties the calendar permission request to onPermissionsGranted and onPermissionsDenied,
         * which only act when the code matches.
         */
        const val PERMISSION_REQUEST_CODE = 0x7D

        /**
         * Stores the type under "open_service_type", which setupViews reads back.
         */
        fun newInstance(openServiceType: Int): OpenServiceListFragment {
            val instance = OpenServiceListFragment()
            val args = Bundle()
            args.putInt("open_service_type", openServiceType)
            instance.arguments = args
            return instance
        }
    }

    private var adapter: OpenServiceAdapter? = null
    private var viewModel: OpenServiceListVM? = null
    /**
     * A 1-based page index. reloadFirstPage resets it, and loadNextPage advances it only after a
     * successful load-more. If page 2 fails, the next scroll requests page 2 again.
     */
    private var pageNum = 1
    private var loadMoreFailed = false
    /**
     * setupViews overwrites this from the arguments, falling back to 1 when the key or the bundle
     * is missing.
     */
    private var openServiceType = 2  //2 即将开服  1 历史开服
    private var selectedDate: String? = null  //选中的日期
    /**
     * Index of the highlighted tag inside dateTabContainer, used to restyle that tag when another
     * one is tapped.
     */
    private var selectedDateIndex = 0
    /**
     * Kept as a field because toggleReminder may run later from onPermissionsGranted, which
     * receives no position.
     */
    private var clickedPosition = 0  // 被点击的item的位置

    override fun getLayoutId(): Int {
        return R.layout.fragment_open_service_list
    }

    override fun initViewModel() {
        viewModel = getFragmentViewModel(OpenServiceListVM::class.java)
    }

    override fun initData() {
        // Must run before loadOpenServiceTimes, which reads openServiceType.
        setupViews()

        loadOpenServiceTimes()
    }

    fun setupViews() {
        openServiceType = arguments?.getInt("open_service_type", 1) ?: 1
        val preChannel = if (openServiceType == 1) "历史开服" else "即将开服"
        // preChannel is "历史开服" when the type is 1 and "即将开服" for any other value.
        adapter = OpenServiceAdapter(context, null, preChannel)

        // Registering the id is what makes the child click listener below fire for the reminder
        // button.
        adapter?.addChildClickViewIds(R.id.tv_reminder)

        adapter?.loadMoreModule?.setOnLoadMoreListener {
            loadNextPage()
        }
        adapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        adapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_reminder -> {
                    clickedPosition = position
                    val entity = adapter?.data?.get(position)
                    // Items with status 1 never get a reminder; toggleReminder repeats this check
                    // for the permission path.
                    if (entity == null || entity.openServiceStatus == 1) {
                        return@setOnItemChildClickListener
                    }

                    if (CalendarReminderUtils.hasCalendarPermission(context)) {
                        // 已经有权限
                        toggleReminder()

                    } else {
                        val permissions = CalendarReminderUtils.getCalendarPermissions()
                        // If the user grants the permission, onPermissionsGranted finishes the
                        // toggle using clickedPosition.
                        EasyPermissions.requestPermissions(
                            this,
                            "提醒需要读写日历权限，否则无法提醒",
                            PERMISSION_REQUEST_CODE, *permissions
                        )
                    }
                }
            }
        }

        binding?.run {
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = adapter

            // A pull-to-refresh reloads page 1 for the current date without showing the loading
            // view.
            refreshLayout.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    reloadFirstPage()
                }
            })
        }
    }

    /**
     * 切换提醒模式
     */
    private fun toggleReminder() {

        // Only an on-screen row has a view holder. If the row has scrolled away, reminderTv stays
        // null and the toggle does nothing.
        val viewHolder = binding?.rv?.findViewHolderForAdapterPosition(clickedPosition) as BaseViewHolder?
        var reminderTv: TextView? = null
        if (viewHolder != null) {
            reminderTv = viewHolder.getViewOrNull(R.id.tv_reminder)
        }

        if (adapter == null || reminderTv == null) {
            return
        }
        val appItem: AppInfoEntity? = adapter?.data?.get(clickedPosition)
        if (appItem == null || appItem.openServiceStatus == 1) {
            return
        }
        // appName is "" when app is null, and null when app exists but its name is null.
        val appName = if (appItem.app != null) appItem.app?.name else ""
        val kaifuStartTime = if (appItem.kaifu != null) appItem.kaifu?.startTime else ""
        val eventId = CalendarReminderUtils.getEventId(appItem)

        // Status 3 means a reminder is set. This branch turns it back to 2 and shows "添加提醒"; any
        // other status goes to 3 and shows "取消提醒".
        if (appItem.openServiceStatus == 3) {
            // 删除提醒
            appItem.openServiceStatus = 2
            reminderTv.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
            reminderTv.text = "添加提醒"

            // The analytics event needs a valid context and a non-empty name; the calendar delete
            // below only needs a non-null name.
            if (ContextChecker.isInvalid(context).not() && !TextUtils.isEmpty(appName)) {
                context?.let { DialogHelper.onEvent(it, "开服表-删除提醒", eventId) }
            }

            if (appName != null) {
                CalendarReminderUtils.deleteCalendarReminder(context, appName, eventId)
            }

            if (ContextChecker.isInvalid(context).not())
                ToastUtils.show(context, "已取消提醒")

        } else {

            appItem.openServiceStatus = 3
            reminderTv.text = "取消提醒"
            reminderTv.setBackgroundResource(R.drawable.bm_shape_bg_c4c4c4_r14)

            if (!ContextChecker.isInvalid(context) && !TextUtils.isEmpty(appName))
                context?.let { DialogHelper.onEvent(it, "开服表-添加提醒", eventId) }

            // Only the calendar insertion depends on API 26. The status, label and toast change on
            // every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The 5 matches the five-minute lead time promised in the toast below.
                CalendarReminderUtils.addCalendarReminder(context, appName, eventId, kaifuStartTime, 5)
            }

            if (ContextChecker.isInvalid(context).not())
                ToastUtils.show(context, "添加成功，开服前5分钟会收到提醒")
        }
    }

    private fun loadOpenServiceTimes() {
        val params = CommonParams.getPublicParams(context)
        params.put("type", openServiceType)

        // A null list and an empty list both end in the no-data view.
        viewModel?.getOpenServiceTimes(params)?.observe(this, Observer {
            if (it == null)
                showNoDataView()
            else {
                if (it.isNotEmpty())
                    showOpenServiceTimes(it)
                else
                    showNoDataView()
            }
        })
    }

    /**
     * Builds one tag per non-null date, then selects the first tag.
     */
    fun showOpenServiceTimes(dates: List<OpenServiceTimeEntity>?) {
        if (ContextChecker.isInvalid(context)) return

        if (dates == null || dates.isEmpty()) {
            showNoDataView()
            return
        }

        // Converts dp to pixels; without a context both margins are 0.
        val horMargin = (context?.let { DensityUtils.dp2px(it, 8f) } ?: 0)
        val verMargin = (context?.let { DensityUtils.dp2px(it, 4f) } ?: 0)

        for (entity in dates) {
            // Null entries are skipped, so a tag's position can differ from its index in dates.
            // The click handler therefore uses indexOfChild.
            if (entity != null) { // 添加时间标签
                val tv = TextView(context)
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.rightMargin = horMargin
                tv.layoutParams = lp
                tv.setPadding(horMargin, verMargin, horMargin, verMargin)
                tv.textSize = 12f
                context?.let {
                    tv.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
                    tv.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
                }
                tv.text = entity.openServiceDate
                tv.setOnClickListener {
                    // Restores the unselected style on the previously highlighted tag before the
                    // new one is marked.
                    val lastSelTag = binding?.dateTabContainer?.getChildAt(selectedDateIndex) as TextView
                    context?.let {
                        lastSelTag.setTextColor(ContextCompat.getColor(it, R.color.color_909090))
                        lastSelTag.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_c4c4c4_r13)
                    }

                    val curSelTag = it as TextView
                    selectedDateIndex = binding?.dateTabContainer?.indexOfChild(curSelTag) ?: 0
                    selectedDate = curSelTag.text.toString()
                    context?.let {
                        curSelTag.setTextColor(ContextCompat.getColor(it, R.color.main_color))
                        curSelTag.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
                    }

                    // showLoadingView clears the current list, so rows from the old date are not
                    // shown under the new tag.
                    showLoadingView()
                    reloadFirstPage()
                }

                binding?.dateTabContainer?.addView(tv)
            }
        }

        // 默认选第一个,请求开服手游列表
        if ((binding?.dateTabContainer?.childCount ?: 0) > 0) {
            // Selects the first tag by default. It mirrors the click handler's styling but does
            // not reset the previous tag, since none is highlighted yet.
            val firstDate = binding?.dateTabContainer?.getChildAt(0) as TextView

            context?.let {
                firstDate.setTextColor(ContextCompat.getColor(it, R.color.main_color))
            }

            context?.let {
                firstDate.background = ContextCompat.getDrawable(it, R.drawable.bm_shape_bg_stroke_theme_r13)
            }

            selectedDateIndex = 0
            selectedDate = firstDate.text.toString()
            showLoadingView()
            reloadFirstPage()
        }
    }

    /**
     * Turns load-more off while page 1 is fetched. setEmptyView and loadNextPage turn it back on.
     */
    private fun reloadFirstPage() {
        pageNum = 1
        adapter?.loadMoreModule?.isEnableLoadMore = false
        requestAppList()
    }

    private fun loadNextPage() {
        // After a failure the page is not advanced, so the same page is retried.
        if (loadMoreFailed.not()) {
            pageNum++
        }
        adapter?.loadMoreModule?.isEnableLoadMore = true
        requestAppList()
    }

    /**
     * Each call observes a new result. The observer reads pageNum from the params captured here,
     * not from the field. For example, a null result for pageNum "1" shows the error view, while a
     * null result for "3" marks load-more as failed.
     */
    private fun requestAppList() {
        val params = CommonParams.getPublicParams(context)
        params.put("type", openServiceType)
        // When no tag has been chosen, the date is sent as an empty string.
        params.put("date", selectedDate ?: "")
        params.put("pageNum", pageNum.toString())
        params.put("pageSize", PAGE_SIZE.toString())

        viewModel?.getOpenServiceApps(params)?.observe(this, Observer {
            if (it == null) {
                if (TextUtils.equals(1.toString(), params["pageNum"].toString())) {
                    showErrorView()
                } else {
                    showLoadMoreFailed()
                }
            } else {
                if (TextUtils.equals(1.toString(), params["pageNum"].toString())) {
                    if (it.isNotEmpty())
                        bindAppList(true, it)
                    else
                        showNoDataView()
                } else {
                    if (it.isNotEmpty()) {
                        bindAppList(false, it)
                    } else {
                        showLoadMoreEnd()
                    }
                }
            }
        })
    }

    /**
     * Page 1 replaces the adapter data; later pages are appended.
     */
    fun bindAppList(isFirstPage: Boolean, dataList: MutableList<AppInfoEntity>) {
        loadMoreFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        // The refresh spinner is stopped before this check, so it stops even without an adapter.
        adapter ?: return

        if (isFirstPage) {
            adapter?.run {
                setNewInstance(dataList)
            }
        } else {
            if (dataList.isNotEmpty())
                adapter?.addData(dataList)
        }

        val count = dataList.size
        // For example, a first page of 7 items calls loadMoreEnd(true), while 10 items leave
        // load-more open. A later page completes normally even if it is short. The list only ends
        // when a later page comes back empty and showLoadMoreEnd runs.
        if (isFirstPage && count < PAGE_SIZE) {
            adapter?.loadMoreModule?.loadMoreEnd(isFirstPage)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }

    fun showErrorView() {
        binding?.refreshLayout?.finishRefresh(false)
        // The refresh is finished before this check, so the spinner stops even when the activity
        // is no longer valid.
        if (ContextChecker.isInvalid(activity)) return
        binding?.rv?.let {
            // The layout is chosen by connectivity: no network shows the network-error page,
            // otherwise the load-failure page is shown.
            val errorView: View = if (!BmNetWorkUtils.isNetworkConnected()) {
                LayoutInflater.from(activity).inflate(R.layout.view_default_page_net_work_error, it.parent as ViewGroup, false)
            } else {
                LayoutInflater.from(activity).inflate(R.layout.view_default_page_load_failure, it.parent as ViewGroup, false)
            }
            setEmptyView(errorView)
            // Retry shows the loading view and then requests page 1 again.
            errorView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener {
                showLoadingView()
                reloadFirstPage()
            }
        }
    }

    fun showNoDataView() {
        // Clears the failure flag so a later load-more starts from an advancing page again.
        loadMoreFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        if (ContextChecker.isInvalid(activity)) return
        binding?.rv?.let {
            val dataView = LayoutInflater.from(activity).inflate(R.layout.view_default_page_no_data, it.parent as ViewGroup, false)
            setEmptyView(dataView)
        }
    }

    fun showLoadingView() {
        binding?.rv?.let {
            // Uses the fragment's own inflater, with no validity check on the activity.
            val loadingView = layoutInflater.inflate(R.layout.view_default_page_loading, it.parent as ViewGroup, false)
            setEmptyView(loadingView)
        }
    }

    private fun setEmptyView(emptyView: View) {
        // Clearing the data and notifying first leaves the adapter empty, which lets the empty
        // view show. Load-more is then turned back on.
        adapter?.run {
            data.clear()
            notifyDataSetChanged()
            setEmptyView(emptyView)
            loadMoreModule?.isEnableLoadMore = true
        }

    }

    fun showLoadMoreFailed() {
        // Read by loadNextPage so the failed page is requested again instead of skipped.
        loadMoreFailed = true
        binding?.refreshLayout?.finishRefresh(false)
        adapter?.loadMoreModule?.loadMoreFail()
    }

    fun showLoadMoreEnd() {
        loadMoreFailed = false
        binding?.refreshLayout?.finishRefresh(true)
        adapter?.loadMoreModule?.loadMoreEnd()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Uses the position stored when the reminder button was tapped.
            toggleReminder()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (ContextChecker.isInvalid(context))
            return

        if (requestCode == PERMISSION_REQUEST_CODE) {
            context?.let {
                DialogFactory.createDialog(
                    it, "权限拒绝提醒", "读写日历权限已被拒绝，无法进行游戏开服提醒。可前往应用权限设置页进行《读写日历权限》的授权后重试。",
                    "取消授权", "前往授权", object : CommonDialog.ButtonClickListener {
                        override fun onClick(dialog: CommonDialog?, which: Int) {
                            // Only a which value of 3 opens this app's system settings page; any
                            // other value just lets the dialog close.
                            if (which == 3) {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // The "package:" URI scopes the settings screen to this app's
                                // package.
                                intent.data = Uri.parse("package:" + context?.packageName)
                                startActivity(intent)
                            }
                        }
                    }
                ).show()
            }
        }
    }
}
