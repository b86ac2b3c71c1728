/*
 * getItemOffsets leaves size pixels after every child, the last one included, and onDraw paints
 * that strip with paint for each child on screen. Any orientation other than 0 is treated as
 * horizontal.
 */
package commons.basecommons.view.list.item.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A divider of [size] px in [color] after each item; orientation 0 = vertical list, 1 = horizontal. */
class ListDividerDecoration(
    context: Context,
    private val orientation: Int,
    private val size: Int,
    color: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == 0) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (orientation == 0) {
                // Vertical with size 2: the strip runs from the child's bottom to bottom plus 2,
                // across the child's width.
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + size).toFloat(), paint)
            } else {
                // Horizontal: the same strip, placed to the right of the child and spanning its
                // height.
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            }
        }
    }
}
