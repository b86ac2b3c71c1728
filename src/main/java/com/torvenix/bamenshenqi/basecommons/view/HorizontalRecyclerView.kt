package com.torvenix.bamenshenqi.basecommons.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

class HorizontalRecyclerView : RecyclerView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
    }

    var lastX = 0
    var lastY = 0
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val curX = ev.rawX.toInt()
        val curY = ev.rawY.toInt()
        when (ev.action) {
            // Claims the gesture at once on down, before any movement is known.
            MotionEvent.ACTION_DOWN -> {
                lastX = curX
                lastY = curY
                parent.requestDisallowInterceptTouchEvent(
                    true
                )
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = curX - lastX
                val dy = curY - lastY
                // A move counts as horizontal while |dy| is at most 1.5 times |dx|. For example,
                // dx 20 with dy 30 stays here, while dx 20 with dy 31 goes to the parent.
                if (Math.abs(dx) * 3 >= Math.abs(dy) * 2) {
                    //事件交给当前的view处理
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    //事件交给父view处理
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                lastX = curX
                lastY = curY
            }
        }
        var myParent = parent
        // Walks up to the nearest ViewPager ancestor and always disallows its interception, even
        // after the vertical case released the direct parent. Without a ViewPager above, the walk
        // ends at the top and nothing more is asked.
        while (myParent != null && myParent !is ViewPager) {
            myParent = myParent.getParent()
        }
        myParent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
