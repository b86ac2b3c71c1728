/*
 * One click callback a layout's views call, passing the clicked view, which may be null.
 */
package app.common.base.ui.listener

import android.view.View

/** Clicks a layout hands to its screen. */
interface WelfareClickListener {
    fun onClick(view: View?)
}
