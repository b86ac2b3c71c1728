/*
 * Filters taps on one listener instance by the time elapsed since the last accepted tap.
 */
package app.module.base.common.view.listener

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a second tap within [MIN_INTERVAL] ms. */
abstract class NoDoubleClickListener : View.OnClickListener {
    /**
     * 0 means no tap has been accepted yet, so the first tap always passes.
     */
    private var lastClick = 0L

    abstract fun onNoDoubleClick(view: View?)

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // A rejected tap does not move lastClick: taps 500 and 900 ms after an accepted one are
        // dropped and passed in turn.
        if (lastClick != 0L && now - lastClick < MIN_INTERVAL) return
        lastClick = now
        onNoDoubleClick(v)
    }

    companion object {
        const val MIN_INTERVAL = 800L
    }
}
