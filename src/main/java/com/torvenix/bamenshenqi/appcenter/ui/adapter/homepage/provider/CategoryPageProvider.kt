/*
 * Renders a horizontally paged block of apps with a circle indicator that tracks the scroll page.
 * The entity list is cut into groups of three, and each group is inflated as one 330dp-wide view
 * holding three cells. convert wires the scroll view's page callbacks to the indicator.
 * bindAppGroups then builds the groups and tells the navigator how many pages there are. addAppRow
 * inflates and fills one group, and bindAppItem fills one cell and attaches a
 * CategoryPageItemClickListener for taps.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter.homepage.provider

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.bamenshenqi.appcenter.ui.view.homepage.view.PageHorizontalScrollView
import com.torvenix.bamenshenqi.appcenter.ui.view.homepage.view.ScaleCircleNavigator
import com.torvenix.bamenshenqi.appcenter.widget.BmHomePageHListItem
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

import core.app.base.data.check.AppListChecker

import me.jessyan.autosize.utils.AutoSizeUtils

import net.lucode.hackware.magicindicator.MagicIndicator

class CategoryPageProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        val mMagicIndicator: MagicIndicator? = helper.getViewOrNull(R.id.homepage_c_magicIndicator)
        val mDetailScroll: PageHorizontalScrollView? = helper.getViewOrNull(R.id.hsv_special_multiple_game_img_container)
        val layoutCloud: LinearLayout? = helper.getViewOrNull(R.id.ll_horizontal_page_model)
        // A new navigator is made on each bind; bindAppGroups sets its page count later.
        val navigator = ScaleCircleNavigator(BaseApplication.getBaseApplication())
        mMagicIndicator?.navigator = navigator
        // Syncs the indicator to the page the recycled scroll view is already on, or to 0 when
        // that view is absent.
        mMagicIndicator?.onPageSelected(mDetailScroll?.getCurrentPage() ?: 0)
        mDetailScroll?.setListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mMagicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mMagicIndicator?.onPageSelected(position)
            }
        })
        // Nothing is rebuilt when the list is null, so the earlier content of layoutCloud stays.
        model?.homeAppInfoDatas?.let {bindAppGroups(it,model.statisticsType,layoutCloud,navigator)  }
    }

    override val itemViewType: Int
        get() = 309

    override val layoutId: Int
        get() = R.layout.bm_item_category_page

    /**
     * 分组显示应用列表
     * 每组最多3行
     */
    fun bindAppGroups(appEntities: List<BmHomeAppInfoEntity>, statisticsType: String?, layoutCloud: LinearLayout?, navigator: ScaleCircleNavigator?) {
        // Clears the groups from an earlier bind first, so a recycled container never shows stale
        // rows; an invalid list leaves it empty.
        layoutCloud?.removeAllViews()
        if (AppListChecker.isValid(appEntities)) {
            val groupRowSize = 3
            val totalSize = appEntities.size
            // Ceiling division: 7 entries give 7 / 3 = 2 with remainder 1, so 3 pages.
            val pageCount: Int = if (totalSize % groupRowSize === 0) totalSize / groupRowSize else totalSize / groupRowSize + 1
            for (i in 0 until pageCount) {
                val rowList = ArrayList<BmHomeAppInfoEntity>()
                val startIndex = i * groupRowSize
                // The last group is cut off at totalSize: for 7 entries the groups are [0,3),
                // [3,6) and [6,7).
                val endIndex = if ((i + 1) * groupRowSize < totalSize) (i + 1) * groupRowSize else totalSize
                rowList.addAll(appEntities.subList(startIndex, endIndex))


                if (i == pageCount - 1) {
                    addAppRow(rowList, statisticsType?:"", true,layoutCloud)
                } else {
                    addAppRow(rowList, statisticsType?:"", false,layoutCloud)
                }
            }
            // The navigator's page count matches the number of groups built above.
            navigator?.setViewPagerCount(pageCount)
        }
    }

    /**
     * 添加一行
     *
     * @param row         行列表
     * @param hasItemLine 是否为最后一组，最后一组右侧留出间距
     */
    private fun addAppRow(row: List<BmHomeAppInfoEntity>?, statisticsType: String, hasItemLine: Boolean, layoutCloud: LinearLayout?) {
        val appGroupView = LayoutInflater.from(context)
                .inflate(R.layout.bm_item_home_list, null)
        val appGroupViewParams = LinearLayout.LayoutParams(
                AutoSizeUtils.dp2px(context, 330f), LinearLayout.LayoutParams.WRAP_CONTENT)
        appGroupView.layoutParams = appGroupViewParams
        if (hasItemLine)
            // setMargins changes the params object already assigned above, so the margin still
            // applies when the view is added.
            appGroupViewParams.setMargins(0, 0, AutoSizeUtils.dp2px(context, 30f), 0)


        val itemV1 = appGroupView.findViewById<BmHomePageHListItem>(R.id.appItemV1)
        val itemV2 = appGroupView.findViewById<BmHomePageHListItem>(R.id.appItemV2)
        val itemV3 = appGroupView.findViewById<BmHomePageHListItem>(R.id.appItemV3)
        // A null row returns before addView, so the inflated view is dropped.
        if (row == null) {
            return
        }
        val rowSize = row!!.size
        // Only the first three entries are bound, since any index above 2 falls into the empty
        // branch. Cells past the row's size keep the layout's own visibility.
        for (i in 0 until rowSize) {
            when (i) {
                0 -> {
                    itemV1.visibility = View.VISIBLE
                    bindAppItem(row[i], itemV1, statisticsType)
                }

                1 -> {
                    itemV2.visibility = View.VISIBLE
                    bindAppItem(row[i], itemV2, statisticsType)
                }

                2 -> {
                    itemV3.visibility = View.VISIBLE
                    bindAppItem(row[i], itemV3, statisticsType)
                }
                else -> {
                }
            }
        }
        layoutCloud?.addView(appGroupView)
    }

    private fun bindAppItem(bmItemApp: BmHomeAppInfoEntity, itemView: BmHomePageHListItem, statisticsType: String?) {
        val appEntity = bmItemApp.app

        // When the entity has no app, the cell that addAppRow made visible is left unfilled and
        // gets no click listener.
        if (appEntity != null) {
            itemView.setTagImage(bmItemApp.getAppCornerMarks())
            itemView.setAppIcon(appEntity.icon)
            itemView.setAppName(appEntity.name)
            // The summary is converted from HTML to plain text; an empty summary passes an empty
            // string.
            itemView.setKeywords(bmItemApp.getAppKeywords(), if (TextUtils.isEmpty(appEntity.summary)) "" else Html.fromHtml(appEntity.summary).toString())
            // There are four cases, set by which of appCount and androidPackage are present. A
            // missing count shows 0 downloads and a missing package shows an empty size. When
            // appCount is present, its downloadNum must be non-null or the !! throws.
            if (bmItemApp.appCount != null && bmItemApp.androidPackage != null) {
                itemView.setTagsAndDownloads(bmItemApp.tags, if (bmItemApp.appCount == null) 0 else bmItemApp.appCount!!.downloadNum!!, bmItemApp.androidPackage!!.sizeStr)
            } else if (bmItemApp.appCount != null) {
                itemView.setTagsAndDownloads(bmItemApp.tags, if (bmItemApp.appCount == null) 0 else bmItemApp.appCount!!.downloadNum!!, "")
            } else if (bmItemApp.androidPackage != null) {
                itemView.setTagsAndDownloads(bmItemApp.tags, 0, bmItemApp.androidPackage!!.sizeStr)
            } else {
                itemView.setTagsAndDownloads(bmItemApp.tags, 0, "")
            }

            if (itemView.getParentLayot() != null)
            // The listener goes on the cell's parent layout, not on the cell itself, and only when
            // that layout exists.
            itemView.getParentLayot()!!.setOnClickListener(CategoryPageItemClickListener(appEntity, this, itemView, bmItemApp,statisticsType))
        }
    }

}
