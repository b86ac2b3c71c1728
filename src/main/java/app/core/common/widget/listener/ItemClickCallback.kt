/*
 * Abstract receiver of a row's tap and long press, given the row view and its position.
 */
package app.core.common.widget.listener

import android.view.View

/** Clicks on the rows of a plain list adapter. */
abstract class ItemClickCallback {
    abstract fun onItemClick(v: View?, position: Int)

    abstract fun onItemLongClick(v: View?, position: Int)
}
