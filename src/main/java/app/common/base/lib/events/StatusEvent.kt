package app.common.base.lib.events

/** A status change the server reported (5: the new-user welfare can no longer be claimed). */
class StatusEvent(val status: Int, val msg: String?)
