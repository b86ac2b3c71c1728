package app.common.lib.core.event

/** A task's state changed on the server; [type] names what changed (11: today's sign-in). */
class TaskRefreshEvent(val type: Int)
