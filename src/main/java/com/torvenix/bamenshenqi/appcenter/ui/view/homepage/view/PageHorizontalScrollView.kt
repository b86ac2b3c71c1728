/*
 * Makes a HorizontalScrollView move page by page. The page width comes from the content
 * container's first item, and scrolls are reported as page position and offset. Release or cancel
 * snaps to the nearest page through scrollToPage, which also reports selection, and fling is
 * disabled, so the snap alone decides where it rests.
 */
package com.torvenix.bamenshenqi.appcenter.ui.view.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.viewpager.widget.ViewPager

/**
 * 按页滑动的横向滚动：一页为内容容器第一个子项的宽度，松手后停到最近的页，并把滚动与选中页回调给监听
 */
class PageHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private var listener: ViewPager.OnPageChangeListener? = null
    private var currentPage = 0

    fun setListener(listener: ViewPager.OnPageChangeListener?) {
        this.listener = listener
    }

    fun getCurrentPage(): Int = currentPage

    private fun pageWidth(): Int {
        val container = getChildAt(0) as? ViewGroup
        val first = container?.getChildAt(0)
        // Width plus right margin, e.g. 300 px + 12 px gives 312; with no item yet it falls back
        // to the view's own width.
        val w = first?.let { it.width + (it.layoutParams as? MarginLayoutParams)?.rightMargin.let { m -> m ?: 0 } } ?: 0
        return if (w > 0) w else width
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val pw = pageWidth()
        if (pw <= 0) return
        // With pw 312 and l 780, position is 2 and the offset is 156 px, reported as 0.5.
        val position = l / pw
        val offsetPixels = l - position * pw
        listener?.onPageScrolled(position, offsetPixels / pw.toFloat(), offsetPixels)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.onTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            val pw = pageWidth()
            if (pw > 0) {
                // Adding half a page rounds to the nearest page: scrollX 780 gives (780 + 156) /
                // 312 = 3.
                scrollToPage((scrollX + pw / 2) / pw)
            }
        }
        return handled
    }

    override fun fling(velocityX: Int) {
        // 以页为单位停靠，不做惯性滑动
    }

    fun scrollToPage(page: Int) {
        val pw = pageWidth()
        val pages = (getChildAt(0) as? ViewGroup)?.childCount ?: 0
        // Clamped to the container's child count; with no children the target is 0.
        val target = page.coerceIn(0, (pages - 1).coerceAtLeast(0))
        smoothScrollTo(target * pw, 0)
        if (target != currentPage) {
            currentPage = target
            listener?.onPageSelected(target)
        }
    }
}
