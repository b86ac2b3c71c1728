/*
 * Marks a sticky comment event as handled and removes it from EventBus, so later registrations do
 * not receive it.
 */
package app.shared.lib.common.event

import org.greenrobot.eventbus.EventBus

/** A sticky event about a comment; the first screen that receives it consumes it. */
class CommentEvent {
    var consumed = false
        private set

    fun consume() {
        consumed = true
        EventBus.getDefault().removeStickyEvent(this)
    }
}
