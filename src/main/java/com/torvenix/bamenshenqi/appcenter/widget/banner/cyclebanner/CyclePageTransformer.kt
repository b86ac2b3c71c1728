/*
 * Scales banner pages by their distance from the centred page, after removing the left padding's
 * share from position.
 */
package com.torvenix.bamenshenqi.appcenter.widget.banner.cyclebanner

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * 轮播翻页效果：两侧页缩小，当前页原大小
 */
class CyclePageTransformer(private val viewPager: ViewPager) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // position 相对于去掉内边距后的可见区域
        val offset = if (viewPager.measuredWidth > 0)
            // With width 1000 and padding 100 on each side, the content is 800 wide and the shift
            // is 0.125; position 0.625 gives offset 0.5 and scale 0.95.
            position - viewPager.paddingLeft.toFloat() / (viewPager.measuredWidth - viewPager.paddingLeft - viewPager.paddingRight).coerceAtLeast(1)
        else position
        // An offset of 1 or more gets the minimum, so no page shrinks below 0.9.
        val scale = if (abs(offset) >= 1f) MIN_SCALE else 1f - (1f - MIN_SCALE) * abs(offset)
        page.scaleX = scale
        page.scaleY = scale
    }

    companion object {
        private const val MIN_SCALE = 0.9f
    }
}
