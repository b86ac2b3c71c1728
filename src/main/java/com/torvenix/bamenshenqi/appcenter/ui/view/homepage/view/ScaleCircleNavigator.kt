/*
 * Draws one dot per page for MagicIndicator, the selected one larger and in selectedColor. Only
 * onPageSelected moves the selection and scroll callbacks are ignored, so the dot jumps rather
 * than glides; setViewPagerCount and notifyDataSetChanged re-measure and redraw.
 */
package com.torvenix.bamenshenqi.appcenter.ui.view.homepage.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * 圆点指示器：每页一个圆点，选中的圆点放大并高亮
 */
class ScaleCircleNavigator(context: Context) : View(context), IPagerNavigator {

    private var count = 0
    private var selected = 0
    private val density = context.resources.displayMetrics.density
    /**
     * Sizes are dp turned into pixels: at density 2 the radii are 6 and 8 px and the spacing is 16
     * px.
     */
    private val minRadius = 3 * density
    private val maxRadius = 4 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var normalColor = Color.parseColor("#DFDFDF")
    var selectedColor = Color.parseColor("#909090")

    fun setViewPagerCount(count: Int) {
        this.count = count
        // A selection past the new count falls back to the first dot.
        if (selected >= count) selected = 0
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every dot reserves the large diameter: 3 dots at density 2 need 3 × 16 + 2 × 16 = 80 px,
        // plus padding.
        val w = (count * maxRadius * 2 + (count - 1).coerceAtLeast(0) * spacing).toInt() + paddingLeft + paddingRight
        val h = (maxRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = count * maxRadius * 2 + (count - 1).coerceAtLeast(0) * spacing
        // Centers the row of dots: x starts at the first dot's center, half the free width plus
        // one large radius in.
        var x = (width - total) / 2 + maxRadius
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selected) selectedColor else normalColor
            canvas.drawCircle(x, y, if (i == selected) maxRadius else minRadius, paint)
            x += maxRadius * 2 + spacing
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // With no dots there is nothing to select; otherwise the position is clamped to the last
        // dot.
        if (count == 0) return
        selected = position.coerceIn(0, count - 1)
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onAttachToMagicIndicator() {
        invalidate()
    }

    override fun onDetachFromMagicIndicator() {
    }

    override fun notifyDataSetChanged() {
        requestLayout()
        invalidate()
    }
}
