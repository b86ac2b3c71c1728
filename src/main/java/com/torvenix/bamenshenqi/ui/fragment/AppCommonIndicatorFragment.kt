/*
 * Shows a tabbed page: a MagicIndicator tab strip bound to a ViewPager whose pages are child
 * fragments built from a BmIndicatorEntity that AppCommonIndicatorVM returns for the current
 * pageCode. initData must create the view model first; initViews then reads the arguments and
 * wires the navigator, the pager adapter, LoadSir and the action bar; loadDataOnce starts
 * observing the data. renderEntity either shows a LoadSir state or picks which level of the entity
 * forms the tabs. buildTabs fills the shared fragments list and selectedTabIndex before the pager
 * adapter and TabAdapter receive the same tab list. EventBus download events refresh the action
 * bar's download dot; the registration made in initViews is removed in onDestroy.
 */
package com.torvenix.bamenshenqi.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.torvenix.bamenshenqi.R
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.bamenshenqi.appcenter.ui.fragment.AppCommonInsicatorTwoFragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.AppCommonListFragment
import com.torvenix.bamenshenqi.appcenter.vm.AppCommonIndicatorVM
import com.torvenix.bamenshenqi.basecommons.view.actionbar.rightBtn
import com.torvenix.bamenshenqi.basecommons.view.actionbar.setHasDownload
import com.torvenix.bamenshenqi.basecommons.view.actionbar.setMiddleTitle
import com.torvenix.bamenshenqi.basecommons.view.actionbar.setRightBtnResource
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.databinding.FragmentHomeCommonIndicatorBinding
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.forum.view.EmptyCallback
import com.torvenix.bamenshenqi.forum.view.ErrorCallback
import com.torvenix.bamenshenqi.forum.view.LoadingCallback
import com.torvenix.bamenshenqi.forum.view.TimeoutCallback
import com.torvenix.bamenshenqi.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.service.BMDownloadService
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

import app.module.base.common.view.listener.NoDoubleClickListener
import core.app.base.common.utils.DialogHelper
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils
import core.app.base.data.check.AppListChecker
import app.module.base.ui.event.BaseMessageEvent
import com.torvenix.base.tools.utils.StatusBarUtils
import app.module.download.data.event.BMFileDownloadInfoEvent

import java.util.Random

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppCommonIndicatorFragment : LazyVmFragment<FragmentHomeCommonIndicatorBinding>() {

    private val mBinding get() = binding

    companion object {

        /**
         * The bundle becomes the fragment's arguments. initViews reads pageCode, title and
         * selectSelling from it, and buildTabs copies jump_ismode_page to every child page; with a
         * null bundle the "MOD" and "multi-tab-mod" defaults stay.
         */
        fun newInstance(bundle: Bundle?): AppCommonIndicatorFragment {
            val fragment = AppCommonIndicatorFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    private var tabAdapter: TabAdapter? = null

    private var pagerAdapter: SectionsPagerAdapter? = null

    private var commonNavigator: CommonNavigator? = null

    /**
     * Filled by buildTabs, one entry per tab in tab order, and then handed to pagerAdapter, so
     * page i matches title i in TabAdapter.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    private var title: String? = "MOD"

    private var pageCode: String? = "multi-tab-mod"

    private var loadService: LoadService<*>? = null

    /**
     * Stays 0 unless buildTabs finds a leaf tab whose name equals selectSelling; renderEntity then
     * moves the pager to that index.
     */
    private var selectedTabIndex = 0

    private var selectSelling: String? = null

    private var tdCodeName: String? = null

    private var viewModel: AppCommonIndicatorVM? = null

    private var dataRequested = false // 用于确保只请求一次数据

    private val randomTitles = arrayOf("僵尸", "奥特曼", "火柴人", "三国", "西游","神奇宝贝")

    /**
     * The bound 6 equals the array length, so every entry can be picked and no index falls out of
     * range.
     */
    private fun randomTitle(): String = randomTitles[Random().nextInt(6)]

    private fun refreshDownloadState() {
        // 1. 仅在 Fragment 还依附于 Activity 时才处理，否则 getActivity() 可能为 null
        if (activity == null) return
        // 2. 获取下载列表
        val downloadManager =
            BMDownloadService.getDownloadManager(activity?.applicationContext)
        // The list is read from the shared download manager on every call, so the dot reflects the
        // state at the moment an event arrives.
        val mLastDownLits = downloadManager.downloadInfoList
        // 3. 计算是否存在需要提示的下载项（不含 Google 服务与 Play 商店）
        val hasDownload = mLastDownLits?.any { item ->
            val state = item.state
            // An item counts when its state is 0 to 4 or its appstatus is 3, and it is not one of
            // the two Google packages. For example, state 2 for a game counts, and state 7 with
            // appstatus 3 also counts.
            val downloadState =
                (state in 0..4 || item.appstatus == 3) &&
                        !TextUtils.equals("com.google.android.gms", item.apppackagename) &&
                        !TextUtils.equals("com.android.vending", item.apppackagename)
            downloadState
        } ?: false
        // 4. 更新 binding 上的红点状态
        if (hasDownload) {
            mBinding?.actionBar?.setHasDownload(true)
        } else {
            mBinding?.actionBar?.setHasDownload(false)
        }
    }

    private fun bindLoadService() {
        // The lambda is LoadSir's reload action, run when the user taps an error, empty or timeout
        // view: it shows loading and observes the view model again, and renderEntity then picks
        // the next state.
        loadService = LoadSir.getDefault().register(mBinding?.viewPager) {
            loadService?.showCallback(LoadingCallback::class.java)
            pageCode?.let { viewModel?.getAppListData(it)?.observe(this@AppCommonIndicatorFragment) { entity ->
                renderEntity(entity)
            }}

        }

    }

    private fun initViews() {
        val theme = activity?.let { ContextCompat.getColor(it, R.color.main_color) };// 当前主题色
        theme?.let {
            mBinding?.statusBarView?.setBackgroundColor(it) }
        // Sizes the placeholder view to the status bar height so the content starts below the
        // system bar.
        mBinding?.statusBarView?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(activity))
        // The check stops a second register call, which EventBus rejects, if initViews runs again
        // for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // When arguments exist, a missing key returns null and overwrites the default pageCode or
        // title.
        if (arguments != null) {
            pageCode = arguments?.getString("pageCode")
            title = arguments?.getString("title")
            selectSelling = arguments?.getString("selectSelling")
        }
        commonNavigator = CommonNavigator(activity)
        tabAdapter = TabAdapter()
        commonNavigator?.adapter = tabAdapter
        mBinding?.magicIndicator?.navigator = commonNavigator
        // Middle dividers go only between titles; the 15dp padding below insets them from the top
        // and bottom edges.
        commonNavigator?.titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        activity?.let {
            commonNavigator?.titleContainer?.dividerPadding = DensityUtils.dp2px(it, 15f)
        }
        pagerAdapter = SectionsPagerAdapter(childFragmentManager)
        mBinding?.viewPager?.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive, so nearby list fragments
        // are not rebuilt on every swipe.
        mBinding?.viewPager?.offscreenPageLimit = 3
        // Links the tab strip and the pager so that swiping moves the indicator line and the
        // selected title.
        ViewPagerHelper.bind(mBinding?.magicIndicator, mBinding?.viewPager)
        bindLoadService()
        // The content is shown right away; renderEntity later switches to an empty, error or
        // timeout view if the data needs one.
        loadService?.showSuccess()

        mBinding?.actionBar?.backBtn?.visibility = View.GONE

        mBinding?.actionBar?.setMiddleTitle(title, R.color.black_000000)
        // The download button and its red dot are set up only when a title is present.
        if (!TextUtils.isEmpty(title)) {
            mBinding?.actionBar?.setRightBtnResource(R.drawable.ic_download_black)
            mBinding?.actionBar?.rightBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    startActivity(Intent(context, DownloadManagerActivity::class.java))
                }
            })
            refreshDownloadState()
        }
    }

    override fun getLayoutId() = R.layout.fragment_home_common_indicator

    override fun initData() {
           // The view model must exist before loadDataOnce, and initViews must run before it too,
           // because loadDataOnce returns early while pagerAdapter is null.
           viewModel = getFragmentViewModel(AppCommonIndicatorVM::class.java)
           initViews() // 只初始化 UI
           loadDataOnce()
    }

// 手动调用一次数据加载
    fun loadDataOnce() {
        // Later calls do nothing, so callers can invoke this repeatedly and only one observer is
        // added.
        if (pagerAdapter == null || dataRequested) return
        dataRequested = true

        pageCode?.let { code ->
            viewModel?.getAppListData(code)?.observe(this) { entity ->
                renderEntity(entity)
            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 监听下载变化，改变icon
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BMFileDownloadInfoEvent?) {
        refreshDownloadState()
    }

    @Subscribe
    fun onEvent(event: BaseMessageEvent?) {
        refreshDownloadState()
    }

    private fun renderEntity(entity: BmIndicatorEntity?) {

        if (loadService == null) return
        // Example cases: with no network, TimeoutCallback. With network and templates an empty
        // list, EmptyCallback. With network and a null entity or null templates, ErrorCallback.
        if (entity == null || AppListChecker.isEmpty(entity.templates)) {
            if (BmNetWorkUtils.isConnectNet()) {
                if (entity?.templates != null && entity.templates?.size == 0) {
                    loadService?.showCallback(EmptyCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            } else {
                loadService?.showCallback(TimeoutCallback::class.java)
            }

        } else {
            loadService?.showSuccess()
            tdCodeName = title
            mBinding?.magicIndicator?.visibility = View.VISIBLE
            //第一种情况：第一个Tab，data里面的数组长度为1。表示data->data[0].subtab 一定存在
            if (entity.templates?.get(0)?.data != null && entity.templates?.get(0)
                    ?.data!!.size == 1
            ) {
                buildTabs(entity.templates!![0].data!![0].subTab, entity)
                pagerAdapter?.setFragments(fragments)
                tabAdapter?.updateTabs(entity.templates!![0].data?.get(0)?.subTab)
                // The index is applied only after the adapters hold the new pages, so it can point
                // at any built tab.
                mBinding?.viewPager?.currentItem = selectedTabIndex

                //第二种情况。如果第一个data的数组长度不为1，则表示继续为二级Tab
            } else if (AppListChecker.isNotEmpty(entity.templates?.get(0)?.data)) {
                buildTabs(entity.templates?.get(0)?.data, entity)
                pagerAdapter?.setFragments(fragments)
                tabAdapter?.updateTabs(entity.templates?.get(0)?.data)
                mBinding?.viewPager?.currentItem = selectedTabIndex
            }
        }
    }

    private fun buildTabs(tabs: List<BmIndicatorChildEntity>?, entity: BmIndicatorEntity?) {
        tabs?.forEachIndexed { index, _ ->
            val arguments = Bundle()
            arguments.putBoolean("jump_ismode_page", this.arguments?.getBoolean("jump_ismode_page") == true)
            // A tab with its own subTab becomes a second-level indicator page and receives that
            // sub-list. Tabs without one become plain list pages.
            if (AppListChecker.isNotEmpty(tabs[index].subTab)) {
                arguments.putString("tdCodeName", tdCodeName)
                arguments.putString("tab_name", "$tdCodeName-${tabs[index].name}")
                arguments.putString("code", tabs[index].code)
                arguments.putParcelableArrayList(
                    "jump_tab_commoninsicator",
                    tabs[index].subTab as ArrayList<BmIndicatorChildEntity>?
                )
                fragments.add(AppCommonInsicatorTwoFragment.newInstance(arguments))
            } else {
                // The tab divider appears as soon as any leaf tab is built.
                mBinding?.tabDivider?.visibility = View.VISIBLE
                // pageCode chooses how the list page gets its data. "kaifu" sends targetId as a
                // keyword with the "kaifu" source, "share" sends dataId, filter and "shareapp",
                // and any other code sends only dataId and filter.
                when (pageCode) {
                    "kaifu" -> {
                        arguments.putString(
                            "jump_common_list_keyword",
                            tabs[index].targetId
                        )
                        arguments.putString(
                            "jump_common_ohter_list_http",
                            "kaifu"
                        )
                    }

                    "share" -> {
                        arguments.putInt(
                            "manage_dataid",
                            tabs[index].dataId
                        )

                        arguments.putString(
                            "jump_common_list_filter",
                            tabs[index].filter
                        )

                        arguments.putString(
                            "jump_common_ohter_list_http",
                            "shareapp"
                        )
                    }

                    else -> {
                        arguments.putInt(
                            "manage_dataid",
                            tabs[index].dataId
                        )

                        arguments.putString(
                            "jump_common_list_filter",
                            tabs[index].filter
                        )
                    }
                }

                arguments.putString("tdCodeName", tdCodeName)
                arguments.putString("tab_name", "$tdCodeName-${tabs[index].name}")
                if (entity != null) {
                    // Leaf pages use the code of templates[0], while second-level pages use the
                    // tab's own code.
                    arguments.putString("code", entity.templates?.get(0)?.code)
                }

                // With selectSelling "Hot" and tabs [New, Hot], index 1 is stored. An empty
                // selectSelling never matches.
                if (!TextUtils.isEmpty(selectSelling) && selectSelling == tabs[index].name) {
                    selectedTabIndex = index
                }
                fragments.add(AppCommonListFragment.newInstance(arguments))
            }
        }
    }

    inner class TabAdapter : CommonNavigatorAdapter() {

        var children: List<BmIndicatorChildEntity>? = null

        fun updateTabs(tabs: List<BmIndicatorChildEntity>?) {
            this.children = tabs
            // Four or fewer tabs spread evenly across the width, for example three tabs; with five
            // or more, such as six, the strip scrolls instead.
            commonNavigator?.isAdjustMode = count <= 4
            notifyDataSetChanged()
        }

        override fun getCount() = children?.size ?: 0

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = SimplePagerTitleView(context)
            // Returns a blank title view while there is no data or the fragment is detached, so
            // the navigator still gets one view for each index.
            if (children == null || activity == null) {
                return titleView
            }

            titleView.text = children?.get(index)?.name
            titleView.textSize = 14f
            activity?.let { titleView.normalColor = (ContextCompat.getColor(it, R.color.color_909090)) }
            activity?.let {
                titleView.selectedColor =
                    (ContextCompat.getColor(it, R.color.black))
            }
            // A tap moves the pager to this index and logs a "Tab栏目点击" event labelled with the
            // page title and the tab name, for example "MOD-Hot".
            titleView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    mBinding?.viewPager?.currentItem = index
                    activity?.let {
                        DialogHelper.onEvent(
                            it,
                            "Tab栏目点击",
                            "$title-${children?.get(index)?.name}"
                        )
                    }
                }
            })

            return titleView
        }

        /**
         * The indicator is a 20dp line with rounded ends in the main color; MODE_EXACTLY keeps
         * that width whatever the title width.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.roundRadius = 10f
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.lineWidth = DensityUtils.dp2px(context, 20f).toFloat()
            indicator.setColors(
                activity?.let {
                    ContextCompat.getColor(
                        it,
                        R.color.main_color
                    )
                }
            )
            return indicator
        }
    }
}
