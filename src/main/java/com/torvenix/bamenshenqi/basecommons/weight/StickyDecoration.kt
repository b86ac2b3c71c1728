/*
 * Draws group headers over a RecyclerView and keeps the current group's header pinned at the top
 * while its items scroll. getItemOffsets reserves space above the first item of each group by
 * comparing getGroupName for neighbouring positions. onDrawOver paints headers into that space, or
 * pins one at the top for the first visible child, and pushes it up when the next group arrives.
 * Subclasses supply the group name for each adapter position; a null or empty name gives an item
 * no header and no offset.
 */
package com.torvenix.bamenshenqi.basecommons.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvenix.bamenshenqi.basecommons.utils.DensityUtils
import com.torvenix.bamenshenqi.basecommons.view.ext.size.SizeUtils

/**
 * 通用悬停ItemDecoration,按组名悬停
 * groupName标示
 */
abstract class StickyDecoration(context: Context?) : RecyclerView.ItemDecoration() {
    /**
     * All sizes are converted from dp to pixels once, at construction. The first header is 48dp
     * and later headers are 56dp. The context must be non-null, or construction throws.
     */
    private val firstHeaderHeight = DensityUtils.dp2px(context!!, 48f)
    private val headerHeight = DensityUtils.dp2px(context, 56f)
    private val textLeftPadding = DensityUtils.dp2px(context, 16f)
    private val shadowHeight = DensityUtils.dp2px(context, 8f)
    private val dividerHeight = SizeUtils.dp2px(context, 1)

    private val headerPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#ffffff")
    }
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#f8f9fb")
    }
    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#eeeeee")
    }
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        color = Color.parseColor("#000000")
        textSize = DensityUtils.sp2px(context, 19f)
        isFakeBoldText = true
    }

    /**
     * Reused on every draw to measure the header text, so its height can be used to centre the
     * baseline.
     */
    private val textBounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val groupName = getGroupName(position)
        if (TextUtils.isEmpty(groupName)) return
        if (position == 0) {
            //第一组的头部不带阴影,偏移量较小
            outRect.top = firstHeaderHeight
        }else if (!TextUtils.equals(groupName, getGroupName(position - 1))) {
            //由于每组的第一个需要显示悬浮分组栏,所以需要偏移
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }

    /**
     * Runs after the items are drawn, so the headers cover them. Only the first visible child and
     * children that start a new group get a header; all other children are skipped.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val left = parent.left
        val right = parent.right
        for (index in 0 until parent.childCount) {
            val childView = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(childView)
            val groupName = getGroupName(position)

            if (TextUtils.isEmpty(groupName))
                continue
            if (position == 0 || index == 0) {//第一个item或第一个可见item直接画悬停头部
                //该View的top就是在含有Header的情况下,其可视部分的top(y)值
                var bottom = Math.max(childView.top, firstHeaderHeight)
                // getChildAt returns null past the last child, and the check below then skips the
                // push-up.
                val nextView = parent.getChildAt(index + 1)

                //下一个 item 的组名,用来决定悬停头部是否需要被顶出
                val nextGroupName = getGroupName(position + 1)

                //下一个组名不同且当前头部进入下一个 view 的头部区域时,头部跟随上移
                if (nextView != null && !TextUtils.equals(groupName, nextGroupName) && bottom > nextView.top - firstHeaderHeight) {
                    // With firstHeaderHeight 144 px, a child at top -30 gives bottom 144. If the
                    // next child starts a new group at top 200, then 144 > 56, so bottom becomes
                    // 56 and the pinned header slides up.
                    bottom = nextView.top - firstHeaderHeight
                }
                val top = bottom - firstHeaderHeight
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), headerPaint)
                // groupName is non-empty here because of the isEmpty check above. The measured
                // text height is used to centre the baseline vertically.
                textPaint.getTextBounds(groupName!!, 0, groupName.length, textBounds)
                // The baseline is the header's middle plus half the text height. For example,
                // bottom 144, header 144 and text 40 give 144 - 72 + 20 = 92.
                c.drawText(groupName, (left + textLeftPadding).toFloat(), bottom - firstHeaderHeight / 2 + textBounds.height().toFloat() / 2, textPaint)
                //画分割线
                c.drawLine(left + textLeftPadding.toFloat(), (bottom - dividerHeight).toFloat(), right.toFloat(), (bottom - dividerHeight + dividerHeight).toFloat(), dividerPaint)
            } else { //绘制其它部分
                //上一个 view 的组名
                val preGroupName = getGroupName(position - 1)
                //如果和上一个view的组名不同则需要绘制悬停头部
                if (!TextUtils.equals(groupName, preGroupName)) {
                    //该View的top就是在含有Header的情况下,其可视部分的top(y)值
                    var bottom = Math.max(childView.top, headerHeight)
                    val nextView = parent.getChildAt(index + 1)
                    val nextGroupName = getGroupName(position + 1)
                    if (nextView != null && !TextUtils.equals(groupName, nextGroupName) && bottom > nextView.top - firstHeaderHeight) {
                        // In the pushed case the header sits headerHeight tall with its bottom at
                        // the next child's top.
                        bottom = nextView.top - headerHeight
                    }
                    val top = bottom - headerHeight
                    c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), headerPaint)
                    textPaint.getTextBounds(groupName!!, 0, groupName.length, textBounds)
                    c.drawText(groupName, (left + textLeftPadding).toFloat(), bottom - firstHeaderHeight / 2 + textBounds.height().toFloat() / 2, textPaint)
                    // The shadow strip covers the top shadowHeight pixels of the header and is
                    // painted after the background and text.
                    c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), top.toFloat() + shadowHeight, shadowPaint) //画阴影
                    //画分割线
                    c.drawLine(left + textLeftPadding.toFloat(), (bottom - dividerHeight).toFloat(), right.toFloat(), (bottom - dividerHeight + dividerHeight).toFloat(), dividerPaint)
                }
            }
        }
    }

    /**
     * Also called with position + 1, which can be past the last item, so implementations must cope
     * with out-of-range positions. Returning null or empty means no header.
     */
    protected abstract fun getGroupName(position: Int): String?
}
