/*
 * A horizontally scrolling home-page block that splits a list of app entries into pages of three
 * rows and shows a dot indicator for the current page. initView inflates the layout, creates the
 * navigator and forwards the scroll view's page callbacks to the indicator. bindAppList clears the
 * old pages, cuts the list into chunks and passes each chunk to addRow. addRow inflates a
 * three-item page and binds each entry through bindItem, which fills a BmHomePageHListItem and
 * wires its click to report events and open the app's jump target.
 */
package com.torvenix.bamenshenqi.appcenter.widget

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.home.BmAppSubInfoEntity
import com.torvenix.bamenshenqi.appcenter.ui.view.homepage.view.PageHorizontalScrollView
import com.torvenix.bamenshenqi.appcenter.ui.view.homepage.view.ScaleCircleNavigator
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.tendcloud.tenddata.TCAgent
import core.app.base.data.check.AppListChecker
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import core.kit.analytics.BMAnalytics
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.MagicIndicator

class BmHomeVerticalViewPageHL(context: Context) : FrameLayout(context) {

    private var magicIndicator: MagicIndicator? = null
    private var circleNavigator: ScaleCircleNavigator? = null
    private var pageContainer: LinearLayout? = null
    private var horizontalScrollView: PageHorizontalScrollView? = null

    /**
     * Layout setup runs at construction with the application context, while the navigator is built
     * with this view's own context.
     */
    init {
        initView(BaseApplication.appContext())
    }


    private fun setItemLayoutParam(item: View) {
        val layoutParams = ConstraintLayout.LayoutParams(AutoSizeUtils.dp2px(BaseApplication.appContext(), 70f), AutoSizeUtils.dp2px(BaseApplication.appContext(), 70f))
        layoutParams.leftToLeft = 0
        layoutParams.topToTop = 0
        layoutParams.topMargin = AutoSizeUtils.dp2px(BaseApplication.appContext(), 12f)
        layoutParams.leftMargin = AutoSizeUtils.dp2px(BaseApplication.appContext(), 16f)
        item.layoutParams = layoutParams
    }

    fun initView(context: Context?) {
        inflate(context, R.layout.bm_home_verticalview_page, this)
        magicIndicator = findViewById(R.id.homepage_c_magicIndicator)
        horizontalScrollView = findViewById(R.id.hsv_special_multiple_game_img_container)
        pageContainer = findViewById(R.id.ll_horizontal_page_model)
        circleNavigator = ScaleCircleNavigator(this.context)
        magicIndicator?.setNavigator(circleNavigator)

        // Only scroll and select events are passed on, which keeps the indicator's dots in step
        // with the paged scroll.
        horizontalScrollView?.setListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator?.onPageSelected(position)
            }
        })

    }

    fun bindAppList(lists: List<BmAppSubInfoEntity?>, tdTitle: String) {
        pageContainer?.removeAllViews()
        // When this check fails, nothing is added after the clear above and the navigator count
        // stays as it was.
        if (AppListChecker.hasItems(lists)) {
            val size = lists.size
            // pageNum is the ceiling of size divided by three; with 7 entries it is 3, and the
            // slices are [0,3), [3,6) and [6,7).
            var pageNum = if (size % 3 == 0) size / 3 else size / 3 + 1
            for (i in 0 until pageNum) {
                val alist = ArrayList<BmAppSubInfoEntity?>()
                // The end index is capped at size, so the last slice may hold fewer than three
                // entries.
                alist.addAll(lists.subList(i * 3, if ((i + 1) * 3 >= size) size else (i + 1) * 3))
                // Only the last page is flagged, so addRow can give it a trailing right margin.
                if (i == pageNum - 1) {
                    addRow(alist, tdTitle, true)
                } else {
                    addRow(alist, tdTitle, false)
                }
            }
            circleNavigator?.setViewPagerCount(pageNum)
        }
    }

    private fun addRow(list: List<BmAppSubInfoEntity?>?, tdTitle: String?, isEnd: Boolean) {
        // The page is inflated without a parent, so its 330dp width comes from the LinearLayout
        // params set here.
        val inflate = LayoutInflater.from(context).inflate(R.layout.bm_item_home_list, null)
        val params = LinearLayout.LayoutParams(AutoSizeUtils.dp2px(context, 330f), LinearLayout.LayoutParams.WRAP_CONTENT)
        inflate.layoutParams = params
        if (isEnd) {
            // params is the same object already assigned to the page, so setting margins
            // afterwards still takes effect.
            params.setMargins(0, 0, AutoSizeUtils.dp2px(context, 30f), 0)
        }
        val appItemV1 = inflate.findViewById<View>(R.id.appItemV1) as BmHomePageHListItem
        val appItemV2 = inflate.findViewById<View>(R.id.appItemV2) as BmHomePageHListItem
        val appItemV3 = inflate.findViewById<View>(R.id.appItemV3) as BmHomePageHListItem
        // A null list returns before the page is added, so it adds no page.
        if (list == null){
            return
        }
        // Only positions that have an entry are made visible and bound; on a short last page the
        // remaining item views keep their layout state.
        for (i in list.indices) {
            when (i) {
                0 -> {
                    appItemV1.visibility = VISIBLE
                    bindItem(list[i], appItemV1, tdTitle)
                }
                1 -> {
                    appItemV2.visibility = VISIBLE
                    bindItem(list[i], appItemV2, tdTitle)
                }
                2 -> {
                    appItemV3.visibility = VISIBLE
                    bindItem(list[i], appItemV3, tdTitle)
                }
            }
        }
        pageContainer?.addView(inflate)
    }

    private fun bindItem(c: BmAppSubInfoEntity?, item: BmHomePageHListItem, tdTitle: String?) {
        // Null entries, and entries without an app, are skipped and leave the item unbound.
        if (c?.app != null) {
            item.setTagImage(c.appCornerMarks)
            item.setAppIcon(c.app?.icon)
            item.setAppName(c.app?.name)
            // The summary is HTML and is converted to plain text; it shows only when the entry has
            // no keywords.
            item.setKeywords(c.appKeywords, if (TextUtils.isEmpty(c.app?.summary)) "" else Html.fromHtml(c.app?.summary).toString()) 
            // The four branches fill in defaults for missing parts: no count record gives 0
            // downloads, and no package record gives an empty size.
            if (c.appCount != null && c.androidPackage != null) {
                item.setTagsAndDownloads(
                    c.tags,
                    c.appCount?.downloadNum ?: 0,
                    c.androidPackage?.sizeStr ?: null
                )
            } else if (c.appCount != null) {
                item.setTagsAndDownloads(
                    c.tags,
                    c.appCount?.downloadNum ?: 0,
                    ""
                )
            } else if (c.androidPackage != null) {
                item.setTagsAndDownloads(c.tags, 0, c.androidPackage?.sizeStr ?: null)
            } else {
                item.setTagsAndDownloads(c.tags, 0, "")
            }
            item.getParentLayot()?.setOnClickListener(OnClickListener {
                // A click first reports an event named after the block title, then opens the app's
                // jump URL with the app id as a string extra, and finally logs the same click to
                // BMAnalytics.
                TCAgent.onEvent(
                    context,
                    tdTitle.toString() + "-进入应用详情",
                    c.app?.name ?: null
                ) //统计
                val bundle = Bundle()
                bundle.putString("appId", c.app?.id.toString())
                JumpUtils.jump(context, c.app?.jumpUrl, bundle)
                BMAnalytics.getInstance().logEvent(context,"",tdTitle,c.app?.id.toString(),c.app?.name ?: null)
            })
        }
    }
}
