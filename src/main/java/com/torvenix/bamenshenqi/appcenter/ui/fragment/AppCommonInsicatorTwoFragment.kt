/*
 * Shows a row of tabs built from the tab entity list passed in the arguments, each tab backed by
 * its own AppCommonListFragment, together with a file-size filter popup whose chosen byte range is
 * pushed to the list of the selected tab. onCreate reads the tab list, and initView then runs
 * setupPagerAndIndicator before setupSizePopup and shows the first fragment. Tabs do not page:
 * switchFragment adds, hides and shows fragments in one container, and FragmentContainerHelper
 * moves the indicator line. Title clicks and the popup listener share selectedIndex, minSize and
 * maxSize, so a tab switch reapplies the last chosen range.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import core.app.base.data.check.AppListChecker
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils
import core.app.base.common.utils.DialogHelper
import app.shared.base.ui.widget.popup.SizeFilterPopup
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.BmIndicatorChildEntity
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentCommonIndicatorBinding
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.downframework.ui.adapter.SectionsPagerAdapter
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class AppCommonInsicatorTwoFragment : LazyVmFragment<FragmentCommonIndicatorBinding>() {
    // --- 核心数据变量 ---
    private var tabEntities: ArrayList<BmIndicatorChildEntity>? = null // Tab 的实体列表
    /**
     * Filled by setupPagerAndIndicator with one entry per tab, in the same order as tabEntities,
     * so one index selects both.
     */
    private var fragments: MutableList<Fragment>? = null // Tab 对应的 Fragment 列表
    /**
     * Null until the first switchFragment call; while non-null it is the fragment hidden before
     * another is shown.
     */
    private var currentFragment: Fragment? = null // 当前显示的 Fragment

    // --- 导航与适配器 ---
    private var navigatorAdapter: CommonNavigatorAdapter? = null // 导航适配器, 负责生成 Tab 标题和指示器
    private var pagerAdapter: SectionsPagerAdapter? = null // 持有 Fragment 列表的适配器
    /**
     * Set only when the binding has an indicator view, so the calls on it are null-safe.
     */
    private var viewPagerHelper: FragmentContainerHelper? = null // 将指示器与 Fragment 切换联动的辅助类

    // --- 日志从埋点用变量 ---
    private var tabName: String? = null

    // --- 筛选器与状态变量 ---
    private var sizePopup: SizeFilterPopup? = null
    /**
     * Read by the size popup listener to find which list to filter; it starts at 0 to match the
     * first fragment that initView shows.
     */
    private var selectedIndex: Int = 0 // 记录用户当前选中的 Tab 的索引
    /**
     * Together with maxSize this is the default "no limit" range, kept so it can be resent to any
     * tab the user switches to.
     */
    private var minSize = 0L // 缓存筛选条件: 最小文件大小
    private var maxSize = Long.MAX_VALUE // 缓存筛选条件: 最大文件大小

    companion object {
        // 工厂方法, 用于创建 Fragment 并传递数据
        fun newInstance(bundle: Bundle?) = AppCommonInsicatorTwoFragment().apply {
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fragment通过arg中添加数据进行传参
        // 从 Fragment 的参数中接收 Tab 实体列表数据
        arguments?.run {
            // If the arguments or this key are missing, tabEntities stays null and no tabs or
            // lists are created.
            tabEntities = getParcelableArrayList<BmIndicatorChildEntity>("jump_tab_commoninsicator")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /* 不可见时关闭筛选窗口。*/
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Closes the popup when this fragment becomes invisible, so it is not left open over
        // another page.
        isVisibleToUser?.let { isVisible ->
            if (!isVisible) {
                sizePopup?.let {
                    if (it != null && sizePopup!!.isShowing) {
                        sizePopup?.dismiss()
                    }
                }
            }
        }
    }

    /** 初始化核心组件：Fragment 列表及其指示器。 */
    private fun setupPagerAndIndicator() {
        // 1. 创建 Fragment 列表, 为每个Tab动态创建一个 Fragment, 并通过 Bundle 传递必要信息
        fragments = ArrayList()
        // Each tab's bundle copies the shared arguments and adds that tab's own data id and
        // filter.
        tabEntities?.let { tabs ->
            for (index in tabs.indices) {
                val bundle = Bundle()
                // Kept for the click event label built in getTitleView.
                tabName = arguments?.getString("tab_name")
                bundle.putString("tdCodeName", arguments?.getString("tdCodeName"))
                // The parent name and the tab name are joined with a dash, so "A" and "B" give
                // "A-B", and a missing parent name gives "null-B" through the string template.
                bundle.putString("tab_name", "${arguments?.getString("tab_name")}-${tabEntities?.get(index)?.name}")
                bundle.putString("code", arguments?.getString("code"))
                tabEntities?.get(index)?.run {
                    bundle.putInt("manage_dataid", dataId)
                }
                tabEntities?.get(index)?.filter.let {
                    bundle.putString("jump_common_list_filter", it)
                }
                arguments?.run {
                    bundle.putBoolean("jump_ismode_page", getBoolean("jump_ismode_page"))
                }
                fragments?.add(AppCommonListFragment.newInstance(bundle))
            }
            // The indicator is only made visible when a tab list was received.
            getBinding()?.indicator?.visibility = View.VISIBLE
        }
        // 2. 初始化 PagerAdapter 并传入 Fragment 列表
        pagerAdapter = SectionsPagerAdapter(childFragmentManager)
        fragments?.let { pagerAdapter?.setFragments(it) }


        // 3. 初始化 NavigatorAdapter (用于构建Tab的外观)
        navigatorAdapter = object : CommonNavigatorAdapter() {
            // 配置Tab数量
            override fun getCount(): Int {
                // Returns zero for a null or empty list, so the navigator builds no titles.
                return if (tabEntities.isNullOrEmpty()) 0 else tabEntities!!.size
            }

            // 配置Tab样式和行为
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = tabEntities?.get(index)?.name
                simplePagerTitleView.textSize = 14f
                activity?.let {
                    simplePagerTitleView.normalColor = ContextCompat.getColor(
                        it, R.color.color_909090
                    )
                    simplePagerTitleView.selectedColor = ContextCompat.getColor(
                        it, R.color.main_color
                    )
                }
                // Sets selectedIndex first so later popup choices target this tab, then switches
                // and resends the cached range so the new list loads with the current filter.
                simplePagerTitleView.setOnClickListener {
                    selectedIndex = index
                    // The cast holds because the loop above only adds AppCommonListFragment
                    // instances.
                    fragments?.get(index)?.let { fragment ->
                        switchFragment(fragment)
                        (fragment as AppCommonListFragment).updateSizeFilter(
                            minSize, maxSize
                        )//tab变化时也需要重新调用接口
                    }
                    // Moves the indicator by hand, since no ViewPager drives it.
                    viewPagerHelper?.handlePageSelected(index)
                    DialogHelper.onEvent(
                        context, "新版Tab栏目点击", "$tabName-${tabEntities?.get(index)?.name}"
                    )
                    // A tab click also closes an open size popup.
                    if (sizePopup != null) {
                        if (sizePopup!!.isShowing) sizePopup?.run {
                            dismiss()
                        }
                    }
                }
                return simplePagerTitleView
            }

            // 配置指示器样式
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.roundRadius = 10f
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtils.dipToPx(context, 0f).toFloat()
                indicator.setColors(activity?.let {
                    ContextCompat.getColor(
                        it, R.color.color_dfdfdf
                    )
                })
                return indicator
            }
        }

        // 4. 将适配器设置给导航器
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = navigatorAdapter
        getBinding()?.indicator?.let {
            it.navigator = commonNavigator
            // 5. 使用 FragmentContainerHelper 将指示器与 Fragment 切换绑定
            viewPagerHelper = FragmentContainerHelper(it)
        }
    }

    /** 初始化文件大小筛选弹窗。 */
    private fun setupSizePopup() {
        // 准备数据
        val commdata: MutableList<String> = ArrayList()
        // The order of these labels defines the position values handled in onSizeSelect, from 0
        // for all sizes to 5 for the largest.
        commdata.add("全部大小")
        commdata.add("20M以下")
        commdata.add("20-50M")
        commdata.add("50-100M")
        commdata.add("100-500M")
        commdata.add("500M以上")
        // 创建并配置 Popup
        sizePopup = SizeFilterPopup(BaseApplication.getBaseApplication(), commdata,
            object : SizeFilterPopup.OnSizeSelectListener {
                override fun onSizeSelect(position: Int, title: String?) {
                    getBinding()?.tvFiltration?.text = title// 更新筛选条件的UI显示
                    /* 将筛选参数传递给当前可见的 Fragment */
                    if (!fragments.isNullOrEmpty() && fragments!![selectedIndex] is AppCommonListFragment) {
                        // Maps each label to a byte range, for example position 3 gives 52,428,800
                        // to 104,857,600 bytes; an unknown position keeps the previous range.
                        when (position) {
                            0 -> {
                                minSize = 0
                                maxSize = Long.MAX_VALUE
                            }
                            1 -> {
                                minSize = 0
                                maxSize = 20 * 1024 * 1024
                            }
                            2 -> {
                                minSize = 20 * 1024 * 1024
                                maxSize = 50 * 1024 * 1024
                            }
                            3 -> {
                                minSize = 50 * 1024 * 1024
                                maxSize = 100 * 1024 * 1024
                            }
                            4 -> {
                                minSize = 100 * 1024 * 1024
                                maxSize = 500 * 1024 * 1024
                            }
                            5 -> {
                                minSize = 500 * 1024 * 1024
                                maxSize = Long.MAX_VALUE
                            }
                        }
                        (fragments!![selectedIndex] as AppCommonListFragment).updateSizeFilter(
                            minSize, maxSize
                        )
                    }
                }
            }).apply {
            setBackgroundDrawable(ColorDrawable(-0x69000000))
            animationStyle = R.style.pop_animation
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_common_indicator
    }


    override fun initView() {
        // 按顺序初始化
        setupPagerAndIndicator()
        // The popup is created after the tabs so that both exist before the click handlers below
        // can use them.
        setupSizePopup()
        // 全部大小筛选的点击事件
        getBinding()?.tvFiltration?.setOnClickListener {
            // A second click on the filter label closes the popup instead of opening it again.
            if (sizePopup != null && sizePopup!!.isShowing) sizePopup?.run {
                this.dismiss()
            } else {
                getBinding()?.tabLayout?.let {
                    // The popup is placed below the tab layout, using the tab layout's height as
                    // the vertical offset from the anchor.
                    val offsetY = it.height
                    sizePopup?.showPopupWindow(getBinding()?.includeAppCallback, offsetY)
                }
            }
        }
        // 首次加载, 默认显示第一个 Fragment
        if (AppListChecker.isNotEmpty(tabEntities)) {
            // The first tab is shown at startup, which matches the initial selectedIndex of 0.
            fragments?.let { switchFragment(it[0]) }
        }
    }

    /**
     * 切换显示的 Fragment
     *
     * @param fragment 当前选中的 fragment
     */
    private fun switchFragment(fragment: Fragment) {
        // Clicking the tab that is already shown starts no transaction.
        if (fragment == currentFragment) return
        val transaction = childFragmentManager.beginTransaction()
        // A fragment not yet added is added to the container, and the current one is hidden first
        // if there is one.
        if (!fragment.isAdded) {
            // 如果未添加直接添加到容器中
            if (currentFragment == null) {
                transaction
                    .add(R.id.framelayout, fragment)
                    .commitAllowingStateLoss()
            } else {
                transaction
                    .hide(currentFragment!!)
                    .add(R.id.framelayout, fragment)
                    .commitAllowingStateLoss()
            }
        } else {
            // An added fragment is shown and the current one hidden; if nothing is current, no
            // transaction is committed.
            if (currentFragment != null) { // 已添加过直接show
                transaction
                    .hide(currentFragment!!)
                    .show(fragment)
                    .commitAllowingStateLoss()
            }
        }
        // The fragment is recorded as current in all branches, so the next switch hides it.
        currentFragment = fragment
    }
}
