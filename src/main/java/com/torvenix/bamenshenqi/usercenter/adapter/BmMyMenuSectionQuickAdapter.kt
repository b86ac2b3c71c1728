/*
 * Fills the mine tab's grid with section titles and menu entries, showing each entry's red point
 * from the app's red point manager. It also keeps the first entry view it binds, so a guide can
 * point at it. refreshRedPoints rebinds every row, which rereads the red points.
 */
package com.torvenix.bamenshenqi.usercenter.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.core.base.common.data.AppCache
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.bean.mine.MyMenuSection
import com.torvenix.base.commons.utils.ImageLoaderUtils

/** The mine tab's menu grid: section headers over the entries, each entry with its red point. */
class BmMyMenuSectionQuickAdapter(
    private val host: Context?,
    itemLayout: Int,
    headLayout: Int,
    data: MutableList<MyMenuSection>?
) : BaseSectionQuickAdapter<MyMenuSection, BaseViewHolder>(headLayout, itemLayout, data) {

    /**
     * Set by the first entry bound and never replaced; it stays null until an entry row is drawn.
     */
    private var guideView: View? = null

    override fun convertHeader(helper: BaseViewHolder, item: MyMenuSection) {
        helper.setText(R.id.tv_section_title, item.header)
    }

    override fun convert(holder: BaseViewHolder, item: MyMenuSection) {
        // A row without an item is left as it was. This happens for a section built with the
        // header constructor but isHeader false.
        val menu = item.myMenuItem ?: return
        holder.setText(R.id.tv_menu_name, menu.name)
        ImageLoaderUtils.loadImage(host, menu.icon, holder.getView<ImageView>(R.id.iv_menu_icon), 0)
        // A missing manager counts as no red point, so the dot is hidden.
        val red = AppCache.getRedPointManager()?.hasRedPoint(menu.code) == true
        holder.getView<View>(R.id.v_menu_red_point).visibility = if (red) View.VISIBLE else View.GONE
        if (guideView == null) guideView = holder.itemView
    }

    /** The first entry's view, where the novice guide points. */
    fun getGuideView(): View? = guideView

    /** Redraws the entries after the red points changed. */
    fun refreshRedPoints() = notifyDataSetChanged()
}
