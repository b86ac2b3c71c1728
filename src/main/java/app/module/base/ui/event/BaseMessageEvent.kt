package app.module.base.ui.event

/** A general notice between screens: a code and an optional payload. */
class BaseMessageEvent(val code: Int = 0, val data: Any? = null)
