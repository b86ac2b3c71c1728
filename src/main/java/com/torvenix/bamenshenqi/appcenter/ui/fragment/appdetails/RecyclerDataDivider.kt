/*
 * Draws the decoration's drawable under visible adapter items as a full-width strip. Space is
 * reserved in getItemOffsets and the strip is painted in onDraw, and both apply one position rule.
 * A single rect is reused to read each child's decorated bounds.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils
import kotlin.math.roundToInt

// Divider that is left out for items ending within the last 7dp of the list
class RecyclerDataDivider(
    context: Context,
    orientation: Int,
    private val itemContext: Context,
    private val adapter: BaseQuickAdapter<*, *>?
) : DividerItemDecoration(context, orientation) {
    /**
     * Reused for every child's decorated bounds in both overrides.
     */
    private val rect = Rect()

    /**
     * Reserves nothing when no drawable has been set.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (getDrawable() == null) {
            outRect.set(0, 0, 0, 0)
        } else {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, rect)
                // Translation is included, so the strip moves with an item during animation.
                val bottom = rect.bottom + child.translationY.roundToInt()
                // The strip's top is the item's decorated bottom minus the drawable's intrinsic
                // height.
                val dividerBottom = bottom - (getDrawable()?.intrinsicHeight ?: 0)
                // For example, with a 1000px list, a 21px margin for 7dp and a 2px drawable, an
                // item bottom of 600 gives 598 and reserves 2px, but 990 gives 988, past 979, and
                // reserves nothing; a result of zero or less also reserves nothing.
                if (dividerBottom < parent.height - DensityUtils.dp2px(7.0f) && dividerBottom > 0) {
                    outRect.set(0, 0, 0, getDrawable()?.intrinsicHeight ?: 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Paints the strip under each visible child that meets the same rule as the offsets.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        var left = 0
        var right = parent.width
        // With clipToPadding, the horizontal span shrinks to the padded area and the canvas is
        // clipped to it.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, rect)
            val bottom = rect.bottom + child.translationY.roundToInt()
            val dividerBottom = bottom - (getDrawable()?.intrinsicHeight ?: 0)
            if (dividerBottom < parent.height - DensityUtils.dp2px(7.0f) && dividerBottom > 0) {
                // The strip fills from its computed top to the item's bottom.
                getDrawable()?.setBounds(left, dividerBottom, right, bottom)
                getDrawable()?.draw(canvas)
            }
        }
        // Balances the earlier save so the clip ends here.
        canvas.restore()
    }
}
