/*
 * Draws a divider drawable under visible rows of the rebate grade list, extending
 * DividerItemDecoration. Both getItemOffsets and onDraw compute each child's divider from its
 * decorated bottom plus translationY, using the shared bounds rect. Both apply the same test: a
 * divider is kept only if its top is above 0 and more than 7dp above the parent's bottom edge.
 * This hides the divider near the end of the list.
 */
package com.torvenix.bamenshenqi.appcenter.ui.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils
import kotlin.math.roundToInt

/**
 * 充值返利分割线
 */
class RechargeRebateDividerDecoration(context: Context, orientation: Int, private val dialog: RechargeRebateDialog) :
    DividerItemDecoration(context, orientation) {
    /**
     * Scratch rect refilled by getDecoratedBoundsWithMargins for each child instead of allocating
     * per row.
     */
    private val bounds = Rect()
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (drawable == null) {
            // Kotlin maps this indexed assignment to Rect.set(left, top, right, bottom), so only
            // the bottom offset is being set, here to zero.
            outRect[0, 0, 0] = 0
            return
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(childView, bounds)
            // Adding translationY keeps the divider attached to a row while it animates.
            val bottom = bounds.bottom + childView.translationY.roundToInt()
            val top = bottom - (drawable?.intrinsicHeight ?: 0)
            // 不显示最后一个Item的分割线
            if (top < parent.height - DensityUtils.dpToPx(7f) && top > 0) {
                // Reserves exactly the drawable's height below the item so the drawn divider does
                // not overlap content.
                outRect[0, 0, 0] = drawable?.intrinsicHeight ?: 0
            } else {
                outRect[0, 0, 0] = 0
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var top: Int
        var left = 0
        val right: Int
        var bottom: Int
        canvas.save()
        // With clipToPadding, dividers span only the inner width and are clipped to the padded
        // area; otherwise they run from 0 to the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left, parent.paddingTop, right,
                parent.height - parent.paddingBottom
            )
        } else {
            right = parent.width
        }
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(childView, bounds)
            bottom = bounds.bottom + childView.translationY.roundToInt()
            top = bottom - (drawable?.intrinsicHeight ?: 0)
            // 不显示最后一个Item的分割线
            if (top < parent.height - DensityUtils.dpToPx(7f) && top > 0) {
                drawable?.setBounds(left, top, right, bottom)
                drawable?.draw(canvas)
            }
        }
        // Undoes the padding clip so later drawing on the canvas is unaffected.
        canvas.restore()
    }
}
