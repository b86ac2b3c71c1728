package app.shared.core.common.listener

import android.view.View

/** Receives the clicks a layout binds to its click variable. */
interface ViewClickListener {
    fun onClick(v: View?)
}
