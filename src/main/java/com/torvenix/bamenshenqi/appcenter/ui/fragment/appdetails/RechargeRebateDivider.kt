/*
 * Draws the decoration's drawable as a full-width strip at the bottom of visible list items.
 * getItemOffsets reserves room for the strip, and onDraw paints it, using the same position test.
 * Both read child bounds into one scratch rect.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.basecommons.bean.RebateDetailsEntity
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils
import kotlin.math.roundToInt

// Divider that is left out for items ending within the last 7dp of the list
class RechargeRebateDivider(
    context: Context,
    orientation: Int,
    private val itemContext: Context,
    private val fragment: AppDetailsTailFragment,
    private val entity: RebateDetailsEntity?
) : DividerItemDecoration(context, orientation) {
    /**
     * Scratch rect refilled with each child's decorated bounds, so no Rect is allocated per pass.
     */
    private val rect = Rect()

    /**
     * With no drawable set, no space is reserved.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (getDrawable() == null) {
            outRect.set(0, 0, 0, 0)
        } else {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, rect)
                // Adding the translation keeps the divider attached to an item while it animates.
                val bottom = rect.bottom + child.translationY.roundToInt()
                // The strip occupies the drawable's intrinsic height, ending at the item's
                // decorated bottom.
                val dividerBottom = bottom - (getDrawable()?.intrinsicHeight ?: 0)
                // For example, with a 1000px list, 7dp of 21px and a 2px drawable, an item ending
                // at 600 gives 598 and reserves 2px, while one ending at 990 gives 988, at or past
                // 979, and reserves nothing.
                if (dividerBottom < parent.height - DensityUtils.dp2px(7.0f) && dividerBottom > 0) {
                    outRect.set(0, 0, 0, getDrawable()?.intrinsicHeight ?: 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Paints the strip for each visible child that passes the same test used for offsets.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        var left = 0
        var right = parent.width
        // When the list clips to padding, the strip is narrowed to the padded width and the canvas
        // is clipped so nothing is drawn into the padding.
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
                // Bounds run from the computed top to the item's bottom, across the full allowed
                // width.
                getDrawable()?.setBounds(left, dividerBottom, right, bottom)
                getDrawable()?.draw(canvas)
            }
        }
        // Undoes the save, so the padding clip does not affect later drawing.
        canvas.restore()
    }
}
