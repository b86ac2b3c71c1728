/*
 * Shows a game-classification page: a three-level category tree loaded from the view model drives
 * a top-tab popup, a second-level list, a leaf popup and a file-size popup, and each selection
 * feeds a paged app list. Tree data arrives through observeTabData and renderIndicator, which fill
 * topTabs and subTabs before bindTabClicks builds the popups and wires their toggles. Every
 * selection changes tabIndex, subTabIndex, leafIndex or the size bounds and then calls
 * loadTabContent. That method pushes the filter, dataId and size range into the view model and
 * refreshes it. Popups close on pause, on certain EventBus events and whenever a sibling popup
 * opens.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorEntity
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentClassifyMainBinding
import com.torvenix.bamenshenqi.appcenter.ui.adapter.GameThreeClassifyAdapter
import com.torvenix.bamenshenqi.appcenter.ui.adapter.HomeClassificationAdapter
import com.torvenix.bamenshenqi.appcenter.vm.NewGameClassifyVM
import com.torvenix.bamenshenqi.basecommons.base.fragment.BasePageLoadFragment
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.forum.view.ErrorCallback
import com.torvenix.bamenshenqi.forum.view.LoadingCallback
import com.torvenix.bamenshenqi.forum.view.TimeoutCallback
import com.torvenix.downframework.service.BMDownloadService
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir

import com.torvenix.base.commons.event.CommonEvent
import app.shared.base.ui.utils.LoadStatusUtils as PageStateUtils
import bamen.common.base.utils.ui.ScreenUtils
import bamen.common.base.view.dialog.popup.ClassifyFilterPopup

import me.jessyan.autosize.utils.AutoSizeUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Paged list fragment whose rows are AppInfoEntity items, loaded by the base class through the
 * view model.
 */
class NewGameClassifyFragment : BasePageLoadFragment<AppInfoEntity, FragmentClassifyMainBinding>(){

    private var threeClassifyAdapter: GameThreeClassifyAdapter? = null //分类游戏列表adapter
    private lateinit var homeClassifyAdapter: HomeClassificationAdapter //分类游戏列表右侧adapter
    /**
     * Set while a reload requested from the error page is pending, so repeated taps don't start
     * more observeTabData calls; renderIndicator clears it.
     */
    private var reloading = false
    private var sizePopup: ClassifyFilterPopup? = null
    private var topTabPopup: ClassifyFilterPopup? = null
    private var subTabPopup: ClassifyFilterPopup? = null

    /**
     * Selection path into classifyData: tabIndex picks the top tab, subTabIndex the second-level
     * entry and leafIndex the entry inside that entry's subTab list.
     */
    private var tabIndex: Int = 0
    private var subTabIndex: Int = 0
    private var leafIndex: Int = 0
    /**
     * Size bounds in bytes sent to the view model; the defaults 0 and Long.MAX_VALUE mean no size
     * filter.
     */
    private var minSize = 0L
    private var maxSize = Long.MAX_VALUE
    /**
     * Key passed to getIndicatorData to fetch the classification tree.
     */
    private var multiTabKey = "yy-multi-tab-classify"

    /**
     * Data list of the first template; null until renderIndicator receives a non-null template
     * list.
     */
    private var classifyData : List<BmIndicatorChildEntity>?= null

    /**
     * Names shown in the top-tab popup, one per classifyData entry.
     */
    private val topTabs = mutableListOf<BmIndicatorChildEntity>()
    /**
     * Leaf entries of the current second-level entry; reassigned as a whole on tab or list
     * changes, so the sub popup must be rebuilt afterwards.
     */
    private var subTabs = mutableListOf<BmIndicatorChildEntity>()

    /**
     * Alias of the base binding, which may be null, hence the safe calls throughout.
     */
    private val mBinding get() = binding

    override fun getRecyclerViewId(): Int =R.id.rv_list

    override fun getRefreshLayoutId(): Int =R.id.refreshLayout
    override fun getViewModel(): NewGameClassifyVM {
        return viewModelLazy.value
    }
    override fun getLayoutId(): Int =R.layout.fragment_classify_main

    /**
     * The base class calls this to get its list adapter, and the same instance is kept in
     * homeClassifyAdapter.
     */
    override fun createAdapter(): BaseQuickAdapter<AppInfoEntity, BaseViewHolder> {
        homeClassifyAdapter=HomeClassificationAdapter(null)
        return  homeClassifyAdapter
    }

    private val viewModelLazy: Lazy<NewGameClassifyVM> = viewModels()


    /**
     * Closes any open popup when one of these event types arrives; other types are ignored.
     */
    @Subscribe
    fun onCommentEvent(commontEvent: CommonEvent) {

        when (commontEvent.type) {
            9 -> {
                dismissPopups()
            }

            10 -> {dismissPopups()
            }

            14-> {dismissPopups()

            }

            15-> {dismissPopups()

            }

        }

    }

    /**
     * Pairs with the register call in onViewCreated, so events stop once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 解除订阅EventBus。
        EventBus.getDefault().unregister(this)
    }

    /**
     * Popups are closed so they don't stay attached when the page is no longer in front.
     */
    override fun onPause() {
        super.onPause()
        dismissPopups()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is turned off; reloads come from filter changes or the error page
        // instead.
        setRefreshEnabled(false)
        EventBus.getDefault().register(this)
    }

    override fun onLoadComplete(isRefresh: Boolean, list: List<AppInfoEntity>?) {
        super.onLoadComplete(isRefresh, list)
    }


    override fun initView() {
        super.initView()
        applyTopBarStyling()
        initThreeClassifyList()
        mBinding?.searchView?.ivSearchDownload?.setImageResource(
            R.drawable.xiazai_b
        )
        mBinding?.searchView?.ivNews?.setImageResource(R.drawable.icon_home_news_b)
        mBinding?.searchView?.llSearchView?.setBackgroundResource(R.drawable.bm_bg_shape_homepage_search2)
        updateDownloadBadge()
        buildSizePopup()
        setupLoadSir()
        observeTabData()
        mBinding?.searchView?.loadHotWords()
    }

    private fun applyTopBarStyling() {
        // Styling is skipped when the fragment is detached or has no binding; the top bar height
        // matches the status bar.
        val ctx = context ?: return
        val topBar = mBinding?.topBar ?: return
        topBar.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_ffffff))
        topBar.layoutParams = createTopBarLayoutParams()
    }

    private fun createTopBarLayoutParams(): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            ScreenUtils.getStatusBarHeight(activity) // 获取状态栏高度
        )
    }

    private fun setupLoadSir() {
        // The LoadSir wrapper around loadSirTarget shows loading, error, timeout and empty states;
        // a reload tap shows loading and fetches the tree again.
        loadService =
            LoadSir.getDefault().register(
                mBinding?.loadSirTarget,
                Callback.OnReloadListener { _: View? ->
                    loadService?.showCallback(
                        LoadingCallback::class.java
                    )
                    // Guard against repeat taps before the first reply arrives.
                    if (!reloading) {
                        reloading = true
                        observeTabData()
                    }
                })
    }

    private fun initThreeClassifyList() {
        // 三级分类列表
        threeClassifyAdapter = GameThreeClassifyAdapter(null)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding?.classifyList?.layoutManager = linearLayoutManager
        mBinding?.classifyList?.adapter = threeClassifyAdapter

        // 分类列表点击事件
        threeClassifyAdapter?.setOnItemClickListener { _, _, position ->
            subTabIndex = position
            // A new second-level entry starts at its first leaf, so leafIndex resets and subTabs
            // and the leaf popup are rebuilt from classifyData[tabIndex].subTab[position].
            leafIndex = 0
            // An empty list is used when any level is missing, which leaves the leaf label null.
            subTabs = classifyData?.get(tabIndex)?.subTab?.getOrNull(position)?.subTab ?: mutableListOf()
            mBinding?.subTab?.text = subTabs.getOrNull(0)?.name
            buildSubTabPopup()
            // 刷新分类列表选中状态
            threeClassifyAdapter?.setSelectIndex(position)
            loadTabContent()

        }
    }

    /**
     * Sets the search bar's download badge when any known download has state 0 to 4 or appstatus
     * 3; the loop stops at the first match.
     */
    private fun updateDownloadBadge() {

        var hasDownload = false
        val downloadService = BMDownloadService.getDownloadManager(activity?.applicationContext)


        val appInfoList = downloadService.downloadInfoList
        if (appInfoList != null) {
            for (i in appInfoList.indices) {
                val appInfo = appInfoList[i]

                if (appInfo.state < 5 && appInfo.state >= 0 || appInfoList[i].appstatus == 3) {
                    hasDownload = true
                    break
                }
            }
        }
        mBinding?.searchView?.setHasDownload(hasDownload)
    }

    private fun updateTabLists(tab: List<BmIndicatorChildEntity>){
        topTabs.clear()
        topTabs.addAll(tab)
        // subTabs starts with the leaves of the first second-level entry of the first top tab,
        // which matches the initial zero indices.
        subTabs.clear()
        // 取出首个分类下第一个子分类的列表
        tab[0].subTab?.get(0)?.subTab?.let {
            subTabs.addAll(it)
        }
    }

    private fun renderIndicator(entity: BmIndicatorEntity?) {
        // Any exception thrown while building tabs is caught and printed, so a malformed tree
        // leaves the page as it was.
        try {
            reloading = false
            // 处理空数据
            if (entity == null || entity.templates?.isEmpty() == true) {
                // A null entity or an empty template list shows the error page when online and the
                // timeout page when offline.
                if (BmNetWorkUtils.isNetworkConnected()) {
                    loadService?.showCallback(ErrorCallback::class.java)
                } else {
                    loadService?.showCallback(TimeoutCallback::class.java)
                }
            } else {
                // 取第一个模板的数据
                entity.templates?.get(0)?.data?.let { tab ->
                    classifyData = tab
                    // An empty tab list returns without changing the page state.
                    if (tab.isEmpty()) {
                        return
                    }
                    // Tab lists must be filled before bindTabClicks, which only builds the popups
                    // for non-empty lists.
                    classifyData?.let { updateTabLists(it) }

                    bindTabClicks()
                    loadTabContent()
                    return
                }
                // Reached when templates is null or the first template has no data list.
                PageStateUtils.showEmpty(
                    loadService,
                    getString(R.string.no_classification),
                    R.drawable.default_page_app_list_empty
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each popup is closed only if it exists and is showing.
     */
    private fun dismissPopups() {
        if (sizePopup != null && sizePopup!!.isShowing) {
            sizePopup!!.dismiss()
        }
        if (topTabPopup != null && topTabPopup!!.isShowing) {
            topTabPopup!!.dismiss()
        }
        if (subTabPopup != null && subTabPopup!!.isShowing) {
            subTabPopup!!.dismiss()
        }
    }

    private fun buildSizePopup() {
        val sizeList = mutableListOf<String>()

        sizeList.add("全部大小")
        sizeList.add("20M以下")
        sizeList.add("20-50M")
        sizeList.add("50-100M")
        sizeList.add("100-500M")
        sizeList.add("500M以上")
        context?.let {
            sizePopup =
                ClassifyFilterPopup(it, sizeList, object : ClassifyFilterPopup.OnItemSelectedListener {
                    override fun onItemSelected(index: Int, selected: String?) {
                        mBinding?.sizeTab?.text = selected
                        // Index order matches sizeList; for example, index 2 gives minSize
                        // 20*1024*1024 = 20971520 and maxSize 52428800 bytes.
                        when (index) {
                            0 -> {
                                minSize = 0
                                maxSize = Long.MAX_VALUE
                            }
                            1 -> {
                                minSize = 0
                                maxSize = (20 * 1024 * 1024).toLong()
                            }
                            2 -> {
                                minSize = (20 * 1024 * 1024).toLong()
                                maxSize = (50 * 1024 * 1024).toLong()
                            }
                            3 -> {
                                minSize = (50 * 1024 * 1024).toLong()
                                maxSize = (100 * 1024 * 1024).toLong()
                            }
                            4 -> {
                                minSize = (100 * 1024 * 1024).toLong()
                                maxSize = (500 * 1024 * 1024).toLong()
                            }
                            5 -> {
                                minSize = (500 * 1024 * 1024).toLong()
                                maxSize = Long.MAX_VALUE
                            }
                        }
                        loadTabContent()
                    }
                })
        }

        sizePopup?.setBackgroundDrawable(ColorDrawable(2533359616.toInt()))
        sizePopup?.animationStyle = R.style.pop_animation
        // Closing the popup in any way resets the arrow to the closed state.
        sizePopup?.setOnDismissListener { updateArrowIcon(mBinding?.sizeTab, false) }
    }

    private fun buildTopTabPopup() {
        val topList = mutableListOf<String>()
        // Null tab names appear as empty strings so the popup rows stay aligned with classifyData
        // indices.
        if (topTabs.size>0) {
            for (bmTabIndicatorChildEntity in topTabs) {
                topList.add(bmTabIndicatorChildEntity.name ?: "")
            }
        }
        context?.let {
            topTabPopup = ClassifyFilterPopup(
                    it, topList,
                    object : ClassifyFilterPopup.OnItemSelectedListener {
                        override fun onItemSelected(index: Int, selected: String?) {
                            tabIndex = index
                            // The popup index is used directly as an index into classifyData,
                            // which topTabs mirrors.
                            mBinding?.topTab?.text = classifyData?.get(index)?.name ?: ""

                            subTabIndex = 0
                            leafIndex = 0
                            // A new top tab restarts at its first second-level entry and first
                            // leaf; a missing level gives an empty list.
                            var subTabResult = classifyData?.get(tabIndex)?.subTab?.getOrNull(subTabIndex)?.subTab
                            if (subTabResult == null){
                                subTabResult = arrayListOf()
                            }
                            subTabs = subTabResult
                            mBinding?.subTab?.text = subTabs.getOrNull(0)?.name
                            buildSubTabPopup()
                            //设置三级分类的adapter
                            threeClassifyAdapter?.setNewInstance(
                                classifyData?.get(tabIndex)?.subTab
                            )
                            // 刷新内容
                            loadTabContent()
                        }
                    })
        }

        topTabPopup?.setBackgroundDrawable(ColorDrawable(-1761607680))
        topTabPopup?.animationStyle = R.style.pop_animation
        topTabPopup?.setOnDismissListener { updateArrowIcon(mBinding?.topTab, false) }
    }

    private fun buildSubTabPopup() {

        val subList = mutableListOf<String>()
        // Row positions match subTabs, so the index chosen in the popup becomes leafIndex.
        for (leaf in subTabs) {
            subList.add(leaf.name ?: "")

        }

        context?.let {
            subTabPopup = ClassifyFilterPopup(it,subList,
                object : ClassifyFilterPopup.OnItemSelectedListener {
                    override fun onItemSelected(index: Int, selected: String?) {
                        // Only the leaf changes here; the top and second-level selections stay as
                        // they are.
                        leafIndex = index
                        mBinding?.subTab?.text = selected
                        // 刷新内容
                        loadTabContent()
                    }
                })
        }

        subTabPopup?.setBackgroundDrawable(ColorDrawable(2533359616.toInt()))
        subTabPopup?.animationStyle = R.style.pop_animation
        subTabPopup?.setOnDismissListener { updateArrowIcon(mBinding?.subTab, false) }
    }

    private fun observeTabData() {
        // Each call adds a new observer tied to the view lifecycle, and every emitted value goes
        // to renderIndicator.
        getViewModel().getIndicatorData(multiTabKey)
            .observe(viewLifecycleOwner, Observer { indicator: BmIndicatorEntity? ->
                renderIndicator(indicator)
            })
    }

    private fun loadTabContent() {
        loadService?.showCallback(LoadingCallback::class.java)
        // 筛选关键字
        val leaf: BmIndicatorChildEntity? =
            classifyData?.get(tabIndex)?.subTab?.getOrNull(subTabIndex)
        // The filter comes from the selected second-level entry, or is empty when nothing is
        // selected.
        getViewModel().setFilter(leaf?.filter ?: "")

        // leaf 对应的 dataId
        val dataId = leaf?.subTab?.getOrNull(leafIndex)?.dataId ?: 0

        // dataId comes from the chosen leaf and is 0 when there is no leaf, for example with an
        // empty subTabs list.
        getViewModel().setDataId(dataId)
        // 文件大小
        getViewModel().setMinSize(minSize)
        getViewModel().setMaxSize(maxSize)

        // 刷新内容
        getViewModel().refresh()
    }

    /**
     * setCompoundDrawables needs explicit bounds, so the arrow is sized to 12x6 dp before it is
     * placed to the right of the text.
     */
    private fun updateArrowIcon(view: TextView?, open: Boolean) {
        context?.let {
            val drawable = if (open) {
                ContextCompat.getDrawable(it, R.drawable.task_date_top_arrow)
            } else {
                ContextCompat.getDrawable(it, R.drawable.task_date_bottom_arrow)
            }

            drawable?.setBounds(0, 0, AutoSizeUtils.dp2px(it, 12f), AutoSizeUtils.dp2px(it, 6f))
            view?.setCompoundDrawables(null, null, drawable, null)
        }

    }

    /**
     * 设置分类筛选菜单
     */
    private fun bindTabClicks() {
        // The leaf label starts at the first entry, matching leafIndex 0.
        if (subTabs.isNotEmpty()) {
            // 子分类
            buildSubTabPopup()

            mBinding?.subTab?.text = subTabs[0].name
            mBinding?.subTab?.setOnClickListener {
                // A tap toggles this popup, and opening it first closes the size and top popups so
                // only one shows at a time.
                if(subTabPopup == null){
                    return@setOnClickListener
                }else if (subTabPopup!!.isShowing){
                    subTabPopup!!.dismiss()
                }else {
                    sizePopup?.dismiss()
                    topTabPopup?.dismiss()
                    // The popup is anchored to filterLayout, and the list height is passed as 0
                    // when the binding is gone.
                    subTabPopup?.showPopup(mBinding?.filterLayout, mBinding?.classifyList?.height ?: 0)
                    updateArrowIcon(mBinding?.subTab, true)
                }
            }


        }

        // Same toggle pattern for the top-tab popup; the label starts at the first top tab,
        // matching tabIndex 0.
        if (topTabs.isNotEmpty()) {
            // 顶部导航
            buildTopTabPopup()
            mBinding?.topTab?.text = topTabs[0].name
            mBinding?.topTab?.setOnClickListener {
                if (topTabPopup == null){
                    return@setOnClickListener
                }else if(topTabPopup!!.isShowing){
                    topTabPopup!!.dismiss()
                }else {
                    sizePopup?.dismiss()
                    subTabPopup?.dismiss()
                    topTabPopup?.showPopup(mBinding?.filterLayout, mBinding?.classifyList?.height ?: 0)
                    updateArrowIcon(mBinding?.topTab, true)
                }
            }
        }

        //大小设置
        mBinding?.sizeTab?.setOnClickListener {
            // The size popup is built once in initView, so this toggle works even when the tab
            // lists are empty.
            if (sizePopup?.isShowing == true) {
                sizePopup?.dismiss()
            }else {
                sizePopup?.showPopup(mBinding?.filterLayout, mBinding?.classifyList?.height ?: 0)
                topTabPopup?.dismiss()
                subTabPopup?.dismiss()
                updateArrowIcon(mBinding?.sizeTab, true)
            }
        }

        //初始化列表数据源
        threeClassifyAdapter?.setNewInstance(classifyData?.get(0)?.subTab)
    }


}
