/*
 * Feeds the cycle banner. With more than one entry it reports LOOPS times as many pages and maps
 * each page to an entry by remainder, so the pager can keep moving forward for a long time. Each
 * page is a new ImageView that loads its entry's image and reports the entry index, not the page
 * number, to the click listener.
 */
package com.torvenix.bamenshenqi.appcenter.widget.banner.cyclebanner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.home.BmHomeAppInfoEntity
import com.torvenix.base.commons.utils.ImageLoaderUtils
import core.app.base.feature.home.listener.OnBannerItemClickListener

/**
 * 轮播图适配器：多于一张时页数放大成循环，页码对数据条数取余
 */
class CyclePagerAdapter(private val context: Context, private val list: List<BmHomeAppInfoEntity>?) : PagerAdapter() {

    private var listener: OnBannerItemClickListener? = null

    fun setOnItemClickListener(listener: OnBannerItemClickListener?) {
        this.listener = listener
    }

    private fun realCount() = list?.size ?: 0

    /**
     * One entry gives one page and none gives zero, so a single banner does not cycle; 3 entries
     * give 3000 pages.
     */
    override fun getCount(): Int = if (realCount() > 1) realCount() * LOOPS else realCount()

    /** 中间且对齐第一张的页码 */
    fun startPosition(): Int = if (realCount() > 1) realCount() * (LOOPS / 2) else 0

    /**
     * Each page is the image view itself, which instantiateItem returns and destroyItem removes.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With 3 entries, page 1502 shows entry 2, as page 2 does.
        val index = position % realCount()
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoaderUtils.loadImage(context, list?.get(index)?.imgUrl, imageView, R.color.color_f4f4f4)
        // The index is captured here, so a click reports the entry whichever of its many pages was
        // shown.
        imageView.setOnClickListener { listener?.onItemClick(index) }
        container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    companion object {
        private const val LOOPS = 1000
    }
}
