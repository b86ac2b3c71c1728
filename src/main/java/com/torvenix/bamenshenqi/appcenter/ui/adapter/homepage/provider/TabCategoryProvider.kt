/*
 * Renders a home-feed item with two switchable tabs, each holding an app-list page, plus a "more"
 * button that opens the full list behind the active tab. convert first rebuilds the two page views
 * inside the holder's container with setupViews, then bindTabData fills titles and pages from the
 * first two entries and wires the click handlers. The views and currentIndex are fields of the
 * provider rather than of the holder, so each convert call overwrites them. The click lambdas read
 * currentIndex when clicked, and updateTabStyle repaints both titles to match it.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter.homepage.provider

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.homepage.HomeMultipleTypeModel
import com.torvenix.bamenshenqi.appcenter.widget.BmHomeVerticalViewPageHL
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.tendcloud.tenddata.TCAgent
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import me.jessyan.autosize.utils.AutoSizeUtils

class TabCategoryProvider : BaseItemProvider<HomeMultipleTypeModel>() {

    private var page1View: com.torvenix.bamenshenqi.appcenter.widget.BmHomeVerticalViewPageHL? = null
    private var page2View: BmHomeVerticalViewPageHL? = null
    private var moreView: TextView? = null
    private var page1Title: TextView? = null
    private var page2Title: TextView? = null
    /**
     * 0 means the first tab is shown and any other value the second; the more button reads it to
     * decide which entry to open.
     */
    private var currentIndex = 0
    private var container: RelativeLayout? = null

    override val layoutId: Int
        get() = R.layout.bm_item_new_hometabpage

    override val itemViewType: Int
        get() = 400

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, model: HomeMultipleTypeModel) {
        // When the model carries no entries, the method returns before setupViews, so the
        // container keeps whatever pages an earlier bind left in it.
        val homeAppInfoDatas = model?.homeAppInfoDatas ?: return
        setupViews(helper)
        homeAppInfoDatas.let {
            // A null statisticsType becomes an empty string, so the tags built from it start with
            // "-", e.g. "-Hot".
            bindTabData(it, model.statisticsType ?: "")
        }
    }

    /**
     * Each bind builds two new pages. The pages left in this holder's container by a previous bind
     * are first removed, so a rebound holder ends up with exactly two pages again.
     */
    private fun setupViews(holder: BaseViewHolder) {
        // Remove existing views if any
        container = holder.getViewOrNull(R.id.rl_item_hometabpage)
        // Children are walked from the last index down, so removing one does not shift the indices
        // still to be checked; only page views are removed, leaving the title row and header in
        // place.
        container?.let { c ->
            for (i in c.childCount - 1 downTo 0) {
                if (c.getChildAt(i) is BmHomeVerticalViewPageHL) c.removeViewAt(i)
            }
        }

        page1View = com.torvenix.bamenshenqi.appcenter.widget.BmHomeVerticalViewPageHL(context)
        page2View = BmHomeVerticalViewPageHL(context)
        moreView = holder.getViewOrNull(R.id.view_homepage_more)
        page1Title = holder.getViewOrNull(R.id.tv_item_page1)
        page2Title = holder.getViewOrNull(R.id.tv_item_page2)

        // Init layout params
        val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Both pages sit in the same spot below the header row, so only their visibility decides
        // which one is seen.
        lp.addRule(RelativeLayout.BELOW, R.id.rl_hometabpage)
        lp.setMargins(0, AutoSizeUtils.dp2px(context, 10f), 0, 0)
        page1View?.layoutParams = lp

        val lp1 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        lp1.addRule(RelativeLayout.BELOW, R.id.rl_hometabpage)
        lp1.setMargins(0, AutoSizeUtils.dp2px(context, 10f), 0, 0)
        page2View?.layoutParams = lp1

        // Show the first page and add both pages to the container
        page1View?.visibility = View.VISIBLE
        // Hiding the second page matches the currentIndex of 0 that bindTabData sets right after.
        page2View?.visibility = View.GONE
        container?.addView(page1View)
        container?.addView(page2View)
    }

    private fun bindTabData(list: List<BmHomeAppInfoEntity>, statisticsType: String) {
        // Every bind starts on the first tab, in step with the visibility that setupViews just
        // set.
        currentIndex = 0
        updateTabStyle(currentIndex)

        // With fewer than two entries, no titles are set and no page gets data, so the titles keep
        // their earlier text.
        if (list.size >= 2) {
            page1Title?.text = list[0].name
            page2Title?.text = list[1].name
            list[0].subList?.let {
                // The statistics tag joins the type and the tab name, e.g. "home" and "Hot" give
                // "home-Hot".
                page1View?.bindAppList(it, "$statisticsType-${list[0].name}")
            }
            list[1].subList?.let {
                page2View?.bindAppList(it, "$statisticsType-${list[1].name}")
            }
        }

        if (moreView != null) {
            moreView?.clickNoRepeat {
                // The size is checked again at click time; with fewer than two entries the button
                // does nothing.
                if (list.size >= 2) {
                    // currentIndex is read when the button is clicked, so it opens the entry of
                    // whichever tab was selected last.
                    if (currentIndex == 0) {
                        TCAgent.onEvent(context, "首页-更多", list[0].name)
                        val bundle = Bundle()
                        bundle.putString("title", list[0].name)
                        bundle.putInt("manage_dataid", list[0].dataId)
                        bundle.putString("jump_common_list_filter", list[0].filter)
                        JumpUtils.jump(context, list[0].jumpUrl, bundle)
                    } else {
                        TCAgent.onEvent(context, "首页-更多", list[1].name)
                        val bundle = Bundle()
                        bundle.putString("title", list[1].name)
                        bundle.putInt("manage_dataid", list[1].dataId)
                        bundle.putString("jump_common_list_filter", list[1].filter)
                        JumpUtils.jump(context, list[1].jumpUrl, bundle)
                    }
                }
            }
        }

        page1Title?.clickNoRepeat {
            currentIndex = 0
            page1View?.visibility = View.VISIBLE
            page2View?.visibility = View.GONE
            updateTabStyle(currentIndex)
            // getOrNull keeps a short list from throwing; the event name has the same form as the
            // page tag.
            list.getOrNull(currentIndex)?.let { TCAgent.onEvent(context, "$statisticsType-${it.name}") }
        }

        page2Title?.clickNoRepeat {
            currentIndex = 1
            page1View?.visibility = View.GONE
            page2View?.visibility = View.VISIBLE
            updateTabStyle(currentIndex)
            list.getOrNull(currentIndex)?.let { TCAgent.onEvent(context, "$statisticsType-${it.name}") }
        }
    }

    /**
     * Any index other than 0 styles the second title as active and the first as inactive.
     */
    private fun updateTabStyle(index: Int) {
        if (index == 0) {
            page1Title?.setTextColor(Color.WHITE)
            page1Title?.setBackgroundResource(R.drawable.hometabpage_indicator_text_bg)
            page2Title?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
            page2Title?.background = null
        } else {
            page1Title?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
            page1Title?.background = null
            page2Title?.setTextColor(Color.WHITE)
            page2Title?.setBackgroundResource(R.drawable.hometabpage_indicator_text_bg)
        }
    }
}
