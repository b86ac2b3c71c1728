/*
 * Callbacks through which a pull-to-refresh list asks its owner for data.
 */
package app.core.common.widget.refresh.listener

/** A pull-to-refresh list asks for page 1 again (pull down) or the next page (end reached). */
interface PullToRefreshListener {
    fun onRefresh()

    fun onLoadMore()
}
