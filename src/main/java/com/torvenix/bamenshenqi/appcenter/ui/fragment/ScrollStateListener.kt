/*
 * Remembers the latest RecyclerView scroll state so other code can read it at any time.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * 记录 RecyclerView 当前的滚动状态
 */
class ScrollStateListener : RecyclerView.OnScrollListener() {
    var scrollState: Int = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Holds RecyclerView SCROLL_STATE values, and the initial 0 equals SCROLL_STATE_IDLE.
        scrollState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
