/*
 * Drives a home feed screen. It asks HomePageVM for paged template data and turns each response
 * into multi-type rows for a RecyclerView adapter. Once a template marked with hasEndModule
 * arrives, paging switches to a separately paged app list. The scroll offset sets how far the
 * search bar and status bar placeholder fade in, and pull-to-refresh resets every page counter.
 * EventBus subscriptions update the message badge, the newcomer welfare button, scroll-to-top,
 * points and the download indicator. Download callbacks from the base fragment send numbered
 * download and install reports through reportDownload, which uses DownloadTracker records and a
 * few flags to control repeats.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.gson.Gson
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.DoTask
import com.torvenix.bamenshenqi.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.home.BmHomeNewTemplates
import com.torvenix.bamenshenqi.appcenter.data.bean.home.DataHomeContentBean
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.bamenshenqi.appcenter.data.event.HomeScollEvent
import com.torvenix.bamenshenqi.appcenter.databinding.BmNewhomeFragmentBinding
import com.torvenix.bamenshenqi.appcenter.ui.adapter.homepage.HomeMultipleItemRvAdapter
import com.torvenix.bamenshenqi.appcenter.vm.homepage.HomePageVM
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.ServiceInfoBean
import com.torvenix.bamenshenqi.basecommons.bean.SuspensionBallInfo
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.forum.bean.HotWordsInfo
import com.torvenix.bamenshenqi.forum.bean.LoginComplete
import com.torvenix.bamenshenqi.forum.utils.BmLogUtils
import com.torvenix.bamenshenqi.forum.view.ErrorCallback
import com.torvenix.bamenshenqi.forum.view.LoadingCallback
import com.torvenix.bamenshenqi.forum.view.TimeoutCallback
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
import com.tendcloud.tenddata.TCAgent

import com.torvenix.base.commons.event.CommonEvent
import com.torvenix.bamenshenqi.usercenter.event.RedPointEvent
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import shared.app.base.common.utils.HomeStyleUtils
import app.common.base.helper.utils.IgnoredUpdateStore
import com.torvenix.base.commons.utils.ImageLoaderUtils
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import core.app.base.common.utils.QqUtils
import shared.app.base.common.utils.ReportTimeHelper
import core.app.common.tool.utils.RouterUtils
import shared.app.base.common.view.CommonLoadMoreView
import common.module.base.config.BmConstants
import shared.app.base.core.store.DownloadTracker
import com.torvenix.base.user.data.LoginManager
import com.torvenix.base.user.data.UserInfo
import core.app.base.data.check.AppListChecker
import com.torvenix.base.tools.utils.StatusBarUtils
import shared.app.download.data.event.DownloadEvent
import shared.app.download.data.event.RefreshEvent
import lib.core.download.store.AppInfoStore
import lib.common.download.utils.PackageHelper
import com.nineoldandroids.view.ViewHelper

import io.reactivex.Flowable

import java.io.Serializable
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnMultiPurposeListener to receive the refresh layout's callbacks, but only onRefresh
 * and onStateChanged do any work.
 */
class BmNewHomeFragment
    : BaseObserverLazyFragment<BmNewhomeFragmentBinding>(),
    OnMultiPurposeListener {

    // A no-argument Handler binds to the looper of the thread that builds the fragment, and it is
    // used only to delay touchEndTask.
    private val handler = Handler()

    private var viewModel: HomePageVM? = null
    private var atTop = true  //首页列表是否在顶部
    // A value of 1 routes the welfare button to NewerWelfareActivity, and any other value routes
    // it to NewerWelfareTwoActivity; it is set from the jumpType of a type 5 CommonEvent.
    private var commentType: Int = 1
    private var isSearchCollapsed: Boolean = false  // 搜索栏是否为顶部透明样式
    // Incremented by checkUserInfo when a logged-in user has incomplete data, and by every
    // LoginComplete event.
    private var loginPromptCount: Int = 0
    // Lets checkUserInfo inspect the user only once, on the first first-page load that finds a
    // logged-in user.
    private var needLoginCheck: Boolean = true
    // Set by onDownloadPaused for states 3 and 6. The next state change that is not state 4 sends
    // report type 4 and clears the flag.
    private var isRedownloadPending: Boolean = false
    // Gates report type 2. It is cleared after that report is sent and set again by a state 2
    // update, so each cycle gives at most one such report.
    private var downloadReady: Boolean = true
    // Page of template data; the value 1 makes a response replace the list instead of appending to
    // it.
    private var pageNum: Int = 1
    private var appPageNum: Int = 1  //栏目应用列表的页码
    // Holds "1" or "0", taken from the sign of the last AppInfo seen in onDownloadStateChanged,
    // and is sent as featureFlag in reports.
    private var appId: String? = null

    // Keeps per-app records that decide whether a download start report (type 1) is still due.
    private var downloadTracker: DownloadTracker? = null
    private var adapter: HomeMultipleItemRvAdapter? = null
    // Set when a template response is null, so the next load-more asks for the same pageNum again.
    private var loadFailed: Boolean = false

    private var layoutManager: LinearLayoutManager? = null
    // Shown as the adapter's empty view when the first page comes back as an empty list; it is
    // inflated near the end of initView.
    private lateinit var empityView: View
    // Once true, load-more calls getAppColumnList with appPageNum instead of getHomeData.
    private var hasEndModule: Boolean = false //是否有底部模块 判断是全部加载完  还是 分页加载
    // dataId and filterKey come from the first data item of the end-module template and are the
    // query for the app list.
    private var dataId: Int = 0
    private var filterKey: String? = null

    // Wraps refreshLayout with full-screen loading, error and timeout pages; it stays null until
    // initLoadSir runs.
    private var loadService: LoadService<*>? = null


    // Last non-null ball info; the ball click handler reads it to build the web jump.
    private var suspensionBallInfo: SuspensionBallInfo? = null  //首页活动悬浮窗信息


    // A single instance, so removeCallbacks can cancel the pending delayed call before a new one
    // is posted.
    private val touchEndTask = TouchEndRunnable()

    inner class TouchEndRunnable : Runnable {
        override fun run() {
            this@BmNewHomeFragment.onTouchEnd()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bm_newhome_fragment
    }

    override fun initViewModel() {
        super.initViewModel()
        // Must run before initView, because every request made there goes through this possibly
        // null reference.
        viewModel = getFragmentViewModel(HomePageVM::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // 配置/模板信息
        viewModel?.homeContent?.observe(this, Observer<DataHomeContentBean?> { dataHomeContentBean ->
            onTemplatesLoaded(dataHomeContentBean?.templates)
        })

        // 客服QQ
        viewModel?.customerServiceInfo?.observe(this, Observer<ServiceInfoBean?> { serviceInfoBean ->
            if (serviceInfoBean != null) {
                try {
                    // Writes into the global BmConstants, where the QQ button click and
                    // showNewerWelfareBall read it later.
                    BmConstants.CURRENT_CHANNEL_QQ = serviceInfoBean.customerServiceQQ
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })

        // 热搜词汇
        viewModel?.hotWords?.observe(this, Observer<List<HotWordsInfo>?> { hotWordsInfoList -> onHotWordsLoaded(hotWordsInfoList) })

        // 悬浮球信息
        viewModel?.ballInfo?.observe(this, Observer<SuspensionBallInfo?> { suspensionBallInfo -> showSuspensionBall(suspensionBallInfo) })

        // 分页加载的应用列表
        viewModel?.appColumnList?.observe(this, Observer<List<AppInfoEntity>?> { bmHomeAppInfoEntities -> onAppInfosLoaded(bmHomeAppInfoEntities) })
    }

    @SuppressLint("WrongConstant")
    override fun initView() {

        // 设置顶部沉浸式模拟布局所需高度
        btnBinding?.viewStatusBar?.layoutParams = createHeaderLayoutParams()
        // Starts with a null list; rows arrive later through setNewInstance and addData.
        adapter = HomeMultipleItemRvAdapter(100, null)
        adapter?.loadMoreModule?.loadMoreView = CommonLoadMoreView()  //自定义底部加载More
        layoutManager = LinearLayoutManager(context)
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        // The refresh layout's own load-more is turned off, because paging is done by the
        // adapter's load-more module; that is why onLoadMore(refreshLayout) is empty.
        btnBinding?.refreshLayout?.setEnableLoadMore(false)
        btnBinding?.refreshLayout?.setOnMultiPurposeListener(this)
        btnBinding?.refreshLayout?.setEnableAutoLoadMore(false)
        btnBinding?.refreshLayout?.setEnableOverScrollDrag(true)
        btnBinding?.refreshLayout?.setEnableOverScrollBounce(true)
        btnBinding?.refreshLayout?.setReboundDuration(30)
        btnBinding?.recyclerView?.layoutManager = layoutManager
        btnBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Recomputed on every scroll, so the search bar fade follows the list position
                // continuously.
                val scrollOffset = getScrollOffset()
                updateFadeByScroll(scrollOffset.toFloat())
                val atTopNow = scrollOffset == 0
                // Posts only when the state changes: HomeScollEvent(2) on reaching offset 0 and
                // HomeScollEvent(1) on leaving it.
                if (atTopNow != atTop) {
                    atTop = atTopNow
                    if (atTop) {
                        EventBus.getDefault().post(HomeScollEvent(2))
                    } else {
                        EventBus.getDefault().post(HomeScollEvent(1))
                    }
                }
            }
        })
        // Keeps up to 30 off-screen item views, so they are not rebound when scrolled back into
        // view.
        btnBinding?.recyclerView?.setItemViewCacheSize(30)
        btnBinding?.recyclerView?.adapter = adapter
        adapter?.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // After a failed page load, loadFailed keeps pageNum where it is, so the same page
                // is requested again. Once the end module is seen, paging switches to the app
                // list, which is paged by its own page number (appPageNum), not by the item count.
                if (!hasEndModule) {
                    if (!loadFailed) {
                        pageNum = pageNum + 1
                    }
                    viewModel?.getHomeData(pageNum)
                } else {
                    // A null filterKey is sent as an empty string.
                    viewModel?.getAppColumnList(filterKey ?: "", dataId.toString(), appPageNum)
                }
            }
        })
        btnBinding?.recyclerView?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(
                recyclerView: RecyclerView,
                motionEvent: MotionEvent
            ): Boolean {
                // DOWN and MOVE restart a 500 ms timer, so onTouchEnd still runs 500 ms after the
                // last move when no UP arrives. UP runs it at once and cancels the timer. Every
                // branch returns false, so the RecyclerView keeps handling the gesture.
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        this@BmNewHomeFragment.onTouchStart()
                        handler.removeCallbacks(touchEndTask)
                        handler.postDelayed(touchEndTask, 500L)
                        return false
                    }

                    MotionEvent.ACTION_UP -> {
                        this@BmNewHomeFragment.onTouchEnd()
                        handler.removeCallbacks(touchEndTask)
                        return false
                    }
                }
                return false
            }

            override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(z: Boolean) {

            }

        })

        //下载上报记录
        downloadTracker = DownloadTracker(
            BaseApplication.getInstance(),
            "downloadAppId"
        )
        // The same common parameter map feeds both the hot-word and the ball-info requests.
        var params = CommonParams.getParams(context)
        viewModel?.getCustomerService()
        viewModel?.keyWord(params)
        viewModel?.getBallInfo(params)//获取悬浮球
        // Must come before showCallback, since loadService is null until it is registered and the
        // safe call would skip the loading page.
        initLoadSir()
        loadService?.showCallback(LoadingCallback::class.java)
        // Shows any cached templates at once, then requests the current page.
        reloadData()
        updateDownloadStatus()
        // Inflated with the RecyclerView's parent only to get layout params; attachToRoot is
        // false.
        empityView = layoutInflater.inflate(R.layout.view_default_page_collectlist_empty, btnBinding?.recyclerView?.parent as ViewGroup, false)
        setClickListeners()
    }

    /**
     * 刷新搜索栏中的下载标识：存在进行中的下载任务时显示
     */
    private fun updateDownloadStatus() {
        val downloadManager = BMDownloadService.getDownloadManager(context)
        val downloadInfoList = downloadManager.downloadInfoList
        var hasDownloading = false
        if (downloadInfoList != null) {
            for (index in 0 until downloadInfoList.size) {
                val state = downloadInfoList[index].state
                // States 0 to 4 or appstatus 3 count as in progress, and the first match ends the
                // loop. For states [5, 2], index 1 matches and the indicator shows.
                if ((state < 5 && state >= 0) || downloadInfoList[index].appstatus == 3) {
                    hasDownloading = true
                    break
                }
            }
        }
        if (hasDownloading) {
            btnBinding?.searchView?.setHasDownload(true)
        } else {
            btnBinding?.searchView?.setHasDownload(false)
        }
    }

    private fun initLoadSir() {
        // The reload listener shows the loading page again and re-requests the current page
        // through loadData.
        loadService = LoadSir.getDefault().register(btnBinding?.refreshLayout, Callback.OnReloadListener {
            loadService?.showCallback(LoadingCallback::class.java)
            loadData()
        })
    }

    /**
     * 登录后用户信息不完整时累加登录提示次数，只检查一次
     */
    private fun checkUserInfo() {
        val userInfo = UserInfo.current()
        if (needLoginCheck && userInfo != null && userInfo.isLogin()) {
            // A userId of -1 or an empty name or token counts as incomplete. needLoginCheck is
            // cleared either way once a logged-in user is seen.
            if (userInfo.userId == -1L || TextUtils.isEmpty(userInfo.userName) || TextUtils.isEmpty(userInfo.token)) {
                loginPromptCount++
            }
            needLoginCheck = false
        }
    }

    fun setClickListeners() {
        // Opens the web page with jumpUrl and passes the whole info object as "shareinfo". The
        // analytics event is logged even when no ball info exists.
        btnBinding?.ivSuspensionBall?.clickNoRepeat {
            if (suspensionBallInfo != null) {
                val bundle = Bundle()
                bundle.putString("url", suspensionBallInfo?.jumpUrl)
                bundle.putSerializable("shareinfo", suspensionBallInfo)
                JumpUtils.jumpToWeb(activity, bundle)
            }
            TCAgent.onEvent(context, "首页-活动悬浮球点击")
        }
        // Passes isReceive=true to whichever welfare screen commentType selects.
        btnBinding?.ivNewerWelfare?.clickNoRepeat {
            if (context != null) {
                val bundle = Bundle()
                bundle.putBoolean("isReceive", true)
                if (commentType == 1) {
                    RouterUtils.navigate(bundle, "/userCenter/NewerWelfareActivity")
                } else {
                    RouterUtils.navigate(bundle, "/userCenter/NewerWelfareTwoActivity")
                }

            }
            TCAgent.onEvent(context, "首页-新手福利悬浮球点击")
        }
        // Closing hides the container only for this view's life; loadData re-requests ball info
        // while it stays hidden.
        btnBinding?.ivCloseChannelQq?.clickNoRepeat {
            btnBinding?.rlChannelQq?.visibility = View.GONE
        }
        btnBinding?.ivCloseSuspensionBall?.clickNoRepeat {
            btnBinding?.rlSuspensionBall?.visibility = View.GONE
        }
        // Opens QQ only when a channel number has been received.
        btnBinding?.ivChannelQq?.clickNoRepeat {
            if (!TextUtils.isEmpty(BmConstants.CURRENT_CHANNEL_QQ)) {
                QqUtils.openQq(BmConstants.CURRENT_CHANNEL_QQ)
            }
        }
    }

    fun showNewerWelfareBall() {
        // The container stays visible only when both the channel QQ icon and the number are set.
        if (TextUtils.isEmpty(BmConstants.CURRENT_CHANNEL_QQ_ICON) || TextUtils.isEmpty(BmConstants.CURRENT_CHANNEL_QQ)) {
            btnBinding?.rlChannelQq?.visibility = View.GONE
            return
        }
        btnBinding?.rlChannelQq?.visibility = View.VISIBLE
        ImageLoaderUtils.loadImage(this, BmConstants.CURRENT_CHANNEL_QQ_ICON, btnBinding?.ivChannelQq, -1)
    }

    // Returns null when viewModel is null.
    fun reloadData(): Unit? {
        // cachedTemplates lives in the companion, so a recreated fragment can draw the last list
        // while the network request is still running.
        if (AppListChecker.isNotEmpty(cachedTemplates)) {
            onTemplatesLoaded(cachedTemplates)
        }
        return viewModel?.getHomeData(pageNum)
    }

    fun createHeaderLayoutParams(): ViewGroup.LayoutParams {
        // Full width and as tall as the status bar, for the placeholder view that fakes an
        // immersive header.
        return RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            StatusBarUtils.getStatusBarHeight(activity)
        )
    }

    fun getScrollOffset(): Int {
        val findFirstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val findFirstVisiblePositionView = layoutManager?.findViewByPosition(findFirstVisibleItemPosition)
        // Assumes that every row is as tall as the first visible one. At position 2 with height
        // 300 and top -120, the offset is 600 + 120 = 720; at position 0 with top 0 it is 0.
        return (findFirstVisibleItemPosition * (findFirstVisiblePositionView?.height ?: 0)) - (findFirstVisiblePositionView?.top ?: 0)
    }

    public fun isDownloadReady(): Boolean {
        return this.downloadReady
    }

    fun isSearchCollapsed(): Boolean {
        return isSearchCollapsed
    }

    fun onTouchStart() {
    }

    fun onTouchEnd() {
    }

    fun loadData() {
        // Re-requests the current pageNum. Ball info is fetched again only while the channel QQ
        // container is hidden.
        viewModel?.getHomeData(pageNum)
        if (btnBinding?.rlChannelQq?.visibility == View.GONE) {
            viewModel?.getBallInfo(CommonParams.getParams(context))
        }
    }

    /**
     * 滑动到顶部
     */
    fun scrollToTop() {
        // Jumps without animation and sets atTop first, so the next onScrolled sees no change at
        // offset 0 and posts no HomeScollEvent.
        btnBinding?.recyclerView?.scrollToPosition(0)
        atTop = true
    }

    @Subscribe
    fun doTask(doTask: DoTask) {
        when (doTask.taskCode) {
            "grabredpacket" -> try {
                // A null userPoints becomes "0", and a parse failure is swallowed, leaving the
                // points unchanged. The "download" task code does nothing.
                UserInfo.points = Integer.parseInt(doTask.userPoints ?: "0")
            } catch (e: java.lang.Exception) {
            }

            "download" -> {
            }
        }
    }


    @Subscribe(sticky = true)
    fun onCommentEvent(commontEvent: CommonEvent) {
        // Sticky, so the last posted event still arrives when this fragment registers. Type 5 with
        // a non-empty imageUrl shows the welfare icon and stores jumpType; an empty imageUrl hides
        // it.
        if (commontEvent.type == 5) {
            if (!TextUtils.isEmpty(commontEvent.imageUrl)) {
                commentType = commontEvent.jumpType
                btnBinding?.ivNewerWelfare?.visibility = View.VISIBLE
                ImageLoaderUtils.loadImage(this, commontEvent.imageUrl, btnBinding?.ivNewerWelfare, -1)
            } else {
                btnBinding?.ivNewerWelfare?.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(redPointEvent: RedPointEvent) {
        // -1 leaves the badge as it is, and 0 hides it. Any other count, negative ones included,
        // goes to updateMessageBadge, which shows only positive values.
        when (redPointEvent.count) {
            -1 -> return
            0 -> updateMessageBadge(0)
            else -> updateMessageBadge(redPointEvent.count)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventScoll(event: HomeScollEvent) = when (event.getFlag()) {
        // Flag 3 scrolls to the top on the main thread. The flags 1 and 2 that this fragment posts
        // are ignored here.
        3 -> scrollToTop()
        else -> {
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarDarkFont(activity, true)

    }


    @Subscribe(sticky = true)
    fun onEvent(event: LoginComplete?) {
        // Sticky, so a login that finished before this fragment registered is still counted.
        loginPromptCount++
    }

    /**
     * Handles the updated data for templates.
     * @param templates the refreshed list of [BmHomeNewTemplates]
     */
    private fun onTemplatesLoaded(templates: List<BmHomeNewTemplates>?) {
        // Both spinners stop first, whatever the outcome of the response.
        adapter?.loadMoreModule?.loadMoreComplete()
        btnBinding?.refreshLayout?.finishRefresh()
        // A null list counts as a failure. On the first page a full-screen timeout page shows when
        // offline and an error page when online; on later pages the footer fails and loadFailed
        // holds pageNum for the retry.
        if (templates == null) {
            loadFailed = true
            if (pageNum == 1) {
                if (!BmNetWorkUtils.isNetworkAvailable()) {
                    loadService?.showCallback(TimeoutCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        } else if (templates.isEmpty()) {
            // An empty list shows empityView on the first page and ends paging on later pages.
            if (pageNum == 1) {
                adapter?.setEmptyView(empityView)
            } else {
                adapter?.loadMoreModule?.loadMoreEnd(true)
            }
        } else {
            loadFailed = false
            // A shallow copy: the template objects are shared, so shuffled data lists are seen
            // through both lists and the cache.
            val tempTemplates: MutableList<BmHomeNewTemplates> = arrayListOf()
            tempTemplates.addAll(templates)
            if (templates.size > 0) {
                for (i in 0 until templates.size) {
                    if (i >= tempTemplates.size) {
                        break
                    }
                    val homeTemplate = tempTemplates.get(i)
                    if (homeTemplate is BmHomeNewTemplates) {
                        shuffleTemplate(homeTemplate)
                    }
                }
                // On the first page the search bar is reset to its transparent style (ratio 0),
                // the content is shown, the cache and the adapter list are replaced, and the
                // one-time user check runs.
                if (pageNum == 1) {
                    updateSearchBarStyle(0f)
                    loadService?.showSuccess()
                    // 刷新后用最新数据跟新缓存
                    if (!AppListChecker.isEmpty(cachedTemplates)) {
                        cachedTemplates = null
                    }
                    // Stores the new list only while the fragment is attached to an activity;
                    // otherwise the cache stays null.
                    cacheTemplates(templates)
                    val transFormData = context?.let { HomeMultipleTypeModel.Companion.transformTemplatesDatas(it, tempTemplates) }
                    adapter?.setNewInstance(transFormData)
                    checkUserInfo()

                } else {
                    val transFormData = context?.let { HomeMultipleTypeModel.Companion.transformTemplatesDatas(it, tempTemplates) }
                    transFormData?.let {
                        adapter?.addData(it)
                    }
                    // Triggers the next load when the user is 6 items from the end.
                    adapter?.loadMoreModule?.preLoadNumber = 6
                }
                // Only the last template decides the end module. With hasEndModule == 1, app-list
                // paging starts at page 1 using dataId and filter from its first data item.
                var template = templates.get(templates.size - 1)
                if (template != null && template.hasEndModule == 1) {
                    hasEndModule = true
                    appPageNum = 1
                    if (template.data != null && template.data?.size!! > 0) {
                        dataId = template.data?.get(0)?.dataId ?: 0
                        filterKey = template.data?.get(0)?.filter ?: ""
                    }
                }

                StatusBarUtils.setStatusBarDarkFont(activity, true)
            } else {
                adapter?.loadMoreModule?.loadMoreEnd(true)
            }
        }
    }

    /**
     * Handles the data update for app information lists.
     * @param appInfos the refreshed list of [AppInfoEntity]
     */
    private fun onAppInfosLoaded(appInfos: List<AppInfoEntity>?) {
        adapter?.loadMoreModule?.loadMoreComplete()
        // When online and the list is non-null, the page advances and the rows are appended. Fewer
        // than 10 items ends paging: 7 items appended on page 2 leave appPageNum at 3 and call
        // loadMoreEnd. Null fails without advancing, so the retry asks for the same page.
        if (BmNetWorkUtils.isNetworkAvailable()) {
            if (appInfos != null) {
                appPageNum++
                val transFormData = context?.let { HomeMultipleTypeModel.Companion.transformAppInfoDatas(it, appInfos) }
                transFormData?.let {
                    adapter?.addData(it)
                }
                if (appInfos.isEmpty() || appInfos.size < 10) {
                    adapter?.loadMoreModule?.loadMoreEnd()
                }
            } else {
                adapter?.loadMoreModule?.loadMoreFail()
            }
        } else if (appInfos == null || appInfos.isEmpty()) {
            adapter?.loadMoreModule?.loadMoreFail()
        }
    }

    /**
     * 更新Cache
     */
    private fun cacheTemplates(templates: List<BmHomeNewTemplates>?) {
        if (activity == null) return
        if (!AppListChecker.isEmpty(templates)) {
            cachedTemplates = templates
            // Also persisted through LoginManager under "homeOneData"; the cast needs a
            // serializable list implementation.
            LoginManager.get(BaseApplication.getInstance()).putSerializable("homeOneData", templates as Serializable, 600)
        }
    }

    /**
     * 判断今天是否已经上报过
     */
    private fun isReportedToday(statisticType: String?): Boolean {
        // A null type uses the key "0". The first call on a given day stores now and returns
        // false; later calls that day return true without writing. So for one statisticsType, the
        // first load of a day is not shuffled and later loads are.
        val lastReportTime = IgnoredUpdateStore.getLong(statisticType ?: "0") ?: 0L
        val currentTime = System.currentTimeMillis()
        if (ReportTimeHelper.isSameDay(lastReportTime, currentTime)) {
            return true
        }
        IgnoredUpdateStore.putLong(statisticType ?: "0", currentTime)
        return false
    }

    fun setDownloadReady(downloadReady: Boolean) {
        this.downloadReady = downloadReady
    }

    fun isAtTop(): Boolean {
        return this.atTop
    }

    private fun updateMessageBadge(n: Int) {
        val badgeView = btnBinding?.searchView?.tvUpdateCount
        badgeView?.let {
            if (n > 0) {
                // Counts above 99 show "99+": 150 shows "99+", 5 shows "5" and 0 hides the badge.
                badgeView.text = if (n > 99) "99+" else n.toString()
                badgeView.visibility = View.VISIBLE
            } else {
                badgeView.visibility = View.GONE
            }
        }
    }

    @Subscribe
    fun onEvent(event: RefreshEvent?) {
        // Recomputes the in-progress indicator after each RefreshEvent.
        updateDownloadStatus()
    }

    @Subscribe
    fun onEvent(event: DownloadEvent) {
        // The event's data must be an AppInfo, or the cast throws.
        scheduleInstallReport(event.data as AppInfo)
    }

    private fun updateSearchBarStyle(ratio: Float) {
        // Hysteresis: the solid style applies at ratio 0.8 or more and the transparent style below
        // 0.2; between them the current style is kept. Scroll 450 gives 0.9 and switches to solid,
        // while 300 gives 0.6 and only changes the alpha. isSearchCollapsed starts false, so the
        // first call with ratio 0 switches to transparent.
        when {
            ratio >= 0.8f -> {
                if (isSearchCollapsed) {
                    isSearchCollapsed = false
                    if (!HomeStyleUtils.isStatusBarFixed(activity)) {
                        StatusBarUtils.setStatusBarDarkFont(activity, true)
                    }
                    btnBinding?.searchView?.ivSearchDownload?.setImageResource(R.drawable.xiazai_b)
                    btnBinding?.searchView?.ivNews?.setImageResource(R.drawable.icon_home_news_b)
                    btnBinding?.searchView?.llSearchView?.setBackgroundResource(R.drawable.bm_bg_shape_homepage_search2)
                }
            }
            ratio < 0.2f -> {
                if (!isSearchCollapsed) {
                    isSearchCollapsed = true
                    if (!HomeStyleUtils.isStatusBarFixed(activity)) {
                        StatusBarUtils.setStatusBarDarkFont(activity, false)
                    }
                    StatusBarUtils.setTransparentBar(activity)
                    btnBinding?.searchView?.ivSearchDownload?.setImageResource(R.drawable.xiazai)
                    btnBinding?.searchView?.ivNews?.setImageResource(R.drawable.icon_home_news)
                    btnBinding?.searchView?.llSearchView?.setBackgroundResource(R.drawable.bm_bg_shape_homepage_search)
                }
            }
        }
        // The alpha always follows the ratio, even inside the hysteresis band.
        ViewHelper.setAlpha(btnBinding?.searchView?.idViewSearchBackground, ratio)
        ViewHelper.setAlpha(btnBinding?.viewStatusBar, ratio)
        ViewHelper.setAlpha(btnBinding?.searchView?.bottomLine, ratio)
    }


    /**
     * 将[list]中的APP顺序打乱
     */
    private fun shuffleAppInfos(list: MutableList<BmHomeAppInfoEntity>?) {
        if (list != null) {
            for (i in 0 until list.size) {
                // Math.random is in [0, 1), so the index is always below size; each position is
                // swapped with one chosen at random.
                val randomPosition = (list.size * Math.random()).toInt()
                // 交换顺序
                val temp = list[i]
                list[i] = list[randomPosition]
                list[randomPosition] = temp
            }
        }
    }


    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Hides the search bar while the header is being dragged. It shows again only when the new
        // state is not dragging, not a header state and not finishing.
        if (newState.isDragging && newState.isHeader) {
            btnBinding?.searchView?.visibility = View.GONE
        }
        if ((!newState.isDragging) && (!newState.isHeader) && (!newState.isFinishing)) {
            btnBinding?.searchView?.visibility = View.VISIBLE
        }
    }

    override fun onDownloadStateChanged(appInfos: Any?): Int {
        val appInfos = appInfos as AppInfo?
        if (isRedownloadPending && (appInfos == null || appInfos.state != 4)) {
            BmLogUtils.log("lxy_download", "下载重试网络断开上报--${appInfos?.appid}")
            reportDownload(appInfos, 4)
            isRedownloadPending = false
        }
        // A sign of "1" gives "1"; anything else, null included, gives "0". It is stored before
        // the reports below, so they carry this update's flag.
        val sign = if (!TextUtils.equals("1", appInfos?.sign)) "0" else "1"
        appId = sign
        if (((appInfos != null) && (appInfos.state == 0 || (appInfos.state == 1))) && ((appInfos.appstatus == 0) || (appInfos.appstatus == 3))) {
            // States 0 or 1 with appstatus 0 or 3 send type 1 only while the tracker holds "-1"
            // for the app. Saving the URL first stops later updates from reporting again.
            if (downloadTracker?.getRecord(appInfos.appid.toString()) == "-1") {
                downloadTracker?.saveRecord(appInfos.appid.toString(), appInfos.downloadUrl)
                BmLogUtils.log("lxy_download", "下载上报--" + appInfos.appid)
                reportDownload(appInfos, 1)
            }
        }
        if (appInfos != null && (appInfos.state == 2)) {
            downloadReady = true
        }
        // State 5 with appstatus 0 or 1 sends type 2 once, then waits for a state 2 update to set
        // downloadReady again.
        if ((appInfos != null && appInfos.state == 5) && ((appInfos.appstatus == 0) || (appInfos.appstatus == 1)) && downloadReady) {
            this.downloadReady = false
            BmLogUtils.log("lxy_download", "下载成功上报--" + appInfos.appid)
            reportDownload(appInfos, 2)
        }
        if (appInfos != null && appInfos.state == 5 && appInfos.appstatus == 2) {
            BmLogUtils.log("lxy_download", "下载安装成功上报--" + appInfos.appid)
            // timeseconds equal to 6 picks report type 6; otherwise it is type 3.
            if (appInfos.timeseconds == 6L) {
                reportDownload(appInfos, 6)
            } else {
                reportDownload(appInfos, 3)
            }
        }
        // Only apps known to AppInfoStore get their row refreshed in the adapter.
        if (appInfos != null && AppInfoStore.hasApp(appInfos.appid)) {
            adapter?.refreshAppInfo(appInfos)
        }
        return 0
    }

    /**
     * 打乱模板中APP的顺序
     */
    private fun shuffleTemplate(templates: BmHomeNewTemplates) {
        // Shuffles only when randSort is 1, the data is non-empty and isReportedToday returns
        // true.
        if (templates.randSort == 1) {
            val data = templates.data
            if (!AppListChecker.isEmpty(data) && isReportedToday(templates.statisticsType)) {
                shuffleAppInfos(data)
            }
        }
    }

    fun onHotWordsLoaded(list: List<HotWordsInfo>?) {
        // CommonEvent(14) is posted on every response, null included. A non-empty list is saved as
        // JSON under "hot_words" before loadHotWords is called.
        EventBus.getDefault().post(CommonEvent(14))
        if (!list.isNullOrEmpty() && activity != null) {
            LoginManager.get(BaseApplication.getInstance()).putString("hot_words", Gson().toJson(list))
            btnBinding?.searchView?.loadHotWords()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets both page counters and the end-module switch, so paging starts again from
        // template page 1.
        hasEndModule = false
        pageNum = 1
        appPageNum = 1
        if (adapter != null) {
            Log.i("TAGTAG", "isOnRefresh:运行了这里")

        }
        viewModel?.getHomeData(pageNum)
        viewModel?.getBallInfo(CommonParams.getParams(context))
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

    }

    companion object {
        /**
         * Process-wide: it outlives any one fragment instance.
         */
        var cachedTemplates: List<BmHomeNewTemplates>? = null
    }


    override fun onDownloadProgress(appInfos: Any?) {
        val appInfos = appInfos as AppInfo?
        BmLogUtils.log("lxy_download", "${appInfos?.appname}${appInfos?.state}")
        // Each progress callback removes the app's tracker record (keyed "null" for a null info),
        // then recomputes the indicator.
        downloadTracker?.removeRecord(appInfos?.appid.toString())

        updateDownloadStatus()
    }

    fun showSuspensionBall(suspensionBallInfo: SuspensionBallInfo?) {
        // A null info hides the ball; otherwise it is stored for the click handler and its icon is
        // loaded into the container.
        if (suspensionBallInfo != null) {
            this.suspensionBallInfo = suspensionBallInfo
            btnBinding?.rlSuspensionBall?.visibility = View.VISIBLE
            ImageLoaderUtils.loadFloatImage(this, suspensionBallInfo.icon, btnBinding?.ivSuspensionBall, btnBinding?.rlSuspensionBall)
        } else {
            btnBinding?.rlSuspensionBall?.visibility = View.GONE
        }
    }

    /**
     * 根据滚动位置更新搜索栏样式
     * @param scrollY 滚动距离（像素）
     */
    private fun updateFadeByScroll(scrollY: Float) {
        // Fully faded in at 500 px of scroll: an offset of 250 gives 0.5.
        val ratio = scrollY / 500
        updateSearchBarStyle(ratio)
    }

    override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {

    }

    override fun onHeaderFinish(header: RefreshHeader, success: Boolean) {

    }


    /**
     * 上报下载与安装日志
     * @param appInfo 游戏数据
     * @param isUpLogType 上报类型
     * isUpLogType {
     *     UPLOG_TYPE_1 = 1//下载上报
     *     UPLOG_TYPE_2 = 2//下载成功上报
     *     UPLOG_TYPE_3 = 3//安装成功上报
     *     UPLOG_TYPE_4 = 4//下载重试网络断开上报
     *     UPLOG_TYPE_5 = 5//下载安装失败上报
     *     UPLOG_TYPE_6 = 6//安装成功上报(timeseconds 为 6)
     * }
     */
    fun reportDownload(appInfo: AppInfo?, isUpLogType: Int) {
        // An appid of -10 sends nothing. A null appInfo still reports, with an empty appId.
        if (appInfo != null && appInfo.appid == -10L) return

        val param = CommonParams.getParams(BaseApplication.getInstance())
        param["appId"] = appInfo?.appid?.toString() ?: ""
        param["reportFlag"] = isUpLogType.toString()
        param["userId"] = UserInfo.current()?.userId?.toString() ?: ""
        // featureFlag is the value of the last sign seen by onDownloadStateChanged.
        param["featureFlag"] = appId ?: ""
        viewModel?.getDownloadReport(param)
    }

    override fun onDownloadPaused(appInfos: Any?) {
        val appInfos = appInfos as AppInfo?
        if ((appInfos != null) && (appInfos.state == 3) || ((appInfos != null && appInfos.state == 6))) {
            isRedownloadPending = true
        }
    }

    override fun onHeaderReleased(header: RefreshHeader, headerHeight: Int, extendHeight: Int) {

    }

    override fun onHeaderStartAnimator(header: RefreshHeader, headerHeight: Int, extendHeight: Int) {

    }

    override fun onFooterReleased(footer: RefreshFooter, footerHeight: Int, extendHeight: Int) {

    }

    override fun onFooterMoving(footer: RefreshFooter, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {

    }

    override fun onFooterStartAnimator(footer: RefreshFooter, footerHeight: Int, extendHeight: Int) {

    }

    override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {

    }

    /**
     * 安装统计
     * @param info 下载对象
     * 140 秒后按 apppackagename 检查是否已安装，未安装则上报安装失败
     */
    @SuppressLint("CheckResult")
    fun scheduleInstallReport(info: AppInfo) {
        // Flowable.timer runs on RxJava's computation scheduler, so the check runs off the main
        // thread after 140 s. The subscription is not stored. An empty package name skips the
        // check; an app that is not installed sends type 5.
        Flowable.timer(140L, TimeUnit.SECONDS)
            .subscribe { aLong ->
                val packageName = info.apppackagename
                if (!TextUtils.isEmpty(packageName) && !PackageHelper.isInstalled(activity, packageName)) {
                    BmLogUtils.log("lxy_download", "下载安装失败上报--" + info.appid + ":" + info.apppackagename + ":" + packageName)
                    reportDownload(info, 5)
                }
            }
    }
}
