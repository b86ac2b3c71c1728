/*
 * Shows today's open-server list: it loads one response through OpenServiceTodayVM, builds a
 * horizontal strip of time tabs, fills the adapter and groups rows under sticky time headers. Tab
 * highlight and list position are kept in step in both directions: clicking a tab scrolls the
 * list, and scrolling the list moves the highlight. selectedIndex is the state shared by every
 * path that restyles tabs, and reminderPosition carries the clicked row across a
 * calendar-permission request into toggleReminder. Loading, error and no-data states all go
 * through showEmptyView, which clears the adapter before showing a placeholder.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.openService

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.openservice.OpenServiceTodayEntity
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentOpenServiceTodayBinding
import com.torvenix.bamenshenqi.appcenter.ui.adapter.openservice.OpenServiceAdapter
import com.torvenix.bamenshenqi.appcenter.vm.openservice.OpenServiceTodayVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.weight.StickyDecoration
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import app.base.lib.feature.calendar.CalendarReminderUtils
import com.torvenix.bamenshenqi.basecommons.utils.ActivityUtils
import core.app.base.common.utils.DialogHelper as CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils
import app.lib.base.common.utils.RequestParamsUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.base.commons.view.dialog.DialogFactory
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so that the calendar-permission result comes back
 * to onPermissionsGranted or onPermissionsDenied.
 */
class OpenServiceTodayFragment: LazyVmFragment<FragmentOpenServiceTodayBinding>() , EasyPermissions.PermissionCallbacks {

    /**
     * Stays null until setupRecyclerView runs, and every use goes through ?., so any call made
     * earlier silently does nothing.
     */
    private var adapter: OpenServiceAdapter? = null
    private var viewModel: OpenServiceTodayVM? = null

    /**
     * Child index in timeTabLayout of the highlighted tab. Each writer (tab click, scroll
     * listener, renderTimeTabs, renderAppList) first greys the tab at the old index and then
     * highlights the new one, so normally only one tab is highlighted.
     */
    private var selectedIndex = 0
    /**
     * Saved before the permission request so that onPermissionsGranted can call the argument-less
     * toggleReminder for the same row.
     */
    private var reminderPosition = 0 //设置提醒点击页的postion
    /**
     * Used to parse both tab texts and row openServiceDate values, for example "09:30" becomes
     * 09:30. A text that does not fit throws; only scrollToTime and findTimeIndex catch that.
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")


    /**
     * permissionRequestCode (124) ties the requestPermissions call in the click handler to the
     * check in the two permission callbacks.
     */
    companion object {
        fun newInstance() =  OpenServiceTodayFragment()

        //权限请求码
        const val permissionRequestCode = 124
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_open_service_today
    }

    override fun initViewModel() {
        viewModel = getFragmentViewModel(OpenServiceTodayVM::class.java)
    }

    /**
     * The order matters: showLoadingView and loadTodayData both work on the adapter, which only
     * exists after setupRecyclerView.
     */
    override fun initView() {
        setupRecyclerView()    // 初始化 RecyclerView
        showLoadingView()
        loadTodayData()    // 加载今日开服数据
    }

    /**
     * 设置RecyclerView,今日开服列表
     */
    fun setupRecyclerView() {
        // Created with no data. Pull-to-refresh and load-more are turned off below, so the whole
        // list comes from the single request in loadTodayData.
        adapter = OpenServiceAdapter(context, null ,"今日开服")
        // 添加按钮点击监听
        adapter?.addChildClickViewIds(R.id.tv_reminder)
        getBinding()?.recyclerView?.layoutManager = LinearLayoutManager(context)
        getBinding()?.recyclerView?.adapter = adapter
        getBinding()?.refreshLayout?.setEnableRefresh(false)
        adapter?.loadMoreModule?.isEnableLoadMore = false
        // Stores the position, ignores rows whose status is 1, then toggles the reminder at once
        // if calendar permission is held. Otherwise it asks for permission, and the toggle runs
        // later from onPermissionsGranted.
        adapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.tv_reminder) {
                    // Reads from the fragment's adapter through the qualified this, because the
                    // lambda parameter named adapter shadows the field.
                    val entity = this@OpenServiceTodayFragment.adapter?.data?.get(position)
                    reminderPosition = position
                    entity?.let {
                        if (it.openServiceStatus == 1) return
                        if (CalendarReminderUtils.hasCalendarPermission(context)) {
                            toggleReminder()
                        }else{
                            EasyPermissions.requestPermissions(
                                this@OpenServiceTodayFragment,
                                "提醒需要读写日历权限，否则无法提醒",
                                permissionRequestCode,
                                *CalendarReminderUtils.getCalendarPermissions()
                            )
                        }
                    }
                }
            }
        })
        // 添加日期分组装饰器
        getBinding()?.recyclerView?.addItemDecoration(object : StickyDecoration(context) {
            // Header key for a row is its openServiceDate, so consecutive rows with the same time
            // string share one sticky header. Positions out of range, or rows with an empty or
            // null date, give "".
            override fun getGroupName(position: Int): String {
                return if ((adapter?.data?.size ?: 0) > position) {
                    adapter?.data?.get(position)?.let {
                        if (TextUtils.isEmpty(it.openServiceDate)){
                            ""
                        }else{
                            it.openServiceDate ?: ""
                        }
                    }?:""
                } else {
                    ""
                }
            }
        })

        // 添加滚动监听
        getBinding()?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Maps the first visible row's time to a tab. Example: tabs 10:00, 12:00 and 14:00
            // with a first visible row at 11:30; findTimeIndex returns the first tab not earlier
            // than 11:30, which is 12:00, index 1.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    if ((adapter?.data?.size ?: 0) > 0) {
                        val openDate = adapter?.data?.get(firstVisiblePosition)?.openServiceDate
                        if (openDate.isNullOrEmpty()) return@let
                        val localTime = LocalTime.parse(
                            openDate,
                            timeFormatter
                        )
                        // 更新时间标签选中状态
                        if (selectedIndex < (getBinding()?.timeTabLayout?.childCount ?: 0)) {
                            // The restyle runs in a posted runnable, so selectedIndex is read and
                            // rewritten when the runnable runs, not at scroll time. Tab positions
                            // (left) are read after the pending layout.
                            getBinding()?.timeScrollView?.post {
                                (getBinding()?.timeTabLayout?.getChildAt(selectedIndex) as TextView).let {
                                    context?.let { ctx ->
                                        it.setTextColor(
                                            ContextCompat.getColor(
                                                ctx,
                                                R.color.color_909090
                                            )
                                        )
                                    }
                                    context?.let { ctx ->
                                        it.background = ContextCompat.getDrawable(
                                            ctx,
                                            R.drawable.bm_shape_bg_stroke_c4c4c4_r13
                                        )
                                    }
                                }
                                // findTimeIndex falls back to 0, so a row later than every tab
                                // moves the highlight back to the first tab.
                                selectedIndex = findTimeIndex(localTime, timeFormatter)
                                val selectedView =
                                    getBinding()?.timeTabLayout?.getChildAt(selectedIndex) as TextView
                                selectedView.let { view ->
                                    context?.let { ctx ->
                                        view.setTextColor(
                                            ContextCompat.getColor(
                                                ctx,
                                                R.color.main_color
                                            )
                                        )
                                        view.background =
                                            ContextCompat.getDrawable(
                                                ctx,
                                                R.drawable.bm_shape_bg_stroke_theme_r13
                                            )
                                    }
                                }
                                // Puts the selected tab's left edge at the start of the horizontal
                                // strip.
                                getBinding()?.timeScrollView?.scrollTo(selectedView.left, 0)
                            }
                        }
                    }
                }
            }
        })
    }


    /**
     * 显示加载失败界面
     */
    fun showErrorView() {
        // Marks the refresh as failed even when the activity is already finishing, because the
        // finishing check comes after this.
        getBinding()?.refreshLayout?.finishRefresh(false)
        if (ActivityUtils.isFinishing(activity)) return
        getBinding()?.recyclerView?.let { recyclerView ->
            val parent = recyclerView.parent
            // Picks the network-error page when no network is available and the generic
            // load-failure page otherwise. Both layouts must contain
            // id_tv_defaultPage_loadFailure_reTry, because findViewById is used without a null
            // check.
            val emptyView = if (!BmNetWorkUtils.isNetworkAvailable()) {
                LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_net_work_error,
                    parent as ViewGroup, false
                )
            } else {
                LayoutInflater.from(activity).inflate(
                    R.layout.view_default_page_load_failure,
                    parent as ViewGroup, false
                )
            }
            // showEmptyView clears the list first, so only the placeholder remains visible.
            showEmptyView(emptyView)
            emptyView.findViewById<TextView>(R.id.id_tv_defaultPage_loadFailure_reTry)
                .setOnClickListener(object : View.OnClickListener {
                    // Retry goes back through the loading state and calls loadTodayData again,
                    // which observes whatever LiveData getOpenServiceToday returns.
                    override fun onClick(view: View?) {
                        showLoadingView()
                        loadTodayData()
                    }
                })
        }
    }

    /**
     * 显示空数据图
     */
    fun showNoDataView() {
        getBinding()?.refreshLayout?.finishRefresh(true)
        if (ActivityUtils.isFinishing(activity)) return
        // Here the inflate parent is taken from refreshLayout, while the error and loading pages
        // use the RecyclerView's parent.
        getBinding()?.refreshLayout?.let { recyclerView ->
            val parent: ViewGroup = recyclerView.parent as ViewGroup
            val emptyView: View = LayoutInflater.from(activity)
                .inflate(R.layout.view_default_page_no_data, parent, false)
            showEmptyView(emptyView)
        }
    }

    /**
     * 显示加载状态
     */

    fun showLoadingView() {
        // Uses the fragment's own layoutInflater and has no finishing check, unlike the error and
        // no-data pages.
        getBinding()?.recyclerView?.let { recyclerView ->
            val parent: ViewGroup = recyclerView.parent as ViewGroup
            val emptyView: View = layoutInflater.inflate(
                R.layout.view_default_page_loading,
                parent,
                false
            )
            showEmptyView(emptyView)
        }
    }
    /**
     * 加载今日开服数据
     */
    private fun loadTodayData() {
        // Common request parameters built by RequestParamsUtils from the context are the only
        // input sent to the view model.
        val map = RequestParamsUtils.getRequestParams(context)
        // Observed with the fragment as lifecycle owner. A null entity means failure and shows the
        // error page.
        viewModel?.getOpenServiceToday(map)?.observe(this, object : Observer<OpenServiceTodayEntity?> {
            override fun onChanged(entity: OpenServiceTodayEntity?) {
                if (entity == null){
                    showErrorView()
                }else{
                    // Tabs are rendered before the list because renderAppList reads the tab
                    // children to pick the highlight. An empty time list skips this, so earlier
                    // tabs stay in place.
                    if ((entity.openTimeVoList?.size ?: 0) > 0) {
                        renderTimeTabs(entity.openTimeVoList)
                    }
                    // An empty or null app list shows the no-data page, whether or not tabs were
                    // built.
                    if ((entity.openServiceVoList?.size ?: 0) > 0) {
                        renderAppList(entity.openServiceVoList)
                    }else{
                        showNoDataView()
                    }
                }
            }
        })
    }

    /**
     * 重新显示Adapter 显示 emptyView
     */
    private fun showEmptyView(view: View) {
        // Clearing and notifying before setEmptyView means the adapter shows nothing but the
        // placeholder.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        adapter?.setEmptyView(view)
        adapter?.loadMoreModule?.isEnableLoadMore = true
    }

    /**
     * 渲染时间标签
     */
    fun renderTimeTabs(timeList: List<OpenServiceTimeEntity?>?) {
        // When called from loadTodayData the list is never empty. The empty branch still clears
        // the strip and shows the no-data page for other callers.
        if (ActivityUtils.isFinishing(context)) return
        if (timeList.isNullOrEmpty()) {
            getBinding()?.timeTabLayout?.removeAllViews()
            showNoDataView()
            return
        }
        getBinding()?.timeTabLayout?.removeAllViews()
        // 8dp becomes both the horizontal padding and the right margin between tabs, and 4dp the
        // vertical padding. Each is 0 when the fragment has no context.
        val horizontalPadding = context?.let {
            DensityUtils.dp2px(it, 8f)
        }?:0
        val verticalPadding = context?.let {
            DensityUtils.dp2px(it, 4f)
        }?:0
        // Null entries are skipped, so tab child indices can differ from positions in timeList.
        timeList.forEach { time ->
            if (time != null) {
                val timeTab = TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        rightMargin = horizontalPadding // 设置右边距，创建间隔效果
                    }

                    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    textSize = 12f
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_909090
                        )
                    )
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bm_shape_bg_stroke_c4c4c4_r13
                    )
                    // The tab text is the time entity's openServiceDate. It is parsed back with
                    // timeFormatter on click and in findTimeIndex, so it must read as HH:mm.
                    text = time?.openServiceDate
                    // Clicking greys the old tab and records this tab's index as selectedIndex. It
                    // then highlights the tab, scrolls the strip to it and moves the list to the
                    // first row at or after the tab's time.
                    setOnClickListener {
                        if (selectedIndex < (getBinding()?.timeTabLayout?.childCount ?: 0)) {
                            // 更新选中状态
                            val timeTab = (getBinding()?.timeTabLayout?.getChildAt(selectedIndex) as TextView)
                            this@OpenServiceTodayFragment.context?.let { ctx ->
                                timeTab.setTextColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.color_909090
                                    )
                                )
                                timeTab.background = ContextCompat.getDrawable(
                                    ctx,
                                    R.drawable.bm_shape_bg_stroke_c4c4c4_r13
                                )
                            }
                            selectedIndex = getBinding()?.timeTabLayout?.indexOfChild(this) ?: 0
                            this@OpenServiceTodayFragment.context?.let { ctx ->
                                setTextColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.main_color
                                    )
                                )
                                background = ContextCompat.getDrawable(
                                    ctx,
                                    R.drawable.bm_shape_bg_stroke_theme_r13
                                )
                            }
                            getBinding()?.timeScrollView?.scrollTo(left, 0)
                            //显示选中的时间
                            val localTime = LocalTime.parse((this as TextView).text, timeFormatter)
                            scrollToTime(localTime, timeFormatter)
                        }
                    }
                }
                getBinding()?.timeTabLayout?.addView(timeTab)
            }
        }
        // After rebuilding, the first tab is highlighted and selectedIndex is reset to 0.
        // renderAppList may move it afterwards.
        if ((getBinding()?.timeTabLayout?.childCount ?: 0) > 0) {
            (getBinding()?.timeTabLayout?.getChildAt(0) as TextView).let { firstTab ->
                context?.let { ctx ->
                    firstTab.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.main_color
                        )
                    )
                    firstTab.background = ContextCompat.getDrawable(
                        ctx,
                        R.drawable.bm_shape_bg_stroke_theme_r13
                    )
                }
            }
            selectedIndex = 0
        }

    }
    /**
     * 渲染应用列表
     */
    fun renderAppList(appList: MutableList<AppInfoEntity>?) {
        getBinding()?.refreshLayout?.finishRefresh(true)
        // Replaces the adapter data with the given list, which also clears any placeholder shown
        // earlier.
        adapter?.setNewInstance(appList)
        // With no tabs, selectedIndex 0 is not below 0 children, so the list is shown without any
        // highlight or scroll.
        if (selectedIndex < (getBinding()?.timeTabLayout?.childCount ?: 0)) {
            (getBinding()?.timeTabLayout?.getChildAt(selectedIndex) as TextView).let { timeTab ->
                context?.let { ctx ->
                    timeTab.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.color_909090
                        )
                    )
                    timeTab.background = ContextCompat.getDrawable(
                        ctx,
                        R.drawable.bm_shape_bg_stroke_c4c4c4_r13
                    )
                }
            }
            // 获取当前时间并高亮显示最接近的时间标签
            selectedIndex = findTimeIndex(LocalTime.now(), timeFormatter)
            // Highlights the first tab at or after the current time. With tabs 10:00, 12:00 and
            // 14:00, a time of 13:05 gives index 2 and 15:00 gives 0.
            val selectedTimeTab = (getBinding()?.timeTabLayout?.getChildAt(selectedIndex) as TextView)
            selectedTimeTab.let { timeTab ->
                context?.let { ctx ->
                    timeTab.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.main_color
                        )
                    )
                }
                context?.let { ctx ->
                    timeTab.background = ContextCompat.getDrawable(
                        ctx,
                        R.drawable.bm_shape_bg_stroke_theme_r13
                    )
                }
                // 滚动到选中时间
                getBinding()?.timeScrollView?.post {
                    // Posted so that timeTab.left is read after the newly added tabs are laid out.
                    getBinding()?.timeScrollView?.scrollTo(timeTab.left, 0)
                }
                //显示选中的时间
                val localTime = LocalTime.parse(timeTab.text, timeFormatter)
                // Moves the list to the first row at or after the chosen tab's time.
                scrollToTime(localTime, timeFormatter)
            }
        }
    }


    /**
     * 滚动到指定时间
     */
    private fun scrollToTime(time: LocalTime, formatter: DateTimeFormatter) {
        // A linear scan stops at the first row whose time is equal to or later than the target.
        // Example: rows 10:00, 10:00 and 12:00 with a target of 11:00 give index 2. The row is
        // scrolled so its top sits 8dp above the list's top, and stopScroll then halts any fling
        // still running. If no row qualifies nothing moves, and a missing or unparsable row time
        // ends the scan through the catch.
        try {
            for (i in 0 until (adapter?.data?.size ?: 0)) {
                val appTime = LocalTime.parse(adapter?.data?.get(i)?.openServiceDate, formatter)
                if (time.isBefore(appTime) || time == appTime) {
                    (getBinding()?.recyclerView?.layoutManager as LinearLayoutManager?)?.also { layoutManager ->
                        if (!ActivityUtils.isFinishing(context)) {
                            context?.let {
                                layoutManager.scrollToPositionWithOffset(
                                    i, -DensityUtils.dp2px(
                                        it, 8f
                                    ))
                            }
                            getBinding()?.recyclerView?.stopScroll()
                        }
                    }
                    break
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 查找最近的时间标签索引
     */
    private fun findTimeIndex(time: LocalTime, formatter: DateTimeFormatter): Int {
        // Returns the index of the first tab whose time is equal to or later than the target. It
        // returns 0 when no tab qualifies, when there are no tabs, or when a tab text fails to
        // parse.
        try {
            for (i in 0 until (getBinding()?.timeTabLayout?.childCount ?: 0)) {
                val tabTime = (getBinding()?.timeTabLayout?.getChildAt(i) as TextView).let { textView ->
                    LocalTime.parse(textView.text, formatter)
                }
                if (time.isBefore(tabTime) || time == tabTime) return i
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 设置/取消游戏提醒
     */
    private fun toggleReminder() {
        // Works only on a row whose view holder is currently laid out. For a row that has left the
        // screen the holder is null and nothing changes.
        val viewHolder =
            (getBinding()?.recyclerView?.findViewHolderForAdapterPosition(reminderPosition) as BaseViewHolder?)
        val reminderText = viewHolder?.getViewOrNull<TextView>(R.id.tv_reminder)
        val entity = reminderText?.let { adapter?.data?.get(reminderPosition) }
        // Rows with status 1 are skipped again here, because this method is also reached from
        // onPermissionsGranted.
        if (reminderText != null && entity != null && entity.openServiceStatus != 1) {
            val gameName = if (entity?.app != null) entity.app?.name else ""
            val openTime = if (entity?.kaifu != null) entity.kaifu?.startTime else ""
            // This id keys both the calendar add and delete calls, and it is also passed to
            // CommonParams.onEvent.
            val time = CalendarReminderUtils.getEventId(entity)
            // Status 3 is the state whose button reads "取消提醒". Tapping it sets status 2 and
            // restores the add button, and any other status switches to 3. The entity in adapter
            // data is changed directly, with no adapter notify.
            if (entity?.openServiceStatus == 3) { //取消提醒
                entity?.openServiceStatus = 2
                reminderText?.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r14)
                reminderText?.text = "添加提醒"
                if (!ActivityUtils.isFinishing(context) && !TextUtils.isEmpty(gameName)) {
                    context?.let { CommonParams.onEvent(it,"开服表-删除提醒",time) }
                }
                if (gameName != null) {
                    // The event is deleted using the game name and the event id together, so both
                    // must match what was used when it was added.
                    CalendarReminderUtils.deleteCalendarReminder(context, gameName, time)
                }
                if (!ActivityUtils.isFinishing(context)){
                    ToastUtils.show(context, "已取消提醒")
                }
            } else { //添加提醒
                entity?.openServiceStatus = 3
                reminderText?.text = "取消提醒"
                reminderText?.setBackgroundResource(R.drawable.bm_shape_bg_c4c4c4_r14)
                if (!ActivityUtils.isFinishing(context) && !TextUtils.isEmpty(gameName)) {
                    context?.let { CommonParams.onEvent(it,"开服表-添加提醒",time) }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The calendar event is only written on API 26 and above. On older versions
                    // the status, button text and success toast still change.
                    CalendarReminderUtils.addCalendarReminder(
                        context,
                        gameName,
                        time,
                        openTime,
                        5
                    ) // 这里开服前5分钟提醒
                }
                if (!ActivityUtils.isFinishing(context)){
                    ToastUtils.show(context, "添加成功，开服前5分钟会收到提醒")
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Passing the result to EasyPermissions is what dispatches it to onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == permissionRequestCode) {
            // Uses reminderPosition saved in the click handler. If that row has since scrolled off
            // screen, toggleReminder does nothing.
            toggleReminder()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (ActivityUtils.isFinishing(context)) return
        if (requestCode == permissionRequestCode) {
            context?.let {
                // Only the button value 3 from the dialog callback opens this app's system details
                // page, built from a "package:" URI. Any other button just dismisses the dialog.
                DialogFactory.createDialog(
                    it,
                    "权限拒绝提醒",
                    "读写日历权限已被拒绝，无法进行游戏开服提醒。可前往应用权限设置页进行《读写日历权限》的授权后重试。",
                    "取消授权",
                    "前往授权"
                ) {_, whichButton ->
                    if (whichButton == 3) {
                        startActivity(
                            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                                Uri.parse("package:" + context?.packageName)
                            )
                        )
                    }
                }.show()
            }
        }
    }

}
