/*
 * Advances the banner on a timer that nextPage and schedule keep running together. nextPage moves
 * one page and calls schedule again. schedule first removes any pending run, so at most one is
 * queued, and posts only while autoplay is on and the view is attached. Attaching, touch release
 * and setAutoPlay reschedule; detaching and touch down cancel.
 */
package com.torvenix.bamenshenqi.appcenter.widget.banner.cyclebanner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * 循环轮播：适配器给出很大的页数，从中间开始；自动播放时每隔 [interval] 毫秒翻到下一页，触摸时暂停
 */
class CycleViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var autoPlay = false
    private val interval = 3000L
    private val nextPage = Runnable {
        val count = adapter?.count ?: 0
        // With one page or no adapter nothing moves, but the timer still reschedules, so playback
        // starts once there are enough pages.
        if (count > 1) {
            setCurrentItem(currentItem + 1, true)
        }
        schedule()
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        if (adapter is CyclePagerAdapter) {
            // Starting in the middle leaves room to swipe both ways; a CyclePagerAdapter with 3
            // entries starts at page 1500.
            setCurrentItem(adapter.startPosition(), false)
        }
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        schedule()
    }

    fun setPageTransformer(transformer: PageTransformer) {
        setPageTransformer(false, transformer)
    }

    private fun schedule() {
        removeCallbacks(nextPage)
        if (autoPlay && isAttachedToWindow) {
            postDelayed(nextPage, interval)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        schedule()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(nextPage)
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> removeCallbacks(nextPage)
            // Cancel also restarts the timer, so a gesture taken over by a parent does not leave
            // autoplay stopped.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> schedule()
        }
        return super.dispatchTouchEvent(ev)
    }
}
