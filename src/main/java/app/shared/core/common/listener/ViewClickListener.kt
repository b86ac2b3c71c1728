/*
 * One callback through which a view's clicks reach the code that handles them.
 */
package app.shared.core.common.listener

import android.view.View

/** Clicks a layout hands to its screen. */
interface ViewClickListener {
    fun onClick(v: View?)
}
