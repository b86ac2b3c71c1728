/*
 * Fills the app-details screen once the app's details arrive. getLayoutId and getDataBindingConfig
 * tell the base activity the layout and the screen's view model. initView links the tab strip and
 * the pager in both directions. loadData asks AppDetailVM for the details, and each gameInfo value
 * builds the two page fragments and a new pager adapter.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity.appdetail

import android.content.Context
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.ActivityAppDetailsBinding
import com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails.AppDetailsGiftTabFragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails.AppDetailsTailFragment
import com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppDetailVM
import com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsHeaderVM
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.bean.GameInfoEntity
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.base.binding.BR
import lib.common.download.utils.ApkInstaller
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The app-details screen (route /appCenter/BmAppDetailActivity, extra appId as a String; the extra
 * h5_game_page marks an H5 game): loads the app's details and pages its lower part and gift tab.
 */
class BmAppDetailActivity : BmBaseActivity<ActivityAppDetailsBinding>() {
    private val viewModel: AppDetailVM by viewModels()
    private val headerViewModel: AppDetailsHeaderVM by viewModels()
    /**
     * Built once per activity and handed out by getDownloadCallback. Each call shows a toast on
     * this activity.
     */
    private val downloadCallback = ApkInstaller.DownloadCallback { ToastUtils.show(this, "已加入下载列表") }

    /** Told when a download of this app is queued. */
    fun getDownloadCallback(): ApkInstaller.DownloadCallback = downloadCallback

    override fun getLayoutId(): Int = R.layout.activity_app_details

    /**
     * Binds viewModel to the layout's viewModel variable, the same instance the config carries.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(layoutId, viewModel).addBindingParam(BR.viewModel, viewModel)

    override fun initView() {
        // The header gets its own view model, separate from the screen's.
        binding.appDetailsHeadView.setViewModel(headerViewModel)
        // The page tabs: a tap turns the pager, and the pager's turns move the tab marker.
        binding.appDetailsMagic.navigator = CommonNavigator(this).apply {
            // Adjust mode spreads the titles evenly across the strip's width instead of letting
            // them scroll.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = PAGE_TITLES.size
                override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).apply {
                    text = PAGE_TITLES[index]
                    normalColor = ContextCompat.getColor(context, R.color.color_909090)
                    selectedColor = ContextCompat.getColor(context, R.color.main_color)
                    // The title index matches the pager page at the same position.
                    setOnClickListener { binding.appDetailVp.currentItem = index }
                }
                override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context).apply {
                    // Converts 2 dp to pixels for the screen's density.
                    setLineHeight(UIUtil.dip2px(context, 2.0).toFloat())
                    setColors(ContextCompat.getColor(context, R.color.main_color))
                }
            }
        }
        // Sends the pager's scroll and page changes to the tab strip. The click listener above
        // handles the other direction.
        ViewPagerHelper.bind(binding.appDetailsMagic, binding.appDetailVp)
    }

    override fun loadData() {
        // The map is copied, so adding appId leaves the map from getPublicParams unchanged. A
        // missing extra sends an empty appId.
        val params = LinkedHashMap(CommonParams.getPublicParams(this))
        params["appId"] = intent.getStringExtra("appId") ?: ""
        // The second argument is a separate copy, so the two maps can change independently.
        viewModel.getAppInfo(params, LinkedHashMap(params))
    }

    override fun observe() {
        // Every new gameInfo value rebuilds both pages and replaces the pager adapter.
        viewModel.gameInfo.observe(this) { showPages(it) }
    }

    private fun showPages(gameInfo: GameInfoEntity) {
        val h5GameFlag = intent.getStringExtra(H5_GAME_PAGE)
        val app = gameInfo.appInfo
        title = app?.app?.name
        binding.appDetailsHeadView.setAppName(app?.app?.name)
        // The gift tab's last flag is true only when the h5_game_page extra holds the text
        // h5_game_page itself. The tail page gets the raw extra, which may be null.
        val pages = listOf<Fragment>(
            AppDetailsTailFragment.newInstance(gameInfo, h5GameFlag),
            AppDetailsGiftTabFragment.newInstance(app?.app, app?.androidPackage, false, H5_GAME_PAGE == h5GameFlag)
        )
        // Only the current page is resumed, and the other stays started.
        binding.appDetailVp.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            // PAGE_TITLES supplies the titles here and the navigator's count, so it must stay the
            // same length as pages.
            override fun getPageTitle(position: Int): CharSequence = PAGE_TITLES[position]
        }
    }

    companion object {
        const val H5_GAME_PAGE = "h5_game_page"
        private val PAGE_TITLES = arrayOf("详情", "礼包")
    }
}
