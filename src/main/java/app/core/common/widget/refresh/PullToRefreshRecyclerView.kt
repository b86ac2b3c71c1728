/*
 * Turns touch gestures and scrolls into one refresh request or one load-more request at a time,
 * sent to the listener. A press is remembered only when the list is already at its top. On
 * release, a downward drag longer than pullDistance starts a refresh. A downward scroll that
 * reaches the end starts a load-more, but never while a refresh is running. Each busy flag stays
 * set until the owner calls the matching complete method, so a missed call stops every later
 * request of that kind.
 */
package app.core.common.widget.refresh

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import app.core.common.widget.refresh.listener.PullToRefreshListener

/**
 * A RecyclerView that asks its listener for a refresh when pulled down at the top, and for more
 * when scrolled to the end. Each request waits for refreshComplete / loadMoreComplete before the next.
 */
class PullToRefreshRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var listener: PullToRefreshListener? = null
    private var pullRefreshEnabled = true
    private var loadingMoreEnabled = true
    private var refreshing = false
    private var loadingMore = false
    /**
     * -1 marks a gesture that did not start at the top, and the release check rejects it through
     * downY >= 0.
     */
    private var downY = -1f
    /**
     * Eight touch slops: on a device whose slop is 8 px, the drag must be longer than 64 px.
     */
    private val pullDistance = ViewConfiguration.get(context).scaledTouchSlop * 8

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 means the content moved up, and canScrollVertically(1) is false once the
                // last item is fully shown.
                if (dy > 0 && loadingMoreEnabled && !loadingMore && !refreshing && !canScrollVertically(1)) {
                    loadingMore = true
                    listener?.onLoadMore()
                }
            }
        })
    }

    fun setPullToRefreshListener(listener: PullToRefreshListener?) {
        this.listener = listener
    }

    fun setPullRefreshEnabled(enabled: Boolean) {
        pullRefreshEnabled = enabled
    }

    fun setLoadingMoreEnabled(enabled: Boolean) {
        loadingMoreEnabled = enabled
    }

    fun refreshComplete() {
        refreshing = false
    }

    fun loadMoreComplete() {
        loadingMore = false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            // The start is kept only when nothing lies above, so a pull begun in the middle of the
            // list never refreshes.
            MotionEvent.ACTION_DOWN -> downY = if (canScrollVertically(-1)) -1f else e.y
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pullRefreshEnabled && !refreshing && downY >= 0 && e.y - downY > pullDistance) {
                    refreshing = true
                    listener?.onRefresh()
                }
                downY = -1f
            }
        }
        // Always passes the event on to RecyclerView, so a pull still scrolls and flings as usual.
        return super.onTouchEvent(e)
    }
}
