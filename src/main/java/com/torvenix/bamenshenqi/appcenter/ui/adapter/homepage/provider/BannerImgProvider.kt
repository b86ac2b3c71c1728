/*
 * Binds the home page's auto-playing banner item (view type 110). Each bind sizes the banner frame
 * to include the status bar and attaches a new CyclePagerAdapter over the model's entries. A
 * background ImageView follows the image of the selected page. The page-change listener is stored
 * as a tag on the pager, so a recycled view drops its old listener before it gets a new one.
 * Banner taps come back through the adapter's click listener to openBannerEntity, which logs the
 * click and opens the entry's jump URL.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter.homepage.provider

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.bamenshenqi.appcenter.widget.banner.cyclebanner.CyclePageTransformer
import com.torvenix.bamenshenqi.appcenter.widget.banner.cyclebanner.CyclePagerAdapter
import com.torvenix.bamenshenqi.appcenter.widget.banner.cyclebanner.CycleViewPager
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils

import core.app.base.common.utils.DialogHelper
import com.torvenix.base.commons.utils.ImageLoaderUtils
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import core.app.base.feature.home.listener.OnBannerItemClickListener
import com.torvenix.base.tools.utils.StatusBarUtils as StatusBarUtil
import core.kit.analytics.BMAnalytics

import me.jessyan.autosize.utils.AutoSizeUtils

class BannerImgProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    /**
     * Replaced on every convert call by createPagerAdapter, so it only refers to the adapter of
     * the most recently bound banner.
     */
    var pagerAdapter: CyclePagerAdapter? = null

    /**
     * Held on the provider rather than on the holder. The page listener reads it when a page is
     * selected, so it targets the background from the latest convert call.
     */
    var bannerBg: ImageView? = null
    override val layoutId: Int
        get() = R.layout.bm_item_banner_img



    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        // The height change needs an Activity to read the status bar height: the frame is 175dp
        // plus that height, with an 8dp gap below. Other contexts keep the layout's own size.
        if (context is Activity) {
            val param = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                AutoSizeUtils.dp2px(context, 175f) + StatusBarUtil.getStatusBarHeight(context as Activity)
            )
            param.setMargins(0, 0, 0, AutoSizeUtils.dp2px(context, 8f))
            helper.getViewOrNull<FrameLayout>(R.id.frame_banner)?.layoutParams = param
        }

        bannerBg = helper.getViewOrNull<ImageView>(R.id.banner_bg)
        // Shows the first entry's image at once, before any page is selected; with a null or empty
        // list the URL passed is null.
        ImageLoaderUtils.loadImage(context, model?.homeAppInfoDatas?.firstOrNull()?.imgUrl, bannerBg, R.color.color_f4f4f4)

        val cycleViewPager: CycleViewPager? = helper.getViewOrNull<CycleViewPager>(R.id.banner)
        // A new adapter is built on every bind and carries this model's statisticsType into its
        // click handler.
        cycleViewPager?.adapter = createPagerAdapter(context, model?.homeAppInfoDatas, model?.statisticsType?:null)
        cycleViewPager?.setAutoPlay(true)
        cycleViewPager?.setPageTransformer(createPageTransformer(cycleViewPager))
        (cycleViewPager?.getTag(R.id.banner) as? ViewPager.OnPageChangeListener)?.let { cycleViewPager?.removeOnPageChangeListener(it) }
        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(p0: Int) {
                // Maps the pager position onto the list: with 4 entries, position 6 gives index 6
                // % 4 = 2. A null list uses 1 as the divisor and yields a null URL.
                ImageLoaderUtils.loadImage(context, model?.homeAppInfoDatas?.get(p0 %(model?.homeAppInfoDatas?.size?:1) )?.imgUrl, bannerBg, R.color.color_f4f4f4)
            }

        }
        cycleViewPager?.addOnPageChangeListener(pageChangeListener)
        // Saved so that the next bind of this view can find and remove it.
        cycleViewPager?.setTag(R.id.banner, pageChangeListener)

    }

    override val itemViewType: Int
        get() = 110


    private fun createPagerAdapter(context: Context, bmHomeAppInfoEntities: List<BmHomeAppInfoEntity>?, statisticsType: String?): CyclePagerAdapter? {

        pagerAdapter = CyclePagerAdapter(context,bmHomeAppInfoEntities)
        pagerAdapter?.setOnItemClickListener(object : OnBannerItemClickListener{
            override fun onItemClick(position: Int) {
                // The position comes from the adapter and is used directly as an index into the
                // same list.
                openBannerEntity(context, bmHomeAppInfoEntities, position,statisticsType)
            }
        })
        return pagerAdapter
    }


    private fun createPageTransformer(viewPager: CycleViewPager): CyclePageTransformer {
        return CyclePageTransformer(viewPager)
    }

    /**
     * 打开广告项
     */
    private fun openBannerEntity(context: Context, bannerEntities: List<BmHomeAppInfoEntity>?, position: Int,statisticsType: String?) {
        // A click while offline only shows a toast; nothing is logged or opened.
        if (!BmNetWorkUtils.isNetworkAvailable()) {
            ToastUtils.show(context, context.getString(R.string.network_err))
            return
        }

        if (bannerEntities == null || bannerEntities.isEmpty()) return
        val bmItemActivityEntity = bannerEntities[position]

        // 统计所点击的活动信息
        statisticsType?.let {
            // Counted whenever statisticsType is set, even if the entry has no jump URL; a null
            // name is sent as an empty string.
            DialogHelper.onEvent(context,it,bmItemActivityEntity.name?:"")
        }

        // Entries without a jumpUrl are not opened and get no BMAnalytics record. The bundle
        // passes the name under both the name and title keys.
        if (!TextUtils.isEmpty(bmItemActivityEntity.jumpUrl)) {
            val bundle = Bundle()
            bundle.putInt("jumpType", bmItemActivityEntity.jumpType)
            bundle.putString("name", bmItemActivityEntity.name)
            bundle.putString("title", bmItemActivityEntity.name)
            JumpUtils.jump(context, bmItemActivityEntity.jumpUrl, bundle)

            // 运营日志埋点
            BMAnalytics.getInstance().logEvent(context,bmItemActivityEntity.id.toString(), bmItemActivityEntity.name, null, null)
        }
    }
}
